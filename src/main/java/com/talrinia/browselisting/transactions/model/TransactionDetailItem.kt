/*
 * Pairs a string resource id for a title with its shown value.
 */
package com.talrinia.browselisting.transactions.model

data class TransactionDetailItem(
    val titleResId: Int,
    val value: String
)
