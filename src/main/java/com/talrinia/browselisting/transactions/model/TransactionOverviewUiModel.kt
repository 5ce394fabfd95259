/*
 * Holds one overview entry: a title string resource, an untyped amount, its percentage change and
 * the overview type.
 */
package com.talrinia.browselisting.transactions.model

import androidx.annotation.StringRes

data class TransactionOverviewUiModel(
    @StringRes val titleRes: Int,
    val amount: Any,
    val changePercentage: Double,
    val type: TransactionOverviewType
)
