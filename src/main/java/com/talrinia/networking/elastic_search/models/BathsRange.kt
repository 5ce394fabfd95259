/*
 * Builds a baths range query from optional integer bounds; a null from makeRangeValues means no
 * BathsRange is built.
 */
package com.talrinia.networking.elastic_search.models

data class BathsRange(
    val baths: RangeValues,
) : RangeQueryType {
    companion object {
        fun makeRangeQuery(min: Int?, max: Int?): BathsRange? {
            val rangeValues = RangeValues.makeRangeValues(min, max)
            return rangeValues?.let {
                BathsRange(rangeValues)
            }
        }
    }
}
