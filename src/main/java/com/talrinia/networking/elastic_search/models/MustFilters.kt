/*
 * Holds query clauses of any type under a "must" list.
 */
package com.talrinia.networking.elastic_search.models

data class MustFilters(
    val must: List<Any>
)
