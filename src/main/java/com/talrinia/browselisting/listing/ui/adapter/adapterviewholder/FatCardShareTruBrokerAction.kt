/*
 * Notifies the optional adapter listeners that sharing was requested for a TruBroker property.
 * Each non-null listener is called, listing listener first, so both fire when both are set.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder

import com.talrinia.browselisting.listing.ui.adapter.ListingAdapter
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.common.model.PropertyInfo

class FatCardShareTruBrokerAction(
    val onClickListener: ListingAdapter.OnClickListener?,
    val propertyInfo: PropertyInfo,
    val multiListOnCLickListener: MultiViewListingAdapter.OnClickListener?,
) : () -> Unit {
    override fun invoke() {
        onClickListener?.onShareTruBrokerClicked(propertyInfo)
        multiListOnCLickListener?.onShareTruBrokerClicked(propertyInfo)
    }

}
