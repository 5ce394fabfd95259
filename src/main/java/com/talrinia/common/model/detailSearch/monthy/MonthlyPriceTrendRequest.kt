/*
 * Holds a request body that Gson writes under the snake_case keys named in each SerializedName,
 * such as track_total_hits. Every field is nullable and defaults to null.
 */
package com.talrinia.common.model.detailSearch.monthy

import com.google.gson.annotations.SerializedName

data class MonthlyPriceTrendRequest(
    @SerializedName("size")
    var size: Int? = null,
    @SerializedName("query")
    var query: MonthlyPriceTrendQuery? = null,
    @SerializedName("from")
    var from: Int? = null,
    @SerializedName("sort")
    var sort: List<MonthlyPriceTrendSortItem?>? = null,
    @SerializedName("track_total_hits")
    var trackTotalHits: Int? = null
)
