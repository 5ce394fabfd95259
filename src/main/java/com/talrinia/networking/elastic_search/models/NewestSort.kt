/*
 * Sort clause ordering results by createdAt descending, built via build().
 */
package com.talrinia.networking.elastic_search.models

data class NewestSort(
    val createdAt: DescSort
) : SortFilters {
    companion object {
        fun build(): NewestSort {
            return NewestSort(DescSort())
        }
    }
}
