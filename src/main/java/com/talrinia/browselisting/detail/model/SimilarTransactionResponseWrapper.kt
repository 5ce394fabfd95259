/*
 * Maps one response's "hits" JSON object onto a SimilarTransactionWrapper.
 */
package com.talrinia.browselisting.detail.model

import com.google.gson.annotations.SerializedName

data class SimilarTransactionResponseWrapper(
    @SerializedName("hits")
    val hits: SimilarTransactionWrapper
)
