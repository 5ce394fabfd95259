/*
 * Forwards a history-badge tap to whichever of the two optional adapter listeners are set, passing
 * the property and the holder's adapter position. The multi-view listener gets the favorites page
 * name and the listing listener gets the search-results page name. If both listeners are set, both
 * fire.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder

import android.view.View
import com.talrinia.browselisting.listing.ui.adapter.ListingAdapter
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.PropertyInfo

class FatCardHistoryBadgeClickListener (
    val multiListOnCLickListener: MultiViewListingAdapter.OnClickListener?,
    val propertyInfo: PropertyInfo,
    val fatCardViewHolder: FatCardViewHolder,
    val onClickListener: ListingAdapter.OnClickListener?,
) : Function1<View?, Unit> {
    /**
     * The tapped view is ignored, and the adapter position is read when the tap happens rather
     * than when this listener was built.
     */
    override fun invoke(p1: View?) {
        multiListOnCLickListener?.onHistoryBadgeClick(propertyInfo, fatCardViewHolder.adapterPosition, PageNamesEnum.PAGE_FAVORITES)
        onClickListener?.onHistoryBadgeClick(propertyInfo, fatCardViewHolder.adapterPosition, PageNamesEnum.PAGE_SEARCH_RESULTS)
    }
}
