/*
 * Records a batch of searched agencies, first asking the DAO to remove old records and then saving
 * each agency reduced to its external id and name.
 */
package com.ixrotor.main.trubroker.domain

import com.ixrotor.main.trubroker.data.RecentlySearchedAgencyDao
import com.ixrotor.main.trubroker.presentation.models.RecentSearchedAgency
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel

class RecentAgencySaver(private val recentSearchedAgencyDao: RecentlySearchedAgencyDao) {
    suspend operator fun invoke(agencies: List<TruBrokerListingModel.AgencyModel2>) {
        // Removal runs before the save, so this call never removes the rows it is about to insert.
        recentSearchedAgencyDao.removeOldRecords()
        recentSearchedAgencyDao.saveRecentlySearchedAgencies(
            agencies.map { agency ->
                RecentSearchedAgency(
                    externalId = agency.externalId,
                    name = agency.name
                )
            }
        )
    }
}
