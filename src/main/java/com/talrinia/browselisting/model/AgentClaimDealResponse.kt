/*
 * Gson maps the response's data array into this list of TransactionClaim entries.
 */
package com.talrinia.browselisting.model

import com.google.gson.annotations.SerializedName

data class AgentClaimDealResponse(
        @SerializedName("data") val data: List<TransactionClaim>
)
