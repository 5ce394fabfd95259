package com.ixrotor.main.trubroker.presentation.fragments

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.bayut.bayuteg.R
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.setSafeClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Starts one coroutine per stream so each collect, which suspends until its flow ends, does not
 * block the others.
 */
fun CoroutineScope.launchStoriesCollectors(fragment: TruBrokerAgentDetailFragment) {
    with(fragment) {
        launch {
            collectStoriesA()
        }
        launch {
            collectStoriesB()
        }
        launch {
            collectStoriesC()
        }
        launch {
            collectStoriesD()
        }
        launch {
            // Each new agentStories state rebinds the agent image click listener, so the handler
            // always reflects the latest emission.
            truBrokerAgentStoriesViewModel.agentStories.collect { state ->
                when (state) {
                    is ApiLoading -> showNoStories()
                    is ApiError -> {
                        // An owner with no stories gets the add-story entry point; anyone else
                        // just sees the empty state.
                        if (state.error == ErrorResponseEnum.NO_DATA_RECEIVED && viewModel.isItMe()) {
                            showNoTruBrokerStories()
                            flAgentImage.setSafeClickListener {
                                // Story id -1 with the owner flag true opens the stories screen
                                // with no story selected.
                                val action = TruBrokerAgentDetailFragmentDirections.actionStories(
                                    -1, viewModel.userId, false, viewModel.userUuid, true
                                )
                                NavHostFragment.findNavController(fragment).safeNavigate(action)
                            }
                        } else {
                            showNoStories()
                        }
                    }
                    is ApiSuccess -> {
                        with(state.data) {
                            if (stories.isNotEmpty()) {
                                showTruBrokerStories(this)
                                flAgentImage.setSafeClickListener {
                                    val selectedStoryId =
                                        if (viewModel.isItMe()) {
                                            // Owner view: first active, unexpired unseen story,
                                            // else the active story with the highest id, else the
                                            // first story. For active ids [3 seen, 5 unseen, 7
                                            // unseen] this picks 5.
                                            stories.filter { !it.expired && it.storyActive == 1 }
                                                .firstOrNull { !it.seen }?.storyId
                                                ?: stories.filter { !it.expired && it.storyActive == 1 }
                                                    .maxByOrNull { it.storyId }?.storyId
                                                ?: stories.first().storyId
                                        } else {
                                            // Visitor view: highest active, unexpired id, else the
                                            // first story; stories is non-empty here, so first()
                                            // cannot throw.
                                            stories.filter { !it.expired && it.storyActive == 1 }
                                                .maxByOrNull { it.storyId }?.storyId
                                                ?: stories.first().storyId
                                        }
                                    // The owner is identified by userUuid, a visitor by userId.
                                    val action =
                                        TruBrokerAgentDetailFragmentDirections.actionStories(
                                            selectedStoryId,
                                            viewModel.userId,
                                            false,
                                            if (viewModel.isItMe()) viewModel.userUuid else viewModel.userId,
                                            viewModel.isItMe()
                                        )
                                    NavHostFragment.findNavController(fragment).safeNavigate(action)
                                }
                                // Runs in a new coroutine so the tracking collect, which keeps
                                // suspending, does not block the agentStories collector.
                                viewLifecycleOwner.lifecycleScope.launch {
                                    // Tracking is only requested when a group exists; the collect
                                    // below still runs either way.
                                    group?.let {
                                        truBrokerAgentStoriesViewModel.getMyTruBrokerGroupTracking(
                                            it.id
                                        )
                                    }
                                    truBrokerAgentStoriesViewModel.collectMyTruBrokerGroupTracking()
                                    truBrokerAgentStoriesViewModel.collectMyTruBrokerGroupTrackingState
                                        .collect { stateTracking ->
                                            when (stateTracking) {
                                                // Idle and Loading leave the ring as it is.
                                                Idle -> {}
                                                Loading -> {}
                                                NoData -> {
                                                    binding.ivStoryRing.setImageResource(R.drawable.shape_story_ring_multicolor)
                                                    binding.ivStoryRing.setPadding(0, 0, 0, 0)
                                                }
                                                is ApiError -> {
                                                    binding.ivStoryRing.setImageResource(R.drawable.shape_story_ring_multicolor)
                                                    binding.ivStoryRing.setPadding(0, 0, 0, 0)
                                                }
                                                is ApiSuccess -> {
                                                    // Only the first tracking entry decides the ring:
                                                    // gray once viewed, multicolour otherwise or when
                                                    // the list is empty.
                                                    if (stateTracking.data.groupTrackingList.isNotEmpty()) {
                                                        val isViewed =
                                                            stateTracking.data.groupTrackingList.firstOrNull()?.isStoriesViewed
                                                                ?: false
                                                        binding.ivStoryRing.setImageResource(if (isViewed) R.drawable.shape_story_ring_gray else R.drawable.shape_story_ring_multicolor)
                                                        binding.ivStoryRing.setPadding(0, 0, 0, 0)
                                                    } else {
                                                        binding.ivStoryRing.setImageResource(R.drawable.shape_story_ring_multicolor)
                                                        binding.ivStoryRing.setPadding(0, 0, 0, 0)
                                                    }
                                                }
                                            }
                                        }
                                }
                            } else {
                                // Empty success mirrors the NO_DATA_RECEIVED error: the owner can
                                // add a story, others see the empty state.
                                if (viewModel.isItMe()) {
                                    showNoTruBrokerStories()
                                    flAgentImage.setSafeClickListener {
                                        val action =
                                            TruBrokerAgentDetailFragmentDirections.actionStories(
                                                -1,
                                                viewModel.userId,
                                                false,
                                                viewModel.userUuid,
                                                true
                                            )
                                        NavHostFragment.findNavController(fragment).safeNavigate(action)
                                    }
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
