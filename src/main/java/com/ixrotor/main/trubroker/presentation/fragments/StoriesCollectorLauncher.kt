/*
 * Starts the agent detail screen's collectors in the receiver scope, each in its own coroutine, so
 * one suspending collector doesn't hold up the others. Four are collector objects invoked with
 * their coroutine's scope. The fifth turns agent story states into the story UI. Cancelling the
 * receiver scope stops all five.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun CoroutineScope.launchStoriesCollectors(fragment: TruBrokerAgentDetailFragment) {
    with(fragment) {
        launch {
            AgentDetailsCollector(fragment)(this)
        }
        launch {
            FetchInitialAgentInfoCollector(fragment)(this)
        }
        launch {
            IngestMetricsCollector(fragment)(this)
        }
        launch {
            AgentDetailSelectedTabCollector(fragment)(this)
        }
        launch {
            // Each new agentStories state redraws the agent image ring and its click listener, so
            // the image always reflects the latest emission.
            truBrokerAgentStoriesViewModel.agentStories.collectLatest { state ->
                when (state) {
                    is ApiLoading -> showNoStories()
                    is ApiError -> {
                        // NO_DATA_RECEIVED shows the own-profile empty state only when isItMe() is
                        // true. Any other error, or another agent's profile, shows the plain
                        // no-stories view.
                        if (state.error == ErrorResponseEnum.NO_DATA_RECEIVED && viewModel.isItMe()) {
                            showNoTruBrokerStories()
                        } else {
                            showNoStories()
                        }
                    }
                    is ApiSuccess -> {
                        with(state.data) {
                            if (stories.isNotEmpty()) {
                                showTruBrokerStories(this)
                                // The onboarding collector gets the enclosing launch scope rather
                                // than the collectLatest block. It is created and invoked again
                                // for every non-empty success.
                                StoriesOnboardingCollector(fragment, this)(this@launch)
                            } else {
                                // An empty story list is treated like NO_DATA_RECEIVED. It shows
                                // the owner's empty state on the user's own profile and the plain
                                // view otherwise.
                                if (viewModel.isItMe()) {
                                    showNoTruBrokerStories()
                                } else {
                                    showNoStories()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
