/*
 * Coordinates and image ids sent for a check. The Kotlin property images serializes under the key
 * image_ids.
 */
package com.talrinia.pm.network.models

import com.google.gson.annotations.SerializedName

data class TrucheckData(
    @SerializedName("latitude")  val latitude : Double?,
    @SerializedName("longitude") val longitude: Double?,
    @SerializedName("image_ids") val images: List<String>?
)
