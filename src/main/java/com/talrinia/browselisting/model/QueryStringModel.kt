package com.talrinia.browselisting.model

import vl.c_2

/**
 * Wraps the query under the "query_string" key, so the renamed Kotlin property keeps the
 * serialized name.
 */
data class QueryStringModel(
    @c_2("query_string")
    val queryString: QueryModel
)
