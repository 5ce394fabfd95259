/*
 * Sort clause ordering by price ascending; build() returns it as SortFilters.
 */
package com.talrinia.networking.elastic_search.models

data class PriceAseSort(
    val price: AseSort
) : SortFilters{

    companion object{
        fun build():SortFilters{
            return PriceAseSort(AseSort())
        }
    }
}
