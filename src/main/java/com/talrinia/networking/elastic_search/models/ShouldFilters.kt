/*
 * Holds filter objects of any type in a single should list.
 */
package com.talrinia.networking.elastic_search.models

data class ShouldFilters(val should: List<Any>)
