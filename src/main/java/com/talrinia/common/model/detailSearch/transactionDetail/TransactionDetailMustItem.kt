/*
 * One entry of the must list, holding a single term object.
 */
package com.talrinia.common.model.detailSearch.transactionDetail

import com.google.gson.annotations.SerializedName

data class TransactionDetailMustItem(
    @SerializedName("term")
    val term: TransactionDetailTerm? = null
)
