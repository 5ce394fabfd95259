/*
 * Gson parses this reply by the @SerializedName keys. It holds flags that say whether to show the
 * license, nafaz id and CR national number, plus the values and a success flag.
 */
package com.talrinia.pm.network.dto

import com.google.gson.annotations.SerializedName

/**
 * licenseNumber is the only var, so it can be reassigned after parsing. Gson skips Kotlin null
 * checks, so the non-null fields can still be null when a key is missing.
 */
data class RegAdIdResponse(

    @SerializedName("show_license")
    val showLicense: Boolean,

    @SerializedName("license_number")
    var licenseNumber: String?,

    @SerializedName("license_type")
    val licenseType: String,

    @SerializedName("show_nafaz_id")
    val showNafazId: Boolean,

    @SerializedName("nafaz_id")
    val nafazId: String?,

    @SerializedName("show_cr_national_number")
    val showCrNationalNumber: Boolean,

    @SerializedName("success")
    val success: Boolean
)
