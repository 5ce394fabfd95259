package com.talrinia.common.model.ui

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The expiry date is a Unix time in seconds, while the start date is kept as a raw string.
 */
@Parcelize
data class RegaInfoExtraFields(
    @SerializedName("ad_license_expiry_date")
    val adLicenseExpiryDate: Long?,

    @SerializedName("rega_license_info_start_date")
    val adLicenseStartDate: String?,

    @SerializedName("brokerage_and_marketing_license_number")
    val falLicenseNumber: String?
): Parcelable {
    //If the adLicenseExpiryDate (in seconds) is missing or earlier than the current time, then license is expired
    fun isLicenseExpired() = (adLicenseExpiryDate == null || (adLicenseExpiryDate * 1000) < System.currentTimeMillis())
}
