/*
 * Asks the agents repository for an agent's transaction counts by status, sending a JSON body
 * whose only property is agentExternalID. Loading and error results are returned as they are. A
 * success body is reduced to its pending, rejected and approved counts.
 */
package com.ixrotor.main.trubroker.domain

import com.talrinia.browselisting.repository.AgentsRepository
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.google.gson.JsonObject
import agent.TransactionsStatusCountData
import agent.TransactionsStatusCountResponse

class AgentTransactionsStatusUseCase(private val agentsRepository: AgentsRepository){
    suspend operator fun invoke(agentExternalId:String):ApiResult<TransactionsStatusCountResponse>{
        val body = JsonObject()
        body.addProperty("agentExternalID", agentExternalId)
        val result = agentsRepository.fetchAgentTransactionsStatusCount(body)
        val response =  when(result){
            is ApiLoading,
            is ApiError,
                ->
            {
                result
            }
            is ApiSuccess -> {
                val data = result.data
                // Each count falls back to 0 when its key is missing or cannot be read as a
                // number, so a body of {"pending":2} yields 2, 0 and 0.
                ApiSuccess(
                    TransactionsStatusCountResponse(
                        TransactionsStatusCountData(
                            pending = data.optInt("pending",0),
                            rejected = data.optInt("rejected", 0),
                            approved = data.optInt("approved", 0)
                        )
                    ),
                    result.statusCode
                )
            }
        }
        return response
    }
}
