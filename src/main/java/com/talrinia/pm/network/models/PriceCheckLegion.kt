/*
 * Gson model of a price-check reply. Its fields are declared non-null, but Gson can still leave
 * them null.
 */
package com.talrinia.pm.network.models

import com.google.gson.annotations.SerializedName

data class PriceCheckLegion(
    @SerializedName("status")      val status: String,
    @SerializedName("classification") val classification: String,
    @SerializedName("message")    val message: String
)
