package com.ixrotor.main.trubroker.presentation.fragments

import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.ixrotor.main.adapters.LayoutCountAdapter
import com.ixrotor.main.trubroker.TruBrokerActivity
import com.ixrotor.main.trubroker.presentation.models.enums.Emirate
import com.ixrotor.main.trubroker.presentation.models.enums.PurposeType
import com.ixrotor.main.trubroker.presentation.models.enums.TruBrokerType
import com.ixrotor.main.utils.ErrorStateView
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TruBrokerHomeFragment : BaseFragment() {

    private val viewModel by viewModels<TruBrokerHomeViewModel>()

    private lateinit var errorHelper: ErrorStateView

    private lateinit var rgAgentAgency: RadioGroup
    private lateinit var rbAgents: RadioButton
    private lateinit var rbAgencies: RadioButton
    private lateinit var rgPurpose: RadioGroup
    private lateinit var rbBuy: RadioButton
    private lateinit var rbRent: RadioButton
    private lateinit var rgCity: RadioGroup
    private lateinit var rbDubai: RadioButton
    private lateinit var rbAbuDhabi: RadioButton
    private lateinit var tvViewAllItems: TextView
    private lateinit var flViewAllItems: FrameLayout
    private lateinit var rvFeaturedAgents: RecyclerView
    private lateinit var rvFeaturedAgencies: RecyclerView
    private lateinit var grpAgents: View
    private lateinit var grpAgencies: View

    private val featuredAgentShimmerAdapter by lazy {
        LayoutCountAdapter(R.layout.view_holder_tru_broker_agency_shimmer).apply {
            // Six placeholder rows are shown at creation so the agents list has a loading look
            // before the first result.
            setItems(6)
        }
    }

    private val featuredAgentResultAdapter by lazy {
        AgentAgencyListAdapter(isAgent = true)
    }

    private val featuredAgencyShimmerAdapter by lazy {
        LayoutCountAdapter(R.layout.view_holder_tru_broker_agency_shimmer)
    }

    private val featuredAgencyResultAdapter by lazy {
        // Tapping an agency opens its detail screen only when the host is a TruBrokerActivity, but
        // the profile-view event is logged either way with the tapped position.
        AgentAgencyListAdapter(isAgent = false) { agencyModel, position ->
            (activity as? TruBrokerActivity)?.openTruBrokerAgencyDetailFragment(agencyModel)
            viewModel.truBrokerEventLogger.logViewAgencyProfileEvent(position)
        }
    }

    private val locationListAdapter by lazy {
        LocationListAdapter({ it.titleLang1 }) {
            updateLocation(it)
        }
    }

    // Collects the home state and the featured agents and agencies while the fragment is started.
    private fun observeViewModel() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest drops an unfinished UI update when a newer state arrives, so
                    // only the latest type, purpose and city are applied.
                    viewModel.truBrokerHomeState.collectLatest { state ->
                        rgAgentAgency.setOnCheckedChangeListener(null)
                        rgAgentAgency.check(
                            when (state.type) {
                                TruBrokerType.AGENTS -> rbAgents.id
                                TruBrokerType.AGENCIES -> rbAgencies.id
                            }
                        )
                        rgAgentAgency.setOnCheckedChangeListener(truBrokerTypeChangeListener)

                        // Same detach-check-reattach pattern as above, so restoring the purpose
                        // from state is not treated as a user choice.
                        rgPurpose.setOnCheckedChangeListener(null)
                        rgPurpose.check(
                            when (state.purpose) {
                                PurposeType.BUY -> rbBuy.id
                                PurposeType.RENT -> rbRent.id
                            }
                        )
                        rgPurpose.setOnCheckedChangeListener(purposeChangeListener)

                        rgCity.setOnCheckedChangeListener(null)
                        rgCity.check(
                            when (state.location) {
                                Emirate.DUBAI -> rbDubai.id
                                Emirate.ABU_DHABI -> rbAbuDhabi.id
                                else -> -1
                            }
                        )
                        rgCity.setOnCheckedChangeListener(cityChangeListener)

                        tvViewAllItems.text = if (state.type == TruBrokerType.AGENTS) {
                            getString(R.string.view_all_tru_brokers)
                        } else {
                            getString(R.string.view_featured_agencies)
                        }
                        updateUi(state.type)
                    }
                }
                launch {
                    viewModel.featuredAgents.collect { result ->
                        if (result == null) return@collect
                        val isError = result is ApiError
                        rvFeaturedAgents.isVisible = !isError
                        errorHelper.toggleErrorVisibility(isError)
                        // The agents group is shown only while the agents tab is checked, so a
                        // result arriving for the hidden tab does not reveal its group.
                        grpAgents.isVisible = !isError && rbAgents.isChecked
                        when (result) {
                            is ApiLoading -> {
                                flViewAllItems.isVisible = false
                                // Clearing the results and restoring six shimmer rows is posted to
                                // the list's message queue, so it runs after the current layout
                                // pass rather than during it.
                                rvFeaturedAgents.post {
                                    featuredAgentResultAdapter.addData(emptyList())
                                    featuredAgentShimmerAdapter.setItems(6)
                                }
                            }
                            is ApiError -> {
                                result.error?.let { errorHelper.displayError(it) }
                            }
                            is ApiSuccess -> {
                                // Results are set immediately, but hiding the shimmer and showing
                                // "view all" are posted, so the shimmer rows are removed after the
                                // new data is in place.
                                featuredAgentResultAdapter.addData(result.data.agents)
                                rvFeaturedAgents.post {
                                    featuredAgentShimmerAdapter.setItems(0)
                                    flViewAllItems.isVisible = true
                                }
                            }
                        }
                    }
                }
                launch {
                    viewModel.featuredAgencies.collect { result ->
                        if (result == null) return@collect
                        val isError = result is ApiError
                        rvFeaturedAgencies.isVisible = !isError
                        errorHelper.toggleErrorVisibility(isError)
                        // As with agents, the agencies group follows the checked tab as well as
                        // the error state.
                        grpAgencies.isVisible = !isError && rbAgencies.isChecked
                        when (result) {
                            is ApiLoading -> {
                                // On loading, only the "view all" row is hidden; the agency
                                // shimmer is not refilled here, since its adapter starts with no
                                // items.
                                flViewAllItems.isVisible = false
                            }
                            is ApiError -> {
                                result.error?.let { errorHelper.displayError(it) }
                            }
                            is ApiSuccess -> {
                                // Unlike the agents branch, the shimmer is cleared first and the
                                // data is added in a posted block; the true flag passed to addData
                                // is kept as given.
                                featuredAgencyShimmerAdapter.setItems(0)
                                rvFeaturedAgencies.post {
                                    featuredAgencyResultAdapter.addData(result.data.agencies, true)
                                    flViewAllItems.isVisible = true
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
