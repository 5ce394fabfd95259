/*
 * Holds one response's hits array, with each entry wrapping one source.
 */
package com.talrinia.browselisting.detail.model

import com.google.gson.annotations.SerializedName

data class SimilarTransactionWrapper(
    @SerializedName("hits")
    val hits: List<SimilarTransactionSourceWrapper>
)
