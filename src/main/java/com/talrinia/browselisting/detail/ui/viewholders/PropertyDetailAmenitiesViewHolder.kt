/*
 * Renders a property's amenity groups as a vertical list with an optional show-more row. bind
 * flattens the groups into amenityList, builds a fresh adapter and decides whether the show-more
 * row appears. Taps on that row are only forwarded through DetailAmenitiesClickListener. Each
 * model is drawn once: bind sets isChanged to false, so later binds of the same model do nothing
 * until it is true again.
 */
package com.talrinia.browselisting.detail.ui.viewholders

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.enums.AmenityDrawableMapBase
import com.talrinia.browselisting.detail.ui.adapter.PropertyDetailAmenitiesAdapter
import com.talrinia.common.model.Amenities
import com.talrinia.common.model.Amenity
import com.talrinia.common.ui.viewholders.PropertyDetailViewHolderBase
import com.talrinia.common.util.setSafeClickListener

class PropertyDetailAmenitiesViewHolder(
    private val view: View,
    private val amenityDrawableMapBase: AmenityDrawableMapBase,
    private val listener: DetailAmenitiesClickListener?,
    private val collapsedItemCount: Int = 2
) : PropertyDetailViewHolderBase(view) {

    private val rvAmenities: RecyclerView? = view.findViewById(R.id.rv_amenities)
    /**
     * Flattened amenities of every group; cleared and refilled on each rebuild so the count never
     * accumulates across binds.
     */
    private val amenityList = mutableListOf<Amenity>()
    private val rlShowMore: RelativeLayout? = view.findViewById(R.id.rl_show_more)
    private val tvShowMore: TextView? = view.findViewById(R.id.tv_show_more)
    private var amenitiesAdapter: PropertyDetailAmenitiesAdapter? = null

    private fun getAmenityList(amenities: List<Amenities>) {
        amenityList.clear()
        for (eachAmenity in amenities) {
            amenityList.addAll(eachAmenity.amenity)
        }
    }

    fun bind(amenitiesUiModel: AmenitiesUiModel) {
        amenitiesUiModel.apply {
            if (isChanged) {
                isChanged = false
                amenitiesAdapter = PropertyDetailAmenitiesAdapter(amenities, amenityDrawableMapBase, listener, collapsedItemCount).apply {
                    // When the resource flag is_show_less_features is false the adapter is always
                    // expanded and the model's isExpanded is ignored.
                    isExpanded = if (view.resources.getBoolean(R.bool.is_show_less_features))  {
                        amenitiesUiModel.isExpanded
                    } else  {
                        true
                    }
                }
                getAmenityList(amenities)
                rvAmenities?.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
                rvAmenities?.adapter = amenitiesAdapter
                // This uses the model's isExpanded, not the adapter's, and shows the row only when
                // the flattened count exceeds defaultAmenitiesSize: 10 amenities collapsed gives
                // VISIBLE, exactly 8 gives GONE.
                rlShowMore?.visibility =
                    if(isExpanded) {View.GONE} else if (amenityList.size > defaultAmenitiesSize) {View.VISIBLE} else {View.GONE}

                // The holder does not toggle expansion itself; the listener's owner must supply a
                // model whose isChanged is true for a new state to be drawn.
                rlShowMore?.setSafeClickListener {
                    listener?.onShowMoreAmenitiesClick()
                }

                var totalAmenitySum = 0
                for (amenity in amenities) {
                    totalAmenitySum += amenity.amenity.size
                }

                tvShowMore?.text = view.context.getString(R.string.str_view_more_amenities_rev1)
            }
        }
    }

    interface DetailAmenitiesClickListener {
        fun onShowMoreAmenitiesClick()
    }

    data class AmenitiesUiModel(
        var amenities: ArrayList<Amenities>, var isExpanded: Boolean
    ) {
        var isChanged: Boolean = true
    }

    companion object {
        const val defaultAmenitiesSize = 8 // the show-more row appears only above this many amenities
    }

}
