/*
 * Wraps ShouldFilters under the bool key of an Elasticsearch boolean query.
 */
package com.talrinia.networking.elastic_search.models

data class BoolShouldFilters(
    val bool: ShouldFilters
)
