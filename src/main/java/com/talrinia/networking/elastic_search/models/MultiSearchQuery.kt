package com.talrinia.networking.elastic_search.models

import vl.c_2

/**
 * Serializes each MultiMatch under the key "multi_match".
 */
data class MultiSearchQuery(
    @c_2("multi_match")
    val multiSearch: MultiMatch
)
