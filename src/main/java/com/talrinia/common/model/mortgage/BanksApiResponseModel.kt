package com.talrinia.common.model.mortgage

import vl.c_2

/**
 * Fields tagged with c_2 take their serialized key from the annotation. The others use the
 * property name. interestDetails may be absent, so it stays nullable.
 */
data class BanksApiResponseModel(
    @c_2("external_id")
    val externalId: String,
    val slug: String,
    val logo: Int,
    val logoSource: String?,
    @c_2("interest_details")
    val interestDetails: List<InterestDetail>?
) {
    data class InterestDetail(
        val rate: Double,
        val years: Int
    )
}
