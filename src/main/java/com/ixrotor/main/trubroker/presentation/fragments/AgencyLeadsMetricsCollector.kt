/*
 * Passes each ingest metrics state from the agency leads click listener to LeadsLoaderCollector,
 * which shows the loader while loading.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import kotlinx.coroutines.flow.collectLatest

internal class AgencyLeadsMetricsCollector(private val fragment: TruBrokerAgencyDetailFragment) {

    suspend fun collect() {
        fragment.agencyLeadsClickListener.ingestMetricsState.collectLatest(
            LeadsLoaderCollector(fragment)::handle
        )
    }
}
