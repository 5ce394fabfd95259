/*
 * Holds one raw query string, which QueryStringModel nests under query_string.
 */
package com.talrinia.browselisting.model

data class QueryModel(
    val query: String
)
