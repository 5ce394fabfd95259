/*
 * Collects the agent stories result flow and switches the fragment's loader, refresh icon and
 * error views for each ApiLoading, ApiError or ApiSuccess value. On success it requests story
 * metrics only when the story agent is the current user. It starts preview, preload and playback
 * just once, guarded by the view model's isPlayerInitialized flag.
 */
package com.ixrotor.main.trubrokerstories.presentation.ui.fragment

import android.view.View
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class AgentStoriesCollector(private val fragment: TruBrokerStoryFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.agentStories.collectLatest { result ->
            when (result) {
                is ApiLoading -> {
                    fragment.ivRefresh.visibility = View.GONE
                    fragment.cpiLoader.visibility = View.VISIBLE
                }
                is ApiError -> {
                    // The bottom error view is shown only for a missing internet connection; any
                    // other error shows only the main error view and the refresh icon.
                    if (result.error == ErrorResponseEnum.NO_INTERNET_CONNECTION) {
                        fragment.storyErrorBottomView.visibility = View.VISIBLE
                    }
                    fragment.storyErrorView.visibility = View.VISIBLE
                    fragment.ivRefresh.visibility = View.VISIBLE
                    fragment.cpiLoader.visibility = View.GONE
                    fragment.stopLoaderAnimation()
                }
                is ApiSuccess -> {
                    fragment.storyErrorBottomView.visibility = View.GONE
                    fragment.storyErrorView.visibility = View.GONE
                    fragment.ivRefresh.visibility = View.GONE
                    fragment.stopLoaderAnimation()
                    val agentExternalId = result.data.agent.externalId
                    if (fragment.viewModel.isItMe(agentExternalId)) {
                        val stories = result.data.stories
                        fragment.fetchStoryMetrics(stories)
                    }
                    // The flag is kept in the view model, so later successful emissions do not
                    // restart playback. An empty story list leaves the flag false, so a later
                    // non-empty result can still start playback.
                    if (!fragment.viewModel.isPlayerInitialized && result.data.stories.isNotEmpty()) {
                        fragment.loadStoryPreviewImage(result.data.stories.first().mediaUrl, result.data.stories.first().mediaTypeEnum)
                        fragment.viewModel.isPlayerInitialized = true
                        fragment.preloadStories(result.data.stories)
                        fragment.startStoryPlayback(result.data.stories)
                    }
                }
                else -> {}
            }
        }
    }
}
