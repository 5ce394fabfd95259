/*
 * Gson model of the applicable-licenses reply; each license converts to a string as its number
 * alone.
 */
package com.talrinia.pm.mylistings.models

import com.google.gson.annotations.SerializedName

data class LicensesResponse(
    @SerializedName("licenses")
    val licenses: List<License>?,
    @SerializedName("success")
    val success: Boolean
) {
    data class License(
        @SerializedName("is_expired")
        val isExpired: Boolean,
        @SerializedName("number")
        val number: String,
        @SerializedName("broker_name")
        val brokerName: String
    ) {
        /**
         * String conversion, as in logs or lists, shows only the license number.
         */
        override fun toString(): String {
            return number
        }

    }
}
