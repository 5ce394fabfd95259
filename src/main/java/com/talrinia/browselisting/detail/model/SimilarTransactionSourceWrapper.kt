/*
 * Unwraps one hit by mapping its "_source" object onto similarTransactionDetail.
 */
package com.talrinia.browselisting.detail.model

import com.google.gson.annotations.SerializedName

data class SimilarTransactionSourceWrapper(
    @SerializedName("_source")
    val similarTransactionDetail: SimilarTransactionsResponse
)
