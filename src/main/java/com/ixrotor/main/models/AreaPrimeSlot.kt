/*
 * Gson maps three external id fields from JSON keys spelled with capital ID.
 */
package com.ixrotor.main.models

import com.google.gson.annotations.SerializedName

data class AreaPrimeSlot(
    @SerializedName("externalID")
    val externalId: String,
    @SerializedName("agencyExternalID")
    val agencyExternalId: String,
    @SerializedName("locationExternalID")
    val locationExternalId: String
)
