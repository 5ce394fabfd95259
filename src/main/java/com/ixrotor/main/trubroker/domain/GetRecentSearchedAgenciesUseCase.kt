package com.ixrotor.main.trubroker.domain

import com.ixrotor.main.findmyagent.data.FindMyAgentRepository
import com.ixrotor.main.trubroker.data.RecentlySearchedAgencyDao
import com.ixrotor.main.trubroker.presentation.models.RecentSearchedAgency
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel

/**
 * A class that will fetch the recently searched agencies from the repository,
 * and then from that list, fetch the full details of each of the agency,
 * and return it as a list of [TruBrokerListingModel.AgencyModel2] objects.
 */
internal class GetRecentSearchedAgenciesUseCase(
    private val recentSearchedAgencyDao: RecentlySearchedAgencyDao,
    private val truBrokerRepository: FindMyAgentRepository
) {
    /**
     * Returns agencies in the order the DAO lists the recent searches, not the order the
     * repository answers in. An empty recent list yields an empty result.
     */
    suspend operator fun invoke(): List<TruBrokerListingModel.AgencyModel2> {
        return recentSearchedAgencyDao.getRecentlySearchedAgencies()
            .map { agency -> agency.toTruBrokerAgencyModel() }
            .run {
                val externalIds = this.map { it.externalId }
                val fetchedTruBrokerAgencies =
                    truBrokerRepository.getAgenciesByIdsFromAlgoliaAsync(agenciesIds = externalIds)
                        .associateBy { it.externalId }

                // Ids the repository did not return are dropped rather than kept as placeholder
                // models. A duplicate id maps to the same fetched agency each time.
                externalIds.mapNotNull { fetchedTruBrokerAgencies[it] }
            }
    }

    /**
     * Only externalId and name are carried over; the empty and zero fields exist only to build the
     * model, and only the id is read from it.
     */
    private fun RecentSearchedAgency.toTruBrokerAgencyModel() =
        TruBrokerListingModel.AgencyModel2(
            externalId = this.externalId,
            name = this.name,
            slug = "",
            imageId = "",
            serviceAreas = emptyList(),
            adsCount = 0,
            agentCount = 0
        )
}
