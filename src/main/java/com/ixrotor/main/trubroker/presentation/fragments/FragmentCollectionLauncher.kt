/*
 * Starts each of the fragment's five flow collectors in its own coroutine in the given scope, so
 * they run side by side and are all cancelled with that scope.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FragmentCollectionLauncher(private val fragment: TruBrokerAgencyDetailFragment) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Launch returns at once, so invoke finishes after queuing all five without waiting on any
        // flow.
        scope.launch { AgencyInfoFetchCollector(fragment).collect() }
        scope.launch { SelectedTabFlowCollector(fragment).collect() }
        scope.launch { AgencyDetailsFlowCollector(fragment).collect() }
        scope.launch { AgencyLeadsMetricsCollector(fragment).collect() }
        scope.launch { AgentLeadsMetricsCollector(fragment).collect() }
    }
}
