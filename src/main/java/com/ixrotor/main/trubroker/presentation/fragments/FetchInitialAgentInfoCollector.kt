/*
 * Feeds each value of the view model's initial agent info flow into AgentInfoResultHandler.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import kotlinx.coroutines.flow.collectLatest

internal class FetchInitialAgentInfoCollector(
    private val fragment: TruBrokerAgentDetailFragment
) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val resultHandler = AgentInfoResultHandler(fragment)
        // A newer result cancels any handler call that is still running.
        fragment.viewModel.fetchInitialAgentInfo.collectLatest { result ->
            resultHandler.invoke(result)
        }
    }
}
