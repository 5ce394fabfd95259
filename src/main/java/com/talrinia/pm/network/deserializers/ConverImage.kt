/*
 * Gson model for an image record tied to a listing; id and status are nullable, and the listing id
 * and image strings are not.
 */
package com.talrinia.pm.network.deserializers

import com.google.gson.annotations.SerializedName

data class ConverImage(
    val id:Long?,
    val status: String?,
    @SerializedName("listing_id") val listingId: String,
    @SerializedName("thumbnail") val thumbnail: String,
    @SerializedName("small") val small: String
)
