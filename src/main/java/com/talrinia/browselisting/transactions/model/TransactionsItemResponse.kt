/*
 * Wraps the list of transaction hits returned by a search.
 */
package com.talrinia.browselisting.transactions.model

data class TransactionsItemResponse(
    val hits: List<TransactionItemModel> = emptyList()
)
