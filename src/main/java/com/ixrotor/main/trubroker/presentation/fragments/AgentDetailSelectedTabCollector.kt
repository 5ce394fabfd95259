package com.ixrotor.main.trubroker.presentation.fragments

import kotlinx.coroutines.flow.collectLatest

internal class AgentDetailSelectedTabCollector(
    private val fragment: TruBrokerAgentDetailFragment
) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val resultHandler = TabStateHandler(fragment)
        // A new selection cancels an unfinished update for the previous tab.
        fragment.viewModel.selectedTab.collectLatest { result ->
            resultHandler.invoke(result)
        }
    }
}
