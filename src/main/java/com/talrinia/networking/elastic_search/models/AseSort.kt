/*
 * Carries a sort order field that defaults to the string asc.
 */
package com.talrinia.networking.elastic_search.models

data class AseSort(
    val order: String = "asc"
)
