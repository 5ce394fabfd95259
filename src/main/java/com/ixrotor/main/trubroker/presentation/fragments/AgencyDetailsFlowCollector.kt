/*
 * Passes each agency details value to AgencyDetailsCollector; collectLatest cancels an unfinished
 * handler once a newer value arrives.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import kotlinx.coroutines.flow.collectLatest

internal class AgencyDetailsFlowCollector(private val fragment: TruBrokerAgencyDetailFragment) {

    suspend fun collect() {
        fragment.viewModel.agencyDetails.collectLatest(
            AgencyDetailsCollector(fragment)::handle
        )
    }
}
