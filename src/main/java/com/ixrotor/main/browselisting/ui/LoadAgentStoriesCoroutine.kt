/*
 * Launches a child coroutine in the given scope to collect agent stories, so invoke returns
 * without waiting for collection.
 */
package com.ixrotor.main.browselisting.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LoadAgentStoriesCoroutine(
    private val fragment: BrowseListingFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch(block = AgentStoriesFlowCollector(fragment))
    }
}
