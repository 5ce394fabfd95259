/*
 * Wraps the transaction list of a map-items response, empty by default.
 */
package com.talrinia.browselisting.transactions.model

data class TransactionMapItemsResponse(
   val transactions: List<TransactionItemModel> =emptyList()
)
