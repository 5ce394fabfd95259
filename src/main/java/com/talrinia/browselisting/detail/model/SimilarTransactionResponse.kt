/*
 * Top of the parsed reply, holding one wrapper per returned response.
 */
package com.talrinia.browselisting.detail.model

import com.google.gson.annotations.SerializedName

data class SimilarTransactionResponse(
    @SerializedName("responses")
    val responses: List<SimilarTransactionResponseWrapper>
)
