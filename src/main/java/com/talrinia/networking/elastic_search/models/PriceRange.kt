/*
 * Price range filter clause; makeRangeQuery returns null exactly when RangeValues.makeRangeValues
 * returns null for the given bounds.
 */
package com.talrinia.networking.elastic_search.models

data class PriceRange(
    val price: RangeValues
) : RangeQueryType {
    companion object {
        fun makeRangeQuery(minPrice: Long?, maxPrice: Long?): PriceRange? {
            return RangeValues.makeRangeValues(minPrice, maxPrice)?.let { PriceRange(it) }
        }
    }
}
