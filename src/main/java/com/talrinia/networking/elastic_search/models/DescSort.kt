/*
 * Carries a sort order field defaulting to desc, which AdsCountDescSort uses.
 */
package com.talrinia.networking.elastic_search.models

data class DescSort(
    val order: String = "desc"
)
