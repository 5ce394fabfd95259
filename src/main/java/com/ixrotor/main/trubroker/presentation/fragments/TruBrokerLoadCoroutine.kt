package com.ixrotor.main.trubroker.presentation.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.bayut.bayuteg.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Starts one collector per fragment state stream. Each runs in the given scope, so cancelling that
 * scope stops them all.
 */
context(TruBrokerResultsFragment)
    @OptIn(ExperimentalCoroutinesApi::class)
    fun CoroutineScope.TruBrokerLoadCoroutine() {
        // collectLatest cancels work for an older filter as soon as a newer one arrives, so only
        // the latest filter drives the reload.
        launch {
            viewModel.filterStateFlow.collectLatest { filterModel ->
                EMLog.i(
                    "TruBroker",
                    "TruBrokerResultsFragment - Filter model updated $filterModel"
                )
                // A missing brCode clears the search box instead of leaving the previous code in
                // it.
                val brCode =
                    filterModel.brCode
                        ?: ""
                // The watcher is detached while the text is set, so filling the box from state is
                // not handled as user typing.
                removeSearchIdTextWatcher()
                setSearchBoxText(brCode)
                addSearchIdTextWatcher()
                setRedeemButtonVisibility(TruBrokerFilterUtil.isDubaiPlatinumCardFilterSelected(filterModel))

                // The banner scroll callback is suppressed during the reload so resetting the
                // scroll state does not toggle the banner.
                try {
                    suppressBackBannerAgentsScrollCallback = true
                    agentsScrollListener.resetState()
                    clearBackBannerScrollHideTimer()
                    viewModel.onInitialLoad(filterModel)
                    updateBackBannerVisibility(filterModel)
                    logBrokerPlatinumRepConditionStatus(filterModel)

                    // The back click listener is bound and suppression lifted only after
                    // ON_INITIAL_LOAD_SCROLL_SUPPRESS_DELAY on the main thread. This posted task
                    // is not cancelled when a newer filter arrives.
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            // The listener captures this filterModel, so the remove-filter event
                            // logs the filter that was active when it was bound.
                            backBannerView?.setBackClickListener {
                                getParentFragmentManager()
                                    .setFragmentResult(
                                        TruBrokerConstants.TruBrokerKeys.BACK_BANNER_CLICK,
                                        Bundle()
                                    )
                                viewModel.truBrokerEventLogger.logRemoveFilter(filterModel)
                            }
                            suppressBackBannerAgentsScrollCallback = false
                        },
                        TruBrokerResultsFragment.ON_INITIAL_LOAD_SCROLL_SUPPRESS_DELAY
                    )
                    viewModel.logDpvImpressions(filterModel)
                } catch (e: Exception) {
                    EMLog.i("BackBanner", "Error calling onInitialLoad", e)
                    e.printStackTrace()
                }
            }
        }
        // distinctUntilChanged skips equal consecutive agent states, so the shimmer and visibility
        // updates run once per real change.
        launch {
            viewModel.agentsUiState
                .distinctUntilChanged()
                .collect {
                    EMLog.i("TruBroker", "TruBrokerFragment - Agents updated${it}")
                    // The total count and load flag are updated before the error check, so they
                    // are set even for an error state.
                    agentsScrollListener.setTotalAgentsItemCount(it.totalItemCount)
                    checkIfMobileBannerAdShouldBeAdded(it)
                    isLoadingMore = false
                    if (it.error != null)
                        return@collect

                    // Null items mean loading. A first page shows 3 agent shimmers and 2 agency
                    // shimmers and hides the other sections. Load-more only shows the footer
                    // indicator.
                    if (it.items == null) {
                        if (it.isLoadMore.not()) {
                            updateLoadingState(true)
                            getAgentShimmerAdapter().items = 3
                            getEndlessRecyclerScrollListener().setLoadMoreDisabled(true)
                            if (!FeatureFlags.ENABLE_AGENT_ACCORDION.isEnabled()) {
                                binding.rlAgencies.hide()
                                binding.rlPreviousAgents.hide()
                            }
                            binding.rlReps.hide()
                            getTruBrokerAgencyShimmerAdapter().items = 2
                            agenciesScrollListener.enableMoreIndicator = false
                        } else {
                            updateLoadingMoreState(true)
                        }
                    } else {
                        // Loaded first page: clear the shimmer and re-enable paging before showing
                        // sections.
                        if (it.isLoadMore.not()) {
                            EMLog.d(
                                "agentShimmerShow",
                                "setItems called with ${getAgentShimmerAdapter().itemCount}"
                            )
                            getAgentShimmerAdapter().items = 0
                            updateLoadingState(false)
                            getEndlessRecyclerScrollListener().setLoadMoreDisabled(false)
                            binding.search.search.show()
                            binding.rlAgents.show()
                            if (FeatureFlags.ENABLE_AGENT_ACCORDION.isEnabled().not()) {
                                binding.rlAgencies.show()
                                binding.rlPreviousAgents.show()
                            }
                            // Reps are shown when the state asks for them or when the carousel
                            // flag is on, whatever the state says.
                            if (it.shouldShowReps() || FeatureFlags.REPRESENTATIVE_CAROUSEL_ON_DPV.isEnabled())
                                binding.rlReps.show()
                        } else {
                            updateLoadingMoreState(isLoading = false)
                        }
                    }
                }
        }

        launch {
            viewModel.previousAgentsUiState
                .distinctUntilChanged()
                .collect {
                    EMLog.i("TruBroker", "TruBrokerFragment - PrevAgents updated${it}")
                    when (val result = it.result) {
                        is Resource.LoadingState.Success -> {
                            val data = result.data
                            // Because && binds tighter than ||, the section hides on an empty
                            // first page or whenever totalCount is 0.
                            if (data.agents.isNullOrEmpty() && data.isLoadMore.not() ||
                                data.totalCount == 0
                            ) {
                                binding.rlPreviousAgents.gone()
                                return@collect
                            }
                            previousAgentsAdapter.submitLiveList(result.data.agents)
                            getEndlessRecyclerScrollListener().setTotalItemCountForPreviousAgents(
                                result.data.agents,
                                result.data.totalCount
                            )

                            isLoadingMore = false
                            if (result.data.isLoadMore) {
                                binding.prevAgentsShimmerLayout.shimmerLayout.gone()
                                getPrevAgentShimmerAdapter().items = 0
                            }
                            binding.rlPreviousAgents.show()
                        }

                        is Resource.LoadingState.Loading -> {
                            // Load-more adds one shimmer row. A first load disables paging and
                            // shows the full shimmer layout.
                            if (result.isLoadMore) {
                                getPrevAgentShimmerAdapter().items = 1
                            } else {
                                getEndlessRecyclerScrollListener()
                                    .setLoadMoreDisabled(true)
                                binding.prevAgentsShimmerLayout.shimmerLayout.visible()
                            }
                        }

                        is Resource.LoadingState.Failed -> {
                            ErrorHandlingUtil().handleNetworkError(
                                requireContext(),
                                viewModel.resourceProvider
                            )
                        }
                    }
                }
        }

        // collectLatest drops an unfinished agency update when a newer one arrives.
        launch {
            viewModel.agencyUiState
                .distinctUntilChanged()
                .collectLatest {
                    EMLog.i("TruBroker", "TruBrokerFragment - Agency updated${it}")
                    agenciesScrollListener.setTotalAgentsItemCount(it.totalItemCount)
                    if (it.error != null)
                        return@collectLatest
                    // Null items mean still loading. The agency shimmer stays as set by the agents
                    // collector or the scroll listener.
                    if (it.items == null) {
                        return@collectLatest
                    }
                    if (it.isLoadMore.not()) {
                        EMLog.d(
                            "agencyShimmerShow",
                            "setItems called with 0 agencyShow"
                        )
                        getTruBrokerAgencyShimmerAdapter().items = 0
                        binding.rlAgencies.show()
                        // The agencies_count string gets the total as text, for example 42 becomes
                        // "42".
                        binding.tvAgenciesInMbr.text = String.format(
                            binding.tvAgenciesInMbr.resources.getString(R.string.agencies_count),
                            "${it.totalItemCount}"
                        )
                    }
                    isLoadingMore = false
                }
        }

        launch {
            // Each ingest emission only re-evaluates whether endless scroll is allowed, using the
            // current filter value.
            viewModel.ingestMetricsFlow.collectLatest {
                agentsScrollListener.setEndlessScrollEnable(
                    TruBrokerFilterUtil.shouldEnableScroll(
                        viewModel.filterState.value
                    )
                )
            }
        }

        launch {
            viewModel.storiesMasterModel
                .collectLatest { masterModel ->
                    EMLog.d("stories_agent", " masterModel item collected $masterModel")
                    // The flag is checked on each emission, and the agent data is read as a
                    // snapshot at that moment.
                    if (FeatureFlags.IS_BROKER_STORIES_ENABLED.isEnabled()) {
                        val agentsDataModel = viewModel.agentDataFlow.value
                        setStoriesMasterModel(masterModel, agentsDataModel)
                    }
                }
        }
    }
