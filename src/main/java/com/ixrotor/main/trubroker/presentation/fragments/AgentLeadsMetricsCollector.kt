/*
 * Passes each ingest metrics state from the agent leads click listener to
 * AgentLeadsLoaderCollector, which toggles the shared loader.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import kotlinx.coroutines.flow.collectLatest

internal class AgentLeadsMetricsCollector(private val fragment: TruBrokerAgencyDetailFragment) {

    suspend fun collect() {
        fragment.agentLeadsClickListener.ingestMetricsState.collectLatest(
            AgentLeadsLoaderCollector(fragment)::handle
        )
    }
}
