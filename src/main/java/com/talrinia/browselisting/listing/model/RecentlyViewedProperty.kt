/*
 * Holds one recently viewed property record, with the view time defaulting to the current clock
 * and the view status kept as an integer that getViewedStatusEnum maps to its enum.
 */
package com.talrinia.browselisting.listing.model

import com.talrinia.common.enums.PropertyViewedStatusEnum

data class RecentlyViewedProperty @JvmOverloads constructor(
    val id: Int = 0,
    val propertyId: String,
    val propertyUpdatedTime: String? = null,
    val viewedTime: Long = System.currentTimeMillis(),
    val viewedStatus: Int = 0, // PropertyViewedStatusEnum
    val propertyType: Int = 0
) {

    /**
     * Any code matching none of the three listed statuses falls back to NULL.
     */
    fun getViewedStatusEnum(): PropertyViewedStatusEnum {
        return when (viewedStatus) {
            PropertyViewedStatusEnum.CONTACTED.viewedStatus -> PropertyViewedStatusEnum.CONTACTED
            PropertyViewedStatusEnum.CONTACTED_CARD.viewedStatus -> PropertyViewedStatusEnum.CONTACTED_CARD
            PropertyViewedStatusEnum.VIEWED.viewedStatus -> PropertyViewedStatusEnum.VIEWED
            else -> PropertyViewedStatusEnum.NULL
        }
    }
}
