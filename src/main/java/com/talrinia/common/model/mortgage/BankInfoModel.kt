/*
 * Holds one bank's id, slug, optional logo source and interest details, plus a mutable selection
 * flag.
 */
package com.talrinia.common.model.mortgage

data class BankInfoModel(
    val externalId: String,
    val slug: String,
    val logoSource: String?,
    val interestDetails: List<BanksApiResponseModel.InterestDetail>,
    var isSelected: Boolean = false
)
