/*
 * Builds an agent's transaction claim statistics by requesting per-purpose counts and amounts in
 * parallel and merging them into one TransactionClaimStatus. Both responses must succeed, and each
 * must hold "For Sale", "For Rent" and "Wanted" objects whose figures go through the shared
 * parser. A failed request yields a single ApiError.
 */
package com.ixrotor.main.trubroker.domain

import agent.ClaimStatus
import agent.TransactionClaimStatus
import agent.TransactionClaims
import com.talrinia.browselisting.repository.AgentsRepository
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.json.JSONObject

class AgentsCountUseCase(
    private val agentsRepository: AgentsRepository
) {

    /**
     * Missing approved, pending or rejected keys become 0 rather than failing, so an object
     * holding only "approved": 3 parses as 3, 0, 0.
     */
    private fun parseClaimsStatus(json: JSONObject): ClaimStatus {
        return ClaimStatus(
            approved = json.optLong("approved", 0),
            pending = json.optLong("pending", 0),
            rejected = json.optLong("rejected", 0)
        )
    }

    /**
     * Both requests start with async before either is awaited, so the wait is about that of the
     * slower request, not the sum. If either block throws, the scope cancels the other and the
     * exception leaves invoke.
     */
    suspend operator fun invoke(
        agentExternalID: String
    ): ApiResult<TransactionClaimStatus> = withContext(Dispatchers.IO) {

        val countDeferred = async {
            val payload = JsonObject().apply {
                addProperty("agentExternalID", agentExternalID)
            }
            agentsRepository.fetchAgentTransactionsCountByPurpose(payload)
        }
        val amountDeferred = async {
            val payload = JsonObject().apply {
                addProperty("agentExternalID", agentExternalID)
            }
            agentsRepository.fetchAgentTransactionsAmount(payload)
        }

        val countResult = countDeferred.await()
        val amountResult = amountDeferred.await()

        when {
            // getJSONObject throws if a purpose key is missing or not an object, so a success
            // lacking e.g. "Wanted" ends in an exception, not an ApiError.
            countResult is ApiSuccess && amountResult is ApiSuccess -> {
                ApiSuccess(
                    data = TransactionClaimStatus(
                        transactionsCount = TransactionClaims(
                            forSale = parseClaimsStatus(countResult.data.getJSONObject("For Sale")),
                            forRent = parseClaimsStatus(countResult.data.getJSONObject("For Rent")),
                            wanted = parseClaimsStatus(countResult.data.getJSONObject("Wanted"))
                        ),
                        transactionsAmount = TransactionClaims(
                            forSale = parseClaimsStatus(amountResult.data.getJSONObject("For Sale")),
                            forRent = parseClaimsStatus(amountResult.data.getJSONObject("For Rent")),
                            wanted = parseClaimsStatus(amountResult.data.getJSONObject("Wanted"))
                        )
                    )
                )
            }

            // When both calls fail, this branch is checked first, so the amount error is the one
            // reported.
            amountResult is ApiError -> {
                ApiError(
                    errorType = amountResult.error
                )
            }

            // Otherwise the count result is expected to be the error.
            else -> ApiError(
                errorType = (countResult as ApiError).error
            )
        }
    }
}
