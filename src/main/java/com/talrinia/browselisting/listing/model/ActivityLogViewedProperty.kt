/*
 * Holds one viewed property with its view time and status, numbers defaulting to zero.
 */
package com.talrinia.browselisting.listing.model

data class ActivityLogViewedProperty(
    val id: Int = 0,
    val propertyId: String,
    val propertyViewedTime: Long = 0,
    val viewedStatus: Int = 0
)
