/*
 * Holds paging metadata read from JSON; only nextPage and prevPage are nullable, while the current
 * page and totals are not.
 */
package com.talrinia.pm.trubroker.data.dto

import com.google.gson.annotations.SerializedName

data class Pagination(
    @SerializedName("current_page")
    val currentPage: Int,
    @SerializedName("next_page")
    val nextPage: Int?,
    @SerializedName("prev_page")
    val prevPage: Int?,
    @SerializedName("total_pages")
    val totalPages: Int,
    @SerializedName("total_count")
    val totalCount: Int
)
