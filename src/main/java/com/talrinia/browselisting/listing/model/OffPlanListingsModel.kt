/*
 * Extends ListingRow to hold one rail of off-plan items, together with that rail's scroll state
 * and animation flag.
 */
package com.talrinia.browselisting.listing.model

import android.os.Parcelable
import com.talrinia.browselisting.detail.model.OffPlanItem
import com.talrinia.common.model.ListingRow

class OffPlanListingsModel : ListingRow() {
    companion object {
        const val LISTINGS_PER_RAIL = 12
    }
    var initAnimation: Boolean = false
    var scrollState: Parcelable? = null
    var offPlanListingList: List<OffPlanItem> = arrayListOf()
    /**
     * Defaults to 1 until assigned.
     */
    var railPosition: Int = 1
}
