/*
 * Credit figures read by Gson from under the JSON key ksa into the nested Ksa class; any absent
 * key leaves its field null.
 */
package com.talrinia.networking.models.legion

import com.google.gson.annotations.SerializedName

data class Credits(
    @SerializedName("ksa")
    val ksa: Ksa?
) {
    data class Ksa(
        @SerializedName("available")
        val available: Double?,
        @SerializedName("expiring_credits")
        val expiringCredits: Int?,
        @SerializedName("percentage_used")
        val percentageUsed: Double?,
        @SerializedName("total")
        val total: Double?,
        @SerializedName("used")
        val used: Double?,
        @SerializedName("user_id")
        val userId: Int?
    )
}
