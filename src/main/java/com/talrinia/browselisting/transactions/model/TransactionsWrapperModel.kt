/*
 * Bundles the transaction screen's data: an overview wrapper, popular locations and a mutable item
 * list. Every field defaults to empty.
 */
package com.talrinia.browselisting.transactions.model

data class TransactionsWrapperModel(
        val transactionsOverviewModelWrapper: TransactionsOverviewModelWrapper = TransactionsOverviewModelWrapper(),
        val transactionsPopularLocationsModelList: List<TransactionsPopularLocationsModel> = emptyList(),
        val transactionItemList: MutableList<TransactionItemModel> = mutableListOf<TransactionItemModel>())
