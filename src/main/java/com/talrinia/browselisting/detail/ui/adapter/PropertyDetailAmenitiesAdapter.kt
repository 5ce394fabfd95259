/*
 * Feeds the amenity groups to a view holder that shows them collapsed or expanded. Collapsed, the
 * adapter reports one item; expanded, it reports one item per group. Each bind flattens all groups
 * into one amenity list, drops entries whose slug maps to drawable 0, and hands that list to the
 * holder with an empty title.
 */
package com.talrinia.browselisting.detail.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.enums.AmenityDrawableMapBase
import com.talrinia.browselisting.detail.ui.viewholders.AmenitiesViewHolder
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailAmenitiesViewHolder
import com.talrinia.common.model.Amenities

class PropertyDetailAmenitiesAdapter(
    private val amenities: ArrayList<Amenities>,
    private val amenityDrawableMapBase: AmenityDrawableMapBase,
    private val listener: PropertyDetailAmenitiesViewHolder.DetailAmenitiesClickListener?,
    private val collapsedItemCount: Int = 2
) : RecyclerView.Adapter<AmenitiesViewHolder>() {

    var isExpanded: Boolean = false

    override fun getItemCount(): Int {
        // isExpanded has no notify call of its own, so the caller must refresh the adapter after
        // changing it.
        return if (!isExpanded) 1 else amenities.size
    }

    override fun onBindViewHolder(holder: AmenitiesViewHolder, position: Int) {
        holder.isExpanded = isExpanded
        // Every position gets the same flattened list; a slug with no mapping (null) is kept, and
        // only an explicit 0 is filtered out.
        val list = amenities.flatMap { amenities -> amenities.amenity }.mapNotNull { amenity ->
            val drawableMapByExternalSlug = amenityDrawableMapBase.getDrawableMapByExternalSlug(amenity.slug)
            if (drawableMapByExternalSlug == null || drawableMapByExternalSlug != 0) {
                amenity
            } else null
        }
        holder.bind("", list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmenitiesViewHolder =
        AmenitiesViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.amenities_view_holder, parent, false), amenityDrawableMapBase, listener,
            collapsedItemCount = collapsedItemCount
        )

}
