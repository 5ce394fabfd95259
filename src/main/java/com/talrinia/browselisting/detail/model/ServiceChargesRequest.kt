/*
 * Builds a Gson-serialized search body that asks for one hit from offset zero, without counting
 * total hits. queryString is transient, so only its wrapped query is sent.
 */
package com.talrinia.browselisting.detail.model

import com.talrinia.browselisting.model.QueryModel
import com.talrinia.browselisting.model.QueryStringModel
import com.google.gson.annotations.SerializedName

data class ServiceChargesRequest(
    @Transient val queryString: String,
    val from: Int = 0,
    val size: Int = 1,
    val query:QueryStringModel =
        QueryStringModel(QueryModel(queryString)),
    @SerializedName("track_total_hits") val trackTotalHits: Boolean = false
)
