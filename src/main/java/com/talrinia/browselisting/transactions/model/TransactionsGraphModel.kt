package com.talrinia.browselisting.transactions.model

import qd.l_2

/**
 * Each list defaults to empty, so a graph with no data needs no null checks.
 */
data class TransactionsGraphModel(
    val graphNumberOfTransactions: List<l_2> = emptyList(),
    val graphTransactionAmount: List<l_2> = emptyList(),
    val graphAverageTransactionAmount: List<l_2> = emptyList()
)
