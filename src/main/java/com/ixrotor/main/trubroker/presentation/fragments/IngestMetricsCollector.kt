/*
 * Feeds each ingestion state from the fragment's agent leads click listener into
 * LoaderStateHandler, which toggles the loader.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import kotlinx.coroutines.flow.collectLatest

internal class IngestMetricsCollector(
    private val fragment: TruBrokerAgentDetailFragment
) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val resultHandler = LoaderStateHandler(fragment)
        // A newer state cancels any unfinished handler call.
        fragment.agentLeadsClickListener.ingestMetricsState.collectLatest { result ->
            resultHandler.invoke(result)
        }
    }
}
