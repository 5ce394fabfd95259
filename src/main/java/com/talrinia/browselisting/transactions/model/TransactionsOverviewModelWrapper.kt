/*
 * Pairs an overview model with a graph model; both have defaults, so no arguments are needed.
 */
package com.talrinia.browselisting.transactions.model

data class TransactionsOverviewModelWrapper(
    val overviewModel: TransactionsOverviewModel = TransactionsOverviewModel(),
    val graphModel: TransactionsGraphModel = TransactionsGraphModel()
)
