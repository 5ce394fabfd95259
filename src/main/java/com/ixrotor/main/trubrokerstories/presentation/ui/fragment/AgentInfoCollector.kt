/*
 * Collects the view model's agent info flow and passes each non-null agent to the fragment's
 * mapAgentDetails, skipping null values.
 */
package com.ixrotor.main.trubrokerstories.presentation.ui.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class AgentInfoCollector(private val fragment: TruBrokerStoryFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.agentInfo.collectLatest { agent ->
            agent?.let { fragment.mapAgentDetails(it) }
        }
    }
}
