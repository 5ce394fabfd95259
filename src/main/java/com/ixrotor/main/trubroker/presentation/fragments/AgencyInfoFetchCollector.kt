/*
 * Passes each initial agency fetch result to ShimmerAgencyCollector, which toggles the shimmer
 * and, on success, initialises the agency.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import kotlinx.coroutines.flow.collectLatest

internal class AgencyInfoFetchCollector(private val fragment: TruBrokerAgencyDetailFragment) {

    suspend fun collect() {
        fragment.viewModel.fetchInitialAgencyInfo.collectLatest(
            ShimmerAgencyCollector(fragment)::handle
        )
    }
}
