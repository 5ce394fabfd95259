/*
 * Buy or rent purpose, each with a title resource, a query slug and an event value.
 */
package com.ixrotor.main.trubroker.presentation.models.enums

import com.talrinia.pm.R

enum class PurposeType(
    val title: Int,
    val querySlug: String,
    val eventValue: String,
) {
    BUY(R.string.STR_BUY, "for-sale", "Buy"),
    RENT(R.string.STR_RENT, "for-rent", "Rent");

    companion object {
        /**
         * Only "for-rent" yields RENT. "for-sale" and any unknown input fall back to BUY.
         */
        fun from(input: String): PurposeType {
            return when (input) {
                RENT.querySlug -> RENT
                else -> BUY
            }
        }
    }
}
