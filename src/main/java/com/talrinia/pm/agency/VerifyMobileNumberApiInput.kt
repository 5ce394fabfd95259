/*
 * Gson request body carrying a mobile number and its "otp" value, both non-null.
 */
package com.talrinia.pm.agency

import com.google.gson.annotations.SerializedName

data class VerifyMobileNumberApiInput (
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("otp")
    val otp: String
)
