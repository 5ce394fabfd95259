/*
 * Parcelable place that Gson fills from keys address_line1, lat, lon, address_line2 and formatted,
 * each mapped to a differently named field.
 */
package com.talrinia.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Parcelize writes and reads all five constructor fields.
 */
@Parcelize
data class CommuteLocationInfo(
        @SerializedName("address_line1")
        var name: String,
        @SerializedName("lat")
        var latitude: Double,
        @SerializedName("lon")
        var longitude: Double,
        @SerializedName("address_line2")
        var address: String,
        @SerializedName("formatted")
        var formattedAddress: String
) : Parcelable
