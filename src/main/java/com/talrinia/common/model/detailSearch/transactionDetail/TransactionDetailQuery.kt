/*
 * Top-level query object whose only key, bool, holds the must list.
 */
package com.talrinia.common.model.detailSearch.transactionDetail

import com.google.gson.annotations.SerializedName

data class TransactionDetailQuery(
    @SerializedName("bool")
    var bool: TransactionDetailBool? = null
)
