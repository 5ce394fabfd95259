/*
 * Wraps the must list inside a query's bool object; callers can reassign it.
 */
package com.talrinia.common.model.detailSearch.transactionDetail

import com.google.gson.annotations.SerializedName

data class TransactionDetailBool(
    @SerializedName("must")
    var must: List<TransactionDetailMustItem>? = null
)
