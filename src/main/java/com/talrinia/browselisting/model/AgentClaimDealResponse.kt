package com.talrinia.browselisting.model

import vl.c_2

/**
 * Wraps the claim list that arrives under the JSON key "data".
 */
data class AgentClaimDealResponse(
        @c_2("data") val data: List<TransactionClaim>
)
