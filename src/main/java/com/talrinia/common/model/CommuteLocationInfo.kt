package com.talrinia.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import vl.c_2

/**
 * Parcelable commute place; each property reads a JSON key of a different name, such as name from
 * "address_line1" and address from "address_line2".
 */
@Parcelize
data class CommuteLocationInfo(
        @c_2("address_line1")
        var name: String,
        @c_2("lat")
        var latitude: Double,
        @c_2("lon")
        var longitude: Double,
        @c_2("address_line2")
        var address: String,
        @c_2("formatted")
        var formattedAddress: String
) : Parcelable
