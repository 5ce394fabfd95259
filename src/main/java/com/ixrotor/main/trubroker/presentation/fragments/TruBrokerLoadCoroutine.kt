package com.ixrotor.main.trubroker.presentation.fragments

import android.util.Log
import androidx.core.view.isVisible
import com.bayut.bayuteg.R
import com.ixrotor.main.trubroker.presentation.models.enums.ListingType as TruBrokerType
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Starts one collector per fragment state stream. Each runs in the given scope, so cancelling that
 * scope stops them all.
 */
@OptIn(ExperimentalCoroutinesApi::class)
    fun CoroutineScope.TruBrokerLoadCoroutine(fragment: TruBrokerResultsFragment) = with(fragment) {
        // collectLatest cancels work for an older filter as soon as a newer one arrives, so only
        // the latest filter drives the reload.
        launch {
            viewModel.truBrokerFilterState.collectLatest { filterModel ->
                Log.i(
                    "TruBroker",
                    "TruBrokerResultsFragment - Filter model updated $filterModel"
                )
                setLocationText(filterModel.locations.map { it.titleLang1 })
                // The filters entry is marked while agents, agencies, languages or the TruBroker
                // toggle narrow the results.
                tvFilters.isSelected = filterModel.agents.isNotEmpty() || filterModel.agencies.isNotEmpty() ||
                        filterModel.languages.isNotEmpty() || filterModel.showTruBrokersOnly

                // Only the list of the filter's type is shown, and paging starts over for the
                // reload.
                rvTruBrokerAgents.isVisible = filterModel.type == TruBrokerType.AGENTS
                rvTruBrokerAgencies.isVisible = filterModel.type == TruBrokerType.AGENCIES
                agentScrollListener.resetState()
                agencyScrollListener.resetState()
                truBrokerCarouselViewModel.updateFilters(filterModel)
                truBrokerCarouselViewModel.fetchStories()
            }
        }
        // A StateFlow never emits equal consecutive states, so the shimmer and visibility updates
        // run once per real change.
        launch {
            viewModel.truBrokerAgents
                .collect {
                    Log.i("TruBroker", "TruBrokerFragment - Agents updated${it}")
                    // isToClearLastLoadedAgents tells a first page (set by a new filter) from a
                    // load-more page. A first page shows 3 agent shimmers over an emptied list and
                    // pauses paging. Load-more only shows one shimmer row below the list.
                    when (it) {
                        null -> {}
                        is ApiLoading -> {
                            errorHelper.toggleErrorVisibility(false)
                            if (viewModel.isToClearLastLoadedAgents) {
                                truBrokerAgentAdapter.addData(emptyList(), true)
                                truBrokerAgentShimmerAdapter.items = 3
                                agentScrollListener.isEnabled = false
                            } else {
                                truBrokerAgentShimmerAdapter.items = 1
                            }
                        }

                        is ApiError -> {
                            truBrokerAgentShimmerAdapter.items = 0
                            if (viewModel.isToClearLastLoadedAgents) {
                                errorHelper.displayError(it.error)
                            } else {
                                agentScrollListener.onLoadFailed()
                            }
                        }

                        // Loaded first page: clear the shimmer, replace the rows and re-enable
                        // paging. Later pages are appended. Clearing the flag marks the following
                        // pages as load-more.
                        is ApiSuccess -> {
                            truBrokerAgentShimmerAdapter.items = 0
                            truBrokerAgentAdapter.addData(it.data.agents, viewModel.isToClearLastLoadedAgents)
                            viewModel.isToClearLastLoadedAgents = false
                            agentScrollListener.isEnabled = true
                            swipeRefresh.isEnabled = viewModel.canLoadPreviousAgents()
                        }
                    }
                }
        }

        launch {
            viewModel.previousTruBrokerAgents
                .collect {
                    Log.i("TruBroker", "TruBrokerFragment - PrevAgents updated${it}")
                    // Null means pull-to-refresh has not asked for an earlier page yet.
                    val result = it ?: return@collect
                    swipeRefresh.isRefreshing = result is ApiLoading
                    if (result is ApiSuccess) {
                        // The earlier page goes above the rows already shown. Pull-to-refresh
                        // stays on only while there is a page before it.
                        truBrokerAgentAdapter.addData(result.data.agents, false, true)
                        swipeRefresh.isEnabled = viewModel.canLoadPreviousAgents()
                    }
                }
        }

        // collectLatest drops an unfinished agency update when a newer one arrives.
        launch {
            viewModel.truBrokerAgencies
                .collectLatest {
                    Log.i("TruBroker", "TruBrokerFragment - Agency updated${it}")
                    // A first page shows 2 agency shimmers over an emptied list. For load-more the
                    // shimmer was already set by the scroll listener.
                    when (it) {
                        null -> {}
                        is ApiLoading -> {
                            errorHelper.toggleErrorVisibility(false)
                            if (viewModel.isToClearLastLoadedAgencies) {
                                truBrokerAgencyAdapter.addData(emptyList(), true)
                                truBrokerAgencyShimmerAdapter.items = 2
                                agencyScrollListener.isEnabled = false
                            }
                        }

                        is ApiError -> {
                            truBrokerAgencyShimmerAdapter.items = 0
                            if (viewModel.isToClearLastLoadedAgencies) {
                                errorHelper.displayError(it.error)
                            } else {
                                agencyScrollListener.onLoadFailed()
                            }
                        }

                        is ApiSuccess -> {
                            Log.d(
                                "agencyShimmerShow",
                                "setItems called with 0 agencyShow"
                            )
                            truBrokerAgencyShimmerAdapter.items = 0
                            // As for the agents: paging goes on only while the total holds more
                            // agencies than the list now has.
                            val initialItemCount = if (viewModel.isToClearLastLoadedAgencies) 0 else truBrokerAgencyAdapter.itemCount
                            truBrokerAgencyAdapter.addData(it.data.agencies, viewModel.isToClearLastLoadedAgencies)
                            viewModel.isToClearLastLoadedAgencies = false
                            agencyScrollListener.isEnabled = viewModel.canLoadMoreAgencies(initialItemCount + it.data.agencies.size)
                        }
                    }
                }
        }

        launch {
            // The heading shows the total of the list being shown; its shimmer row stands in
            // while the count loads. A failed count leaves no heading.
            viewModel.truBrokerCount.collectLatest {
                truBrokerResultHeadingShimmerAdapter.items = if (it is ApiLoading) 1 else 0
                if (it is ApiSuccess) {
                    // The count string gets the total as text, for example 3456 becomes "3,000+".
                    truBrokerResultHeadingAdapter.addData(
                        listOf(
                            String.format(
                                getString(
                                    if (viewModel.truBrokerFilterState.value.type == TruBrokerType.AGENTS) R.string.agents_count
                                    else R.string.agencies_count
                                ),
                                viewModel.getTotalFormattedCount(it.data)
                            )
                        )
                    )
                } else {
                    truBrokerResultHeadingAdapter.addData(emptyList())
                }
            }
        }

        launch {
            truBrokerCarouselViewModel.truBrokerStories
                .collectLatest { result ->
                    Log.d("stories_agent", " stories collected $result")
                    // A failed or empty first page hides the carousel. A failed later page only
                    // tells the carousel that paging failed. The listener removes itself after
                    // each fetch, so it is added again on every loaded page.
                    when (result) {
                        is ApiSuccess -> {
                            val stories = truBrokerCarouselViewModel.getLoadedStories()
                            truBrokerStoriesCarousel?.isVisible = stories.isNotEmpty()
                            truBrokerStoriesCarousel?.setStoryData(stories)
                            truBrokerStoriesCarousel?.post {
                                truBrokerStoriesCarousel?.addPaginationListener(truBrokerPaginationListener)
                            }
                        }

                        is ApiError -> {
                            if (truBrokerCarouselViewModel.getPage() == 1) {
                                truBrokerStoriesCarousel?.isVisible = false
                            } else {
                                truBrokerStoriesCarousel?.paginationFailed()
                            }
                        }

                        else -> {}
                    }
                }
        }
    }
