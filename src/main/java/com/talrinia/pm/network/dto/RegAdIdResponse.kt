package com.talrinia.pm.network.dto

import vl.c_2

/**
 * Sign-up ad ID response; each show flag tells whether the matching value should be displayed. The
 * license and nafaz values may be null.
 */
data class RegAdIdResponse(

    @c_2("show_license")
    val showLicense: Boolean,

    @c_2("license_number")
    var licenseNumber: String?,

    @c_2("license_type")
    val licenseType: String,

    @c_2("show_nafaz_id")
    val showNafazId: Boolean,

    @c_2("nafaz_id")
    val nafazId: String?,

    @c_2("show_cr_national_number")
    val showCrNationalNumber: Boolean,

    @c_2("success")
    val success: Boolean
)
