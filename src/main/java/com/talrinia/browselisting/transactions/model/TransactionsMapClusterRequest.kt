/*
 * Builds a map-clustering search body in which Gson writes size 0, no _source and no total-hit
 * tracking, so the reply carries aggregation results only. The composite aggregation buckets
 * distinct latitude and longitude pairs, up to 65000 per page.
 */
package com.talrinia.browselisting.transactions.model

import com.talrinia.browselisting.model.QueryModel
import com.talrinia.browselisting.model.QueryStringModel
import com.google.gson.annotations.SerializedName

data class TransactionsMapClusterRequest(
    @Transient val queryString: String,
    @Transient val language: String,
    private val size: Int = 0,
    @SerializedName("_source") private val source: Boolean = false,
    @SerializedName("track_total_hits") private val trackHits: Boolean = false,
    private val query: QueryStringModel = QueryStringModel(QueryModel(queryString)),
    private val aggregations: Map<String, Map<String, Map<String, Any>>> = mapOf(
        "cluster" to mapOf(
            "composite" to mapOf(
                "size" to 65000, "sources" to listOf(
                    mapOf("latitude" to mapOf("terms" to mapOf("field" to "latitude"))),
                    mapOf("longitude" to mapOf("terms" to mapOf("field" to "longitude")))
                )
            )
        )
    )
)
