/*
 * Bundles a required agent ID with nullable, default-null status, paging and transaction-ID
 * values.
 */
package com.talrinia.browselisting.repository

data class ClaimedDealsRequest(
    val agentExternalID: String,
    val dealStatus: String? = null,
    val dealsPerPage: Int? = null,
    val page: Int? = null,
    val transactionIds: List<String>? = null
)
