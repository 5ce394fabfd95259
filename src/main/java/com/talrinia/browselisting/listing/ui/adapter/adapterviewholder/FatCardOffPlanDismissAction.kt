/*
 * Reports that the payment bottom sheet was dismissed for a property, sending the event to exactly
 * one listener.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder

import com.talrinia.browselisting.listing.ui.adapter.ListingAdapter
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.common.model.PropertyInfo

class FatCardOffPlanDismissAction(
    val listingAdapterListener: ListingAdapter.OnClickListener?,
    val propertyInfo: PropertyInfo,
    val multiListOnCLickListener: MultiViewListingAdapter.OnClickListener?,
) : () -> Unit {
    override fun invoke() {
        // The multi-view listener is used only when the listing listener is null. If both are
        // null, nothing is reported.
        if (listingAdapterListener != null) {
            listingAdapterListener.onPaymentBottomSheetDismiss(propertyInfo)
        } else {
            multiListOnCLickListener?.onPaymentBottomSheetDismiss(propertyInfo)
        }

    }
}
