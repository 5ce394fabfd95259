/*
 * Starts the story fragment's flow collectors in the given scope. Each collector runs in its own
 * coroutine, so every collection runs alongside the others instead of waiting for the previous one
 * to finish. Agent info, stories, metrics and mute state go to dedicated collector objects, and
 * story changes go to a continuation. Report results drive the report and confirmation bottom
 * sheets, and the all-seen signal goes to the parent dialog.
 */
package com.ixrotor.main.trubrokerstories.presentation.ui.fragment

import android.widget.Toast
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class StoriesObserverBlock(private val fragment: TruBrokerStoryFragment) {
    suspend fun invoke(scope: CoroutineScope) {
        scope.launch {
            fragment.viewModel.agentInfo.collect(AgentInfoCollector(fragment))
        }

        scope.launch {
            fragment.viewModel.agentStories.collect(AgentStoriesCollector(fragment))
        }

        scope.launch {
            fragment.viewModel.metricsResponse.collect(StoryMetricsCollector(fragment))
        }

        scope.launch {
            fragment.viewModel.muteUserState.collect(MuteCollector(fragment))
        }

        scope.launch {
            // collectLatest cancels the handling of the previous story when a new one arrives, so
            // only the newest story's continuation keeps running.
            fragment.viewModel.currentStory.collectLatest { story -> StoryChangeContinuation(fragment)(story) }
        }

        scope.launch {
            fragment.storyLeadsClickListener.addObservers(
                fragment.requireContext(),
                fragment.viewLifecycleOwner
            )
        }

        scope.launch {
            fragment.viewModel.reportStory.collect { response ->
                response?.let { apiResponse ->
                    when (apiResponse) {
                        is ApiError -> {
                            fragment.reportStoryBottomSheet.dismissBottomSheet()
                            // A 400 error shows the already-reported sheet, the same as a success.
                            // Any other error shows its message as a toast and pauses playback.
                            if (apiResponse.code == 400) {
                                fragment.storyReportedBottomSheet.show()
                            } else {
                                Toast.makeText(fragment.requireContext(), apiResponse.message, Toast.LENGTH_SHORT).show()
                                fragment.player?.pause()
                            }
                            // Both terminal results end with a reset, while ApiLoading and a null
                            // value change nothing.
                            fragment.viewModel.resetReportStoryFlow()
                        }
                        is ApiLoading -> {

                        }
                        is ApiSuccess -> {
                            fragment.reportStoryBottomSheet.dismissBottomSheet()
                            fragment.storyReportedBottomSheet.show()
                            fragment.viewModel.resetReportStoryFlow()
                        }
                    }
                }
            }
        }

        scope.launch {
            fragment.viewModel.allStoriesSeen.collectLatest { isSeenAll ->
                if (isSeenAll) {
                    // Only a StoriesDialogFragment parent is notified, so any other parent, or no
                    // parent, means nothing happens.
                    val parent = fragment.parentFragment
                    val storiesDialog = parent as? StoriesDialogFragment

                    if (storiesDialog != null) {
                        // agentInfo must hold a value once every story is seen, because a null
                        // value throws here.
                        val agentExternalId = fragment.viewModel.agentInfo.value!!.externalId
                        storiesDialog.markAllStoriesAsSeen(agentExternalId)
                    }
                }
            }
        }
    }
}
