/*
 * Feeds each agent-details value from the fragment's view model into AgentDetailsHandler.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import kotlinx.coroutines.flow.collectLatest

internal class AgentDetailsCollector(
    private val fragment: TruBrokerAgentDetailFragment
) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val resultHandler = AgentDetailsHandler(fragment)
        // collectLatest cancels a handler call that is still running when a newer value arrives.
        fragment.viewModel.agentDetails.collectLatest { result ->
            resultHandler.invoke(result)
        }
    }
}
