/*
 * Holds quick-filter chip state; selectedValue can change in place, and chipType stores a
 * TransactionsFilterType ordinal.
 */
package com.talrinia.browselisting.transactions.model

import com.talrinia.browselisting.listing.enums.QuickFilterEnum

data class TransactionsFilter(
    val filterEnum: QuickFilterEnum,
    var selectedValue: String? = null,
    val chipType: Int = TransactionsFilterType.NORMAL.ordinal
)
