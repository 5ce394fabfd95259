/*
 * Top-level request body: paging offset and size, total-hit tracking, and a function-score query.
 */
package com.talrinia.networking.elastic_search.models

import com.google.gson.annotations.SerializedName

data class FunctionEsQueryWrapper(
    val from: Int,
    val size: Int,
    @SerializedName("track_total_hits")
    val trackTotalHits: Int,
    val query:FunctionScore
)
