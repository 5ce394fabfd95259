/*
 * Reacts to each agency value by filling in the fragment's agency info and then logging an agency
 * page view; a null value does neither.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel

internal class AgencyDetailsCollector(private val fragment: TruBrokerAgencyDetailFragment) {

    suspend fun handle(agency: TruBrokerListingModel.AgencyModel?) {
        agency?.let {
            fragment.populateAgencyInfo(it)
            fragment.viewModel.truBrokerEventLogger.logAgencyPageViewEvent()
        }
    }
}
