/*
 * Top-level request body built from nested query objects; size and from set paging, sort orders
 * results, and trackTotalHits is sent as track_total_hits.
 */
package com.talrinia.common.model.detailSearch.quarterly

import com.google.gson.annotations.SerializedName

data class QuarterlyPriceTrendRequest(

    @field:SerializedName("size")
    var size: Int? = null,

    @field:SerializedName("query")
    var query: QuarterlyPriceTrendQuery? = null,

    @field:SerializedName("from")
    var from: Int? = null,

    @field:SerializedName("sort")
    var sort: List<QuarterlyPriceTrendSortItem>? = null,

    @field:SerializedName("track_total_hits")
    var trackTotalHits: Int? = null
)
