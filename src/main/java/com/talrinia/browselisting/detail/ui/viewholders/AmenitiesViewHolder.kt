/*
 * Binds one amenity group: a title and a two-column grid of at most eight amenity items. bind
 * hides the title when isExpanded is false. On every call it installs a new adapter over the given
 * list. That adapter's item holders each set an icon from the amenity drawable map and a label
 * chosen by two boolean resources.
 */
package com.talrinia.browselisting.detail.ui.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrinia.browselisting.R
import com.talrinia.browselisting.R.id as ViewIds
import com.talrinia.browselisting.detail.enums.AmenityDrawableMapBase
import com.talrinia.common.model.Amenity

class AmenitiesViewHolder(
    private val view: View,
    private val amenityDrawableMap: AmenityDrawableMapBase,
    private val listener: PropertyDetailAmenitiesViewHolder.DetailAmenitiesClickListener?,
    private val collapsedItemCount: Int = 2
) : RecyclerView.ViewHolder(view) {
    private val tvAmenitiesGroupTitle: TextView? = view.findViewById(com.talrinia.browselisting.R.id.tv_amenities_group_title)
    private val rvAmenities: RecyclerView? = view.findViewById(com.talrinia.browselisting.R.id.rv_amenities)

    /**
     * Read only by bind, so a change takes effect at the next bind; the default true shows the
     * title.
     */
    var isExpanded = true

    fun bind(title: String?, amenities: List<Amenity>) {
        tvAmenitiesGroupTitle?.text = title
        if(isExpanded) {
            tvAmenitiesGroupTitle?.visibility = View.VISIBLE
        } else {
            tvAmenitiesGroupTitle?.visibility = View.GONE
        }

        // Define your layout manager.
        rvAmenities?.layoutManager = GridLayoutManager(view.context,2, GridLayoutManager.VERTICAL, false)
        // A fresh anonymous adapter captures this call's amenities list, so rebinding swaps the
        // data without notify calls.
        rvAmenities?.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemViewType(position: Int): Int {
                return AMENITY_ITEM
            }

            override fun getItemCount(): Int {
                // Caps the grid at eight items: 12 amenities show the first 8, while 3 show all 3.
                return Math.min(amenities.size, 8)
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // Only one view type exists, so every holder is an AmenityItemViewHolder and the
                // check always passes.
                if(holder is AmenityItemViewHolder)
                    holder.bind(amenities[position])
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater: LayoutInflater = LayoutInflater.from(parent.context)

            return AmenityItemViewHolder(inflater.inflate(R.layout.amenity_item_view_holder, parent, false))
            }

        }
    }

    companion object {
        private const val AMENITY_ITEM = 0
    }

    /**
     * Inner so bind can reach the outer holder's amenityDrawableMap.
     */
    inner class AmenityItemViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        private val ivAmenityIcon: ImageView? = view.findViewById(ViewIds.iv_amenity_icon)
        private val tvAmenityTitle: TextView? = view.findViewById(ViewIds.tv_amenity)

        fun bind(amenity: Amenity) {
            val amenityDrawable =
                amenityDrawableMap.getDrawableMapByExternalSlug(amenity.slug)
            // A zero id is skipped, so ContextCompat.getDrawable is never called with it and the
            // image view keeps its current drawable.
            if (amenityDrawable != 0)
                ivAmenityIcon?.setImageDrawable(
                    ContextCompat.getDrawable(
                        view.context,
                        amenityDrawable
                    )
                )
            val isShowNumericValues =
                view.context.resources.getBoolean(R.bool.is_show_amenity_value)
            val isRemoveNonNumericPrefix =
                view.context.resources.getBoolean(R.bool.is_show_only_numeric_amenity_value)

            // With is_show_amenity_value on, the label comes from getTextSlug, with
            // is_show_only_numeric_amenity_value passed as its first flag; otherwise the plain
            // amenity text is used.
            tvAmenityTitle?.text = if (isShowNumericValues)
                amenity.getTextSlug(isRemoveNonNumericPrefix, true)
            else
                amenity.text
        }
    }
}
