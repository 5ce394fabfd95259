/*
 * Holds one RangeQueryType condition in its range property.
 */
package com.talrinia.networking.elastic_search.models

data class RangeQuery(
    val range: RangeQueryType
)
