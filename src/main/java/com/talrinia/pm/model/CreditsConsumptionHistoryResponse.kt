package com.talrinia.pm.model

import vl.c_2

/**
 * historyItems and pagination carry no serialized-name annotation, so they are likely filled by
 * hand rather than parsed directly.
 */
data class CreditsConsumptionHistoryResponse(
    val historyItems: List<CreditConsumptionHistory>,
    val pagination: Pagination
) {
    /**
     * All fields are nullable; a null nextPage can mean there are no more pages.
     */
    data class Pagination(
        @c_2("current_page")
        var currentPage: Int? = null,
        @c_2("next_page")
        var nextPage: Int? = null,
        @c_2("prev_page")
        var prevPage: Int? = null,
        @c_2("total_pages")
        var totalPages: Int? = null,
        @c_2("total_count")
        var totalCount: Int? = null
    )
}
