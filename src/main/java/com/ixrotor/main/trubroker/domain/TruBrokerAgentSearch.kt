/*
 * Loads one page of six highly responsive, randomly sorted agents through TruBrokerRankingFetcher,
 * optionally limited to one searched location. It then gives agents with no service areas the
 * searched area's title, leaving other agents unchanged.
 */
package com.ixrotor.main.trubroker.domain

import agent.AgentSearchResult
import com.talrinia.browselisting.repository.Range
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.LocationInfo

/**
 * api call to get details of Truebroker Search agent
 */
class TruBrokerAgentSearch(
    private val getTruBrokerAgentsUseCase: TruBrokerRankingFetcher,
) {

    suspend operator fun invoke(city: String?,keyword: String?,selectedAreaFromSearch:LocationInfo?): ApiResult<AgentSearchResult> {
        // With no selected area, an empty location list goes to the fetcher; otherwise the list
        // holds exactly that one location id.
        val areaIds = if(selectedAreaFromSearch != null) listOf(selectedAreaFromSearch.locationId) else emptyList()

        when(val result =  getTruBrokerAgentsUseCase(
            page = 1, pageSize = 6,
            isHighlyResponsive = true,
            sortBy = "random",
            range1 = Range(1, 50),
            range2 = Range(1, null),
            location = areaIds
        )){
            is ApiError -> return result
            // ApiLoading is matched by equality, not with is, so the single shared instance is
            // returned.
            ApiLoading -> return ApiLoading
            is ApiSuccess -> {
                val searchResult = result.data
                // Only the data is carried over; the status code is not passed, so this ApiSuccess
                // uses its constructor default.
                return ApiSuccess(
                    searchResult.copy(
                        nbHits = searchResult.nbHits,
                        agents = searchResult.agents.map { agent ->
                            if (agent.serviceAreas.isEmpty()){
                                // For example, with a selected area titled Marina, an agent with
                                // no areas gets ["Marina"]; with no selection it keeps an empty
                                // list.
                                agent.copy(serviceAreas = if (selectedAreaFromSearch != null) listOf(selectedAreaFromSearch.titleLang1) else  emptyList())
                            } else agent
                        }
                    )
                )
            }
        }
    }
}
