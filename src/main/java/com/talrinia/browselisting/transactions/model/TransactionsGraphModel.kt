/*
 * Groups chart entry series for transaction count, total amount and average amount, each
 * defaulting to an empty list.
 */
package com.talrinia.browselisting.transactions.model

import com.github.mikephil.charting.data.Entry

data class TransactionsGraphModel(
    val graphNumberOfTransactions: List<Entry> = emptyList(),
    val graphTransactionAmount: List<Entry> = emptyList(),
    val graphAverageTransactionAmount: List<Entry> = emptyList()
)
