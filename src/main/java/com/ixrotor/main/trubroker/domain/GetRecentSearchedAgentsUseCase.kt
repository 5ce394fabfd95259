/*
 * Reads the recently searched agents from the local store and turns each into a placeholder broker
 * model that carries only its external id. It then fetches the full agent records for those ids in
 * one repository call and returns them in the stored order.
 */
package com.ixrotor.main.trubroker.domain

import com.ixrotor.main.findmyagent.data.FindMyAgentRepository
import com.ixrotor.main.trubroker.data.RecentlySearchedAgentDao
import com.ixrotor.main.trubroker.presentation.models.RecentSearchedAgent
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel

/**
 * Fetches the recently searched agents, then loads their full details from the repository,
 * keeping the order of the recent searches.
 */
class GetRecentSearchedAgentsUseCase(
    private val recentSearchedAgentDao: RecentlySearchedAgentDao,
    private val truBrokerRepository: FindMyAgentRepository
) {

    suspend operator fun invoke() : List<TruBrokerListingModel.BrokerModel> {
        // The local list sets both which agents are fetched and the order of the result.
        return recentSearchedAgentDao.getRecentlySearchedAgents()
            .map { it.toTruBrokerAgentModel() }
            .run {
                val externalIds = this.map { it.externalId }
                val fetchedTruBrokerAgents =
                    truBrokerRepository.getAgentByIdsFromAlgoliaAsync(agentIds = externalIds)
                        .associateBy { it.externalId }

                // Walking the stored id list, not the fetched one, keeps recent-search order. Ids
                // with no fetched match are dropped, and if the fetch returns two records with the
                // same id, associateBy keeps the last.
                externalIds.mapNotNull { fetchedTruBrokerAgents[it] }
            }
    }

    /**
     * Only externalId and name are copied; every other argument is an empty or fixed filler, and
     * invoke reads only externalId afterwards.
     */
    private fun RecentSearchedAgent.toTruBrokerAgentModel() =
        TruBrokerListingModel.BrokerModel(
            externalId = this.externalId,
            slug = "",
            name = this.name,
            "",
            emptyList(),
            "",
            "",
            "",
            true,
            true,
            true,
            0,
            0,
            0,
            0,
            null,
            emptyList(),
            0,
            ""
        )
}
