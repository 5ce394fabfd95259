/*
 * Builds optional lower and upper numeric bounds from Int, Long or Double inputs, and treats null,
 * zero and negative inputs alike as an absent bound.
 */
package com.talrinia.networking.elastic_search.models

import java.math.BigDecimal

data class RangeValues(
    val gte: BigDecimal?,
    val lte: BigDecimal?
) {

    companion object {

        private fun makeRangeValues(
            gte: BigDecimal?,
            lte: BigDecimal?
        ): RangeValues? {
            // If both bounds are absent, there is no range, so callers get null rather than an
            // object with two null bounds.
            return if (gte == null && lte == null) null
            else RangeValues(
                gte = gte,
                lte = lte
            )
        }

        /**
         * A null input defaults to zero, which valueOrNull then drops. For example, gte null and
         * lte 5 gives gte null and lte 5, while gte -3 and lte 0 gives null overall.
         */
        internal fun makeRangeValues(gte: Long?, lte: Long?): RangeValues? {
            return makeRangeValues(
                gte = valueOrNull(gte ?: 0),
                lte = valueOrNull(lte ?: 0)
            )
        }

        internal fun makeRangeValues(gte: Double?, lte: Double?): RangeValues? {
            return makeRangeValues(
                gte = valueOrNull(gte ?: 0.0),
                lte = valueOrNull(lte ?: 0.0)
            )
        }

        internal fun makeRangeValues(gte: Int?, lte: Int?): RangeValues? {
            return makeRangeValues(
                gte = valueOrNull(gte ?: 0),
                lte = valueOrNull(lte ?: 0)
            )
        }

        private fun valueOrNull(value: Int) =
            if (value <= 0) null
            else value.toBigDecimal()

        private fun valueOrNull(value: Long) =
            if (value <= 0) null
            else value.toBigDecimal()

        /**
         * The BigDecimal(Double) constructor keeps the double's exact binary value, so 0.1 becomes
         * a long decimal expansion rather than exactly 0.1.
         */
        private fun valueOrNull(value: Double) =
            if (value <= 0) null
            else BigDecimal(value)
    }
}
