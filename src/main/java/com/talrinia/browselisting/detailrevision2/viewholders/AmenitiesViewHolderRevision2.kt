/*
 * Renders one amenity group in a property detail list: a trimmed group title, a feature icon and a
 * nested grid of amenity rows. The outer holder's isExpanded flag drives the layout. bind reads it
 * to set icon and title visibility and the column count. The anonymous adapter and the inner row
 * holders read the same flag again whenever the nested list asks for a count or binds a row. Each
 * bind installs a fresh layout manager and adapter over the given list, and taps on the more row
 * go to the optional ViewMoreListener.
 */
package com.talrinia.browselisting.detailrevision2.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.enums.AmenityDrawableMapBase
import com.talrinia.common.model.Amenity
import com.talrinia.common.util.StringUtils

import kotlin.math.min

class AmenitiesViewHolderRevision2(
    private val view: View,
    private val listener: PropertyDetailFeaturesAmenitiesViewHolderRevision2.ViewMoreListener?
) : RecyclerView.ViewHolder(view) {

    private val tvAmenitiesGroupTitle: AppCompatTextView? = view.findViewById(R.id.tv_amenities_group_title)
    private val rvAmenities: RecyclerView? = view.findViewById(R.id.rv_amenities)
    /**
     * Unlike the nullable lookups above, this non-null property fails at construction if the
     * inflated layout has no ivFeatureIcon view.
     */
    private val ivFeatureIcon: ImageView = view.findViewById(R.id.ivFeatureIcon)
    /**
     * Defaults to expanded, and is read live by the nested adapter and row holders rather than
     * captured when bind runs.
     */
    var isExpanded: Boolean = true

    companion object {
        private const val AMENITY_ITEM = 0
        private const val MORE_ITEM = 1

        /**
         * Inflates without attaching to the parent because RecyclerView attaches holder views
         * itself.
         */
        fun create(parent: ViewGroup, listener: PropertyDetailFeaturesAmenitiesViewHolderRevision2.ViewMoreListener?) =
            AmenitiesViewHolderRevision2(
                LayoutInflater.from(parent.context).inflate(R.layout.amenity_item_view_holder_revision_2, parent, false),
                listener
            )
    }

    fun bind(groupTitle: String?, externalId: Int, amenities: List<Amenity>) {
        // A null title clears the text, and any other title has its surrounding whitespace
        // trimmed.
        this.tvAmenitiesGroupTitle?.text = if (groupTitle != null) groupTitle.trim() else null

        if(isExpanded) {

            // Icon lookup result 0 means no drawable, so the previous image is cleared.
            if(externalId != 0 && AmenityDrawableMapBase().getDrawableByExternalId(externalId) != 0) {
                ivFeatureIcon.setImageDrawable(view.resources.getDrawable(AmenityDrawableMapBase().getDrawableByExternalId(externalId)))
            } else {
                ivFeatureIcon.setImageDrawable(null)
            }
            ivFeatureIcon.visibility = View.VISIBLE
            this.tvAmenitiesGroupTitle?.visibility = View.VISIBLE
        }
        else {
            // Collapsed mode hides both the title and the icon, leaving only the amenity grid
            // visible.
            this.tvAmenitiesGroupTitle?.visibility = View.GONE
            ivFeatureIcon.visibility = View.GONE
        }

        if(isExpanded){
            // Expanded mode uses one column and collapsed mode two, and the layout manager is
            // replaced on every bind.
            this.rvAmenities?.layoutManager = GridLayoutManager(view.context, 1, RecyclerView.VERTICAL, false)
        }else
            this.rvAmenities?.layoutManager = GridLayoutManager(view.context, 2, RecyclerView.VERTICAL, false)

        // A new adapter is created on each bind and captures this amenities list, so positions
        // index straight into it.
        this.rvAmenities?.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            override fun getItemViewType(position: Int): Int {
                return AMENITY_ITEM
            }

            // Collapsed list shows at most 8 amenities
            override fun getItemCount(): Int {
                // For example, 11 amenities give 8 rows when collapsed and 11 rows when expanded.
                return if (isExpanded) amenities.size else min(amenities.size, 8)
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                return when(viewType) {
                    AMENITY_ITEM -> {
                        AmenityItemViewHolder(
                            LayoutInflater.from(parent.context)
                                .inflate(
                                    R.layout.amenity_item_view_holder_revision_2,
                                    parent,
                                    false
                                )
                        )
                    }
                    else -> {
                        AmenityMoreViewHolder(
                            LayoutInflater.from(parent.context)
                                .inflate(R.layout.amenity_more_view_holder, parent, false),
                            listener
                        )
                    }
                }
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                when(holder) {
                    is AmenityItemViewHolder -> {
                        // The position stays in range because the item count never exceeds
                        // amenities.size.
                        holder.bind(amenities[position])
                    }
                    is AmenityMoreViewHolder -> {
                        // Shows the amenities beyond the first eight, so 11 amenities give 3.
                        holder.bind(amenities.size - 8)
                    }
                }
            }
        }
    }

    /**
     * Row holder that reuses the group layout, with its title view carrying the amenity text.
     */
    inner class AmenityItemViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        private val tvAmenityTitle: TextView? = view.findViewById(R.id.tv_amenities_group_title)

        fun bind(amenity: Amenity) {

            if(isExpanded){
                // Only expanded rows shrink to wrap their text, while collapsed rows keep the
                // width set in the layout.
                tvAmenityTitle?.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            // Two boolean resources choose between the slug text, optionally numeric only, and the
            // plain amenity text.
            tvAmenityTitle?.text = if (view.context.resources.getBoolean(R.bool.is_show_amenity_value))
                amenity.getTextSlug(
                    view.context.resources.getBoolean(R.bool.is_show_only_numeric_amenity_value)
                )
            else
                amenity.text
        }
    }

    inner class AmenityMoreViewHolder(
        private val view: View,
        private val listener: PropertyDetailFeaturesAmenitiesViewHolderRevision2.ViewMoreListener?
    ) : RecyclerView.ViewHolder(view) {

        private val clMore: ConstraintLayout? = view.findViewById(R.id.cl_more)
        private val tvAmenity: TextView? = view.findViewById(R.id.tv_amenity)

        fun bind(amenityCount: Int) {
            // Prefixes a plus sign to the locale-formatted count, followed by the localized more
            // label.
            this.tvAmenity?.text = String.format("+ %s %s", StringUtils.formatNumberInLocale(amenityCount), view.context.resources.getString(R.string.STR_MORE_AMENITY))
            this.clMore?.setOnClickListener {
                // With a null listener the click does nothing.
                listener?.onViewMoreClicked()
            }
        }
    }
}
