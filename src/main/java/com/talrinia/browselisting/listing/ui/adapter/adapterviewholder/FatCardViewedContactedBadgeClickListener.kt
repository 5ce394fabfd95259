/*
 * Forwards a tap on the viewed/contacted badge to each non-null adapter listener, listing listener
 * first. Each receives the property, the display date string given at construction, and the
 * holder's adapter position.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder

import android.view.View
import com.talrinia.browselisting.listing.ui.adapter.ListingAdapter
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.common.model.PropertyInfo

class FatCardViewedContactedBadgeClickListener(
    val onClickListener: ListingAdapter.OnClickListener?,
    val propertyInfo: PropertyInfo,
    val displayDate: String,
    val fatCardViewHolder: FatCardViewHolder,
    val multiListOnCLickListener: MultiViewListingAdapter.OnClickListener?,
) : Function1<View?, Unit> {
    /**
     * The adapter position is read separately for each call at tap time, so it reflects the
     * holder's current place in the adapter. The date string is fixed when the listener is built.
     */
    override fun invoke(p1: View?) {
        onClickListener?.onViewedContactedBadgeClick(
            propertyInfo,
            displayDate,
            fatCardViewHolder.getAdapterPosition()
        )
        multiListOnCLickListener?.onViewedContactedBadgeClick(
            propertyInfo,
            displayDate,
            fatCardViewHolder.getAdapterPosition()
        )
    }

}
