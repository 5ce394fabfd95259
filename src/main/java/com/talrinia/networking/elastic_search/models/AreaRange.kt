/*
 * Builds an area range query from optional bounds, returning null whenever
 * RangeValues.makeRangeValues gives no range for them.
 */
package com.talrinia.networking.elastic_search.models

data class AreaRange(
    val area: RangeValues,
) : RangeQueryType {
    companion object {
        fun makeRangeQuery(min: Double?, max: Double?): AreaRange? {
            val rangeValues = RangeValues.makeRangeValues(min, max)
            return rangeValues?.let {
                AreaRange(rangeValues)
            }
        }
    }
}
