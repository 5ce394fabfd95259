package com.talrinia.networking.elastic_search.models

import vl.c_2

/**
 * Request body: from and size page the results, and query carries the function_score clause.
 */
data class FunctionEsQueryWrapper(
    val from: Int,
    val size: Int,
    @c_2("track_total_hits")
    val trackTotalHits: Int,
    val query:FunctionScore
)
