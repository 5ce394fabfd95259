/*
 * Collects recently viewed updates and refreshes the matching adapter row when its viewed status
 * differs from the update.
 */
package com.talrinia.browselisting.ui

import com.talrinia.browselisting.listing.model.RecentlyViewedProperty
import kotlinx.coroutines.flow.FlowCollector

internal class FavouritesPropertyCollector(
    private val fragment: FavouritesFragment<*>
) : FlowCollector<RecentlyViewedProperty> {

    override suspend fun emit(value: RecentlyViewedProperty) {
        // If no row matches, indexOfFirst gives -1 and getOrNull returns null, so nothing happens.
        // The return runs only when the adapter or its list is null.
        val index = fragment.listingAdapter?.propertyInfoList?.indexOfFirst {
            value.propertyId == it.externalID
        } ?: return

        fragment.listingAdapter?.propertyInfoList?.getOrNull(index)?.let {

            if (it.propertyViewedStatusEnum != value.getViewedStatusEnum()) {
                it.propertyViewedStatusEnum = value.getViewedStatusEnum()

                fragment.listingAdapter?.notifyItemChange(index)
            }
        }
    }
}
