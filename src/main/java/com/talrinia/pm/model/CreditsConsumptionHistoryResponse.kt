/*
 * Page of credit consumption history items plus its pagination info. historyItems and pagination
 * have no SerializedName, so Gson matches those exact names.
 */
package com.talrinia.pm.model

import com.google.gson.annotations.SerializedName

data class CreditsConsumptionHistoryResponse(
    val historyItems: List<CreditConsumptionHistory>,
    val pagination: Pagination
) {
    /**
     * The pagination fields are mutable and default to null when absent.
     */
    data class Pagination(
        @SerializedName("current_page")
        var currentPage: Int? = null,
        @SerializedName("next_page")
        var nextPage: Int? = null,
        @SerializedName("prev_page")
        var prevPage: Int? = null,
        @SerializedName("total_pages")
        var totalPages: Int? = null,
        @SerializedName("total_count")
        var totalCount: Int? = null
    )
}
