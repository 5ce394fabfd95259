/*
 * Sort clause ordering by price descending; build() returns it as SortFilters.
 */
package com.talrinia.networking.elastic_search.models

data class PriceDescSort(
    val price: DescSort
) :SortFilters{
    companion object{
        fun build():SortFilters{
           return  PriceDescSort(DescSort())
        }
    }
}
