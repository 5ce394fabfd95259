/*
 * Binds a fixed list of area and building guides into RecyclerView rows, each with a title, a name
 * and a rounded image loaded through Glide. ViewHolder.bind fills the text, corners and row click,
 * and onBindViewHolder then starts the image load with the shared imageOptions. A tap anywhere on
 * the row sends the guide's url and title to the listener given at construction.
 */
package com.talrinia.browselisting.listing.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.talrinia.browselisting.R
import com.talrinia.common.enums.Api7ImageSizeEnums
import com.talrinia.common.model.AreaAndBuildingGuides
import com.talrinia.common.util.ApiUtilsBase
import com.google.android.material.imageview.ShapeableImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy

class AreaAndBuildingGuidesAdapter(
    val items: List<AreaAndBuildingGuides>,
    val listener: OnGuidesClickListener,
) : RecyclerView.Adapter<AreaAndBuildingGuidesAdapter.ViewHolder>() {

    // Request options for Glide
    var imageOptions: RequestOptions = RequestOptions()
        .placeholder(R.drawable.img_loading_pics)
        .error(R.drawable.img_loading_pics)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .priority(Priority.HIGH)

    override fun getItemCount(): Int = items.size

    /**
     * Glide's into() on a recycled holder replaces that view's earlier request, so a fast scroll
     * does not leave the previous row's picture in place.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], listener)
        imageOptions.let {
            Glide
                .with(holder.itemView.context)
                .load(ApiUtilsBase.getImageUrl(Api7ImageSizeEnums.SIZE_240X180, items[position].imageID.toString()))
                .apply(it)
                .into(holder.ivGuideImage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.row_area_and_building_guide, parent, false)
        return ViewHolder(view)
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvGuideTitle: TextView = itemView.findViewById(R.id.tvGuideTitle)
        var tvGuideName: TextView = itemView.findViewById(R.id.tvGuideName)
        var ivGuideImage: ShapeableImageView = itemView.findViewById(R.id.iv_guide_image)
        fun bind(item: AreaAndBuildingGuides, listener: OnGuidesClickListener) {
            with(itemView) {
                tvGuideTitle.text = item.guideTitle
                tvGuideName.text = item.name

                // The radius comes from guides_corner_radius in pixels and is set on every bind,
                // keeping the rest of the existing shape model.
                ivGuideImage.apply {
                    shapeAppearanceModel =
                        shapeAppearanceModel.toBuilder().setAllCornerSizes(itemView.resources.getDimension(R.dimen.guides_corner_radius))
                            .build()
                }
                // Inside with(itemView) this targets the whole row; it is replaced on each bind,
                // so a recycled row reports its current item.
                setOnClickListener {
                    listener.onClick(item.url, item.guideTitle)
                }
            }
        }
    }

    interface OnGuidesClickListener {
        fun onClick(url: String, guideTitle: String)
    }

}
