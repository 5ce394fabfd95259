/*
 * Gson model for a sort item with an optional transaction date field and an optional transaction
 * key field, both null by default.
 */
package com.talrinia.common.model.detailSearch.transactionDetail

import com.google.gson.annotations.SerializedName

data class TransactionDetailSortItem(
        @SerializedName("date_transaction_nk")
        val dateTransactionNk: DateTransactionNk? = null,
        @SerializedName("transaction_sk")
        val dateTransactionSk: DateTransactionSk? = null
)
