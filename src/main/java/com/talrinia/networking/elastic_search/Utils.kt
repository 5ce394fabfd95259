package com.talrinia.networking.elastic_search

import java.math.BigDecimal

object Utils {
    /*Converts the double listing ids to strings through BigDecimal, so that the ids
    are written without scientific notation (E).*/
    fun makeStringIdsList(listingIds: List<Double>): List<String> {
        return listingIds.map {
            // For example 1.2345678E7 becomes "12345678"; fractional parts, if any, are kept in
            // full binary expansion.
            BigDecimal(it).toString()
        }
    }
}
