/*
 * Bundles paging, language, filter, sorting, ranking and experience ranges, plus location and
 * user-language lists, into one immutable request value.
 */
package com.talrinia.browselisting.repository

/**
 * Only the last two fields default to null; all others must be given.
 */
data class TruBrokerRequest(
    val page: Int,
    val hitsPerPage: Int,
    val language: String,
    val category: String?,
    val purpose: String?,
    val isTruBroker: String?,
    val sortBy: String?,
    val rankingField: String,
    val rankingInterval: Range?,
    val xpField: String?,
    val xpRange: Range?,
    val locationsWithAds: List<LocationExternalId>,
    val userLanguages: List<String>,
    val agentExternalID: String? = null,
    val completionStatus: String? = null
)
