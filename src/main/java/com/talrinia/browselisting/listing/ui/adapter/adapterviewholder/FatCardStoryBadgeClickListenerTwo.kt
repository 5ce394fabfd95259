/*
 * Click handler for a story badge whose body matches FatCardStoryBadgeClickListenerOne. It ignores
 * the view and calls onViewStoryBadgeClick with the property on each non-null listener, listing
 * listener first.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder

import android.view.View
import com.talrinia.browselisting.listing.ui.adapter.ListingAdapter
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.common.model.PropertyInfo

class FatCardStoryBadgeClickListenerTwo (
    val onClickListener: ListingAdapter.OnClickListener?,
    val propertyInfo: PropertyInfo,
    val multiListOnCLickListener: MultiViewListingAdapter.OnClickListener?,
) : Function1<View?, Unit> {
    override fun invoke(p1: View?) {
        onClickListener?.onViewStoryBadgeClick(propertyInfo)
        multiListOnCLickListener?.onViewStoryBadgeClick(propertyInfo)
    }
}
