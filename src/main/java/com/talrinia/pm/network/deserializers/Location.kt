/*
 * Describes one address with coordinates, filled from JSON by Gson; annotated fields read
 * snake_case keys.
 */
package com.talrinia.pm.network.deserializers

import com.google.gson.annotations.SerializedName

data class Location (
    val region:String,
    val city:String,
    val district:String,
    @SerializedName("street_name")
    val streetName:String,
    @SerializedName("postal_code")
    val postalCode:String,
    @SerializedName("building_number")
    val buildingNumber:String,
    @SerializedName("additional_number")
    val additionalNumber:String,
    val longitude:String,
    val latitude:String
)
