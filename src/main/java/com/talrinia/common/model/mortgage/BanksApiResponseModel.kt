package com.talrinia.common.model.mortgage

import com.google.gson.annotations.SerializedName

/**
 * Fields tagged with SerializedName take their serialized key from the annotation. The others use the
 * property name. interestDetails may be absent, so it stays nullable.
 */
data class BanksApiResponseModel(
    @SerializedName("external_id")
    val externalId: String,
    val slug: String,
    val logo: Int,
    val logoSource: String?,
    @SerializedName("interest_details")
    val interestDetails: List<InterestDetail>?
) {
    data class InterestDetail(
        val rate: Double,
        val years: Int
    )
}
