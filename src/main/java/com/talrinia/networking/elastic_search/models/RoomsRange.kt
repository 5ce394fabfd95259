/*
 * Exposes a rooms bound pair as a RangeQueryType, and returns null when neither bound is positive.
 */
package com.talrinia.networking.elastic_search.models

data class RoomsRange(
    val rooms: RangeValues
) : RangeQueryType {
    companion object {
        fun makeRangeQuery(gte: Int?, lte: Int?): RoomsRange? {
            val values = RangeValues.makeRangeValues(gte = gte, lte = lte)
            return if (values != null) RoomsRange(values)
            else null
        }
    }
}
