/*
 * Wraps a descending order under the adCount key as a SortFilters entry.
 */
package com.talrinia.networking.elastic_search.models

data class AdsCountDescSort(val adCount: DescSort) : SortFilters {
    companion object {
        fun build(): SortFilters {
            return AdsCountDescSort(DescSort())
        }
    }
}
