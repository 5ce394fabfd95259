/*
 * Pairs a location id with its name; it is not Parcelable.
 */
package com.talrinia.common.model

data class PopularLocations(
    val locationId:String,
    val locationName:String
)
