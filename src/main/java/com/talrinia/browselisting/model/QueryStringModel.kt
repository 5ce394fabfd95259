/*
 * Wraps a QueryModel under a query_string key for Gson.
 */
package com.talrinia.browselisting.model

import com.google.gson.annotations.SerializedName

data class QueryStringModel(
    @SerializedName("query_string")
    val queryString: QueryModel
)
