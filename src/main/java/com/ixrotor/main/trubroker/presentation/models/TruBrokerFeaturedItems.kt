/*
 * Groups featured results as nested lists of nullable agent results, plus a mutable agency result
 * that starts as null.
 */
package com.ixrotor.main.trubroker.presentation.models

import agent.AgentSearchResult
import agent.TruBrokerAgencyResponse
import com.talrinia.common.model.ApiResult

data class TruBrokerFeaturedItems(
    val agents: ArrayList<ArrayList<ApiResult<AgentSearchResult>?>> = ArrayList(),
    var agencies: ApiResult<TruBrokerAgencyResponse>? = null
)
