/*
 * Connects the view model's agent stories flow to the fragment, giving each emitted result to a
 * new AgentStoriesResultCollector.
 */
package com.ixrotor.main.browselisting.ui

import app.listing.model.TruBrokerStoryUiModel
import com.talrinia.common.model.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class AgentStoriesFlowCollector(
    private val fragment: BrowseListingFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels a still-running handler when a newer result arrives.
        fragment.viewModel.agentPropertyStories.collectLatest { AgentStoriesResultCollector(fragment)(it as ApiResult<TruBrokerStoryUiModel>) }
    }
}
