/*
 * Gson model of a credit consumption summary. Every field is nullable, so absent JSON keys leave
 * null.
 */
package com.talrinia.pm.model

import com.google.gson.annotations.SerializedName

data class ConsumptionSummary(
    @SerializedName("consume_credits")
    val consumeCredits: Double?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("title")
    val title: String?
)
