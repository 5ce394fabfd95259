/*
 * Records a batch of brokers as recently searched agents: the DAO's old records are removed first,
 * then each broker's external id and name are saved together.
 */
package com.ixrotor.main.trubroker.domain

import com.ixrotor.main.trubroker.data.RecentlySearchedAgentDao
import com.ixrotor.main.trubroker.presentation.models.RecentSearchedAgent
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel.BrokerModel

class RecentlySearchedAgentsUseCase(private val recentSearchedAgentDao: RecentlySearchedAgentDao) {

    suspend operator fun invoke(agents: List<BrokerModel>) {
        recentSearchedAgentDao.removeOldRecords()
        recentSearchedAgentDao.saveRecentlySearchedAgents(agents.map {
            RecentSearchedAgent(
                it.externalId,
                it.name
            )
        })
    }
}
