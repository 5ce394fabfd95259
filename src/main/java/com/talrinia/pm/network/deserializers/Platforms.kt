/*
 * Gson model for platform data. The ksa platform is read from either the "ksa" or the "bayut" key,
 * and all dates are kept as raw strings.
 */
package com.talrinia.pm.network.deserializers

import com.google.gson.annotations.SerializedName

data class Platforms(
    @SerializedName(value = "ksa", alternate = ["bayut"]) val ksaPlatform: PlatformInfo?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("expires_at")
    val expiresAt: String?,
    @SerializedName("rega_expiry_date")
    val regaExpiryDate: String?
)
