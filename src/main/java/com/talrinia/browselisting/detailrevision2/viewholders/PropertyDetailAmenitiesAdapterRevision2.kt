/*
 * Lists amenities for the detail screen in a RecyclerView. When expanded, it shows one row per
 * amenity group with that group's text, id and items. When collapsed, it shows a single row that
 * merges the amenities from every group that have an icon. Rows are created through
 * AmenitiesViewHolderRevision2.create with the view-more listener.
 */
package com.talrinia.browselisting.detailrevision2.viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.detail.enums.AmenityDrawableMapBase
import com.talrinia.common.model.Amenities
import com.talrinia.common.model.Amenity

class PropertyDetailAmenitiesAdapterRevision2(
    private val isExpanded: Boolean,
    private val amenities: ArrayList<Amenities>,
    private val listener: PropertyDetailFeaturesAmenitiesViewHolderRevision2.ViewMoreListener?
) : RecyclerView.Adapter<AmenitiesViewHolderRevision2>() {

    override fun getItemCount(): Int {
        // Collapsed mode always reports exactly one row, even when amenities is empty.
        return if(!isExpanded) 1 else amenities.size
    }

    override fun onBindViewHolder(holder: AmenitiesViewHolderRevision2, position: Int) {
        holder.isExpanded = isExpanded

        if (isExpanded) {
            holder.bind(
                amenities[position].text,
                amenities[position].externalGroupID,
                amenities[position].amenity
            )
        }
        else {
            val topAmenities = arrayListOf<Amenity>()
            amenities.forEach {
                // Skip amenities that have no icon by either external id or slug
                topAmenities.addAll(it.amenity.filter {
                    val drawableByExternalId = AmenityDrawableMapBase().getDrawableByExternalId(it.externalID) == 0
                    if (drawableByExternalId && AmenityDrawableMapBase().getDrawableByExternalSlug(it.slug) == 0) {
                        return@filter false
                    }
                    return@filter true
                })
            }

            // The merged row has an empty title and group id 0.
            holder.bind("", 0, topAmenities)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = AmenitiesViewHolderRevision2.create(parent, listener)

}
