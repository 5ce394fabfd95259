package com.talrinia.networking.models.legion

import vl.c_2

/**
 * endDate stays a raw String; no date parsing happens here.
 */
data class License(
    @c_2("certificate_link")
    val certificateLink: String?,
    @c_2("end_date")
    val endDate: String?,
    @c_2("id")
    val id: Int?,
    @c_2("license_owner_type")
    val licenseOwnerType: String?,
    @c_2("number")
    val number: String?
)
