/*
 * Gson model of one quota entry: the JSON name lands in basicListing, and allocated, available,
 * used and percentage_used are read as floats.
 */
package com.talrinia.networking.models.legion

import com.google.gson.annotations.SerializedName

data class QuoteInfo(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val basicListing: String?,
    @SerializedName("allocated")
    val allocated: Float,
    @SerializedName("available")
    val available: Float,
    @SerializedName("used")
    val used: Float,
    @SerializedName("percentage_used")
    val percentageUsed: Float
)
