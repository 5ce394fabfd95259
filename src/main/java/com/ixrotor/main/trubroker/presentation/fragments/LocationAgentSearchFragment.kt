/*
 * Runs a search screen where the user picks a location, agent or agency before moving on to the
 * broker listing screens. Before any text is typed, a scroll area shows chip lists of recent
 * locations, popular locations and either recent agents or recent agencies, chosen by the
 * agent-tab flag read from the arguments. Typing hides that area and asks AgentAgencyViewModel for
 * matches, which arrive through flows collected in setObservers and fill one vertical result list.
 * Clearing the text restores the chip sections from the view model's current values. Each pick
 * reaches onLocationClick, onAgentClick or onAgencyClick, which save it as recent, log it, open
 * the matching TruBroker screen and then leave this screen.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.transition.TransitionInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.ixrotor.main.adapters.TruBrokerSearchAdapter
import com.ixrotor.main.trubroker.TruBrokerActivity
import com.ixrotor.main.trubroker.presentation.adapters.SimpleChipAdapter
import com.ixrotor.main.trubroker.presentation.models.TruBrokerFilterModel
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel
import com.ixrotor.main.trubroker.presentation.models.enums.CategoryType
import com.ixrotor.main.trubroker.presentation.models.enums.PurposeType
import com.ixrotor.main.trubroker.presentation.models.enums.ListingType as TruBrokerType
import com.ixrotor.main.trubroker.presentation.viewmodels.AgentAgencyViewModel
import com.ixrotor.main.utils.ErrorStateView
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.util.InsetHelper
import com.talrinia.common.util.Utils
import com.talrinia.common.util.setSafeClickListener
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import kotlinx.coroutines.launch

/**
 * Acts as the listener of the search result adapter, so taps on result rows and taps on chips end
 * in the same click handlers below.
 */
class LocationAgentSearchFragment :
    BaseFragment<AgentAgencyViewModel, ViewDataBinding>(),
    TruBrokerSearchAdapter.AdapterListener {

    private lateinit var etLocation: EditText
    private lateinit var cancelBtn: ImageView
    private lateinit var nestedScrollView: NestedScrollView
    private lateinit var tvRecentLocations: TextView
    private lateinit var rvRecentLocations: RecyclerView
    private lateinit var divRecentLocations: View
    private lateinit var tvRecentAgencies: TextView
    private lateinit var rvRecentAgencies: RecyclerView
    private lateinit var tvPopularLocations: TextView
    private lateinit var rvPopularLocations: RecyclerView
    private lateinit var divPopularLocations: View
    private lateinit var tvRecentAgents: TextView
    private lateinit var rvRecentAgents: RecyclerView
    /**
     * These initial values hold only until onCreate reads the arguments.
     */
    private var isPurposeSale = true
    private var isAgentTabSelected = true
    private var isFromTruBroker = true
    private lateinit var errorHelper: ErrorStateView
    private lateinit var rvLocationAgent: RecyclerView
    /**
     * Created on first access in onViewCreated, with this fragment as listener, so taps on results
     * come back through the AdapterListener methods below.
     */
    private val agentLocationsAdapter: TruBrokerSearchAdapter by lazy {
        TruBrokerSearchAdapter(this)
    }
    /**
     * The chip adapters start empty and get their items from updateItems in the collectors. Each
     * takes a bound reference to a click handler, so chips and result rows share one path.
     */
    private val recentlySearchedLocationsAdapter: RecentLocationsAdapter by lazy {
        RecentLocationsAdapter(emptyList(), ::onLocationClick)
    }
    private val popularLocationsAdapter: PopularLocationsAdapter2 by lazy {
        PopularLocationsAdapter2(emptyList(), ::onLocationClick)
    }
    private val recentlySearchedAgentsAdapter: RecentAgentsAdapter by lazy {
        RecentAgentsAdapter(emptyList(), ::onAgentClick)
    }
    private val recentlySearchedAgenciesAdapter: RecentAgenciesAdapter by lazy {
        RecentAgenciesAdapter(emptyList(), ::onAgencyClick)
    }

    companion object {

        /**
         * onCreate must read the same keys that getInstance writes.
         */
        const val PURPOSE = "purpose"
        const val AGENT_TAB_SELECTED = "agent_tab_selected"
        const val IS_FROM_TRU_BROKER = "is_from_tru_broker"
        /**
         * Packs the three flags into the fragment arguments so they survive re-creation. A purpose
         * of true means sale and false means rent, as the click handlers read it.
         */
        fun getInstance(purpose: Boolean, isAgentTabSelected: Boolean, isFromTruBroker: Boolean): LocationAgentSearchFragment {
            val fragment = LocationAgentSearchFragment()
            fragment.arguments = bundleOf(
                PURPOSE to purpose,
                AGENT_TAB_SELECTED to isAgentTabSelected,
                IS_FROM_TRU_BROKER to isFromTruBroker
            )
            return fragment
        }
    }

    /**
     * Draws under a transparent status bar and always asks for light status bar content, whatever
     * colour is passed in.
     */
    override fun getStatusBarBgColor() = com.talrinia.login.R.color.transparent

    override fun isStatusBarContentLight(bgColor: Int) = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key falls back to true, but missing arguments give false. A bundle without
        // PURPOSE yields true, while null arguments turn the call into null, and ?: then gives
        // false.
        isPurposeSale = arguments?.getBoolean(PURPOSE, true) ?: false
        isAgentTabSelected = arguments?.getBoolean(AGENT_TAB_SELECTED, true) ?: false
        isFromTruBroker = arguments?.getBoolean(IS_FROM_TRU_BROKER, true) ?: false
    }

    override fun onDestroy() {
        // Hides the keyboard tied to the search field before the fragment goes away.
        Utils.hideSoftKeyboard(etLocation)
        super.onDestroy()
    }

    override fun getViewModel() = AgentAgencyViewModel::class.java

    override fun getLayoutRes() = R.layout.fragment_location_agent_agency_search

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the platform move transition for shared elements entering this screen.
        sharedElementEnterTransition = TransitionInflater.from(requireContext())
            .inflateTransition(android.R.transition.move)
        InsetHelper.applyInsetPadding(view, true, true, true, false)
        cancelBtn = view.findViewById(R.id.iv_close)
        etLocation = view.findViewById(R.id.et_search)
        rvLocationAgent = view.findViewById(R.id.recycler_location_agent)
        nestedScrollView = view.findViewById(R.id.nested_scroll_container)
        tvRecentLocations = view.findViewById(R.id.tv_recent_search)
        rvRecentLocations = view.findViewById(com.talrinia.pm.R.id.rv_recent_locations)
        divRecentLocations = view.findViewById(com.talrinia.pm.R.id.divider_recents)

        tvPopularLocations = view.findViewById(R.id.tv_popular_search)
        rvPopularLocations = view.findViewById(com.talrinia.pm.R.id.rv_popular_locations)
        divPopularLocations = view.findViewById(R.id.divider_popular)

        tvRecentAgents = view.findViewById(R.id.tv_recent_search_agent)
        rvRecentAgents = view.findViewById(R.id.rv_recent_search_agent)
        // The result list is a plain vertical list. The four chip lists below use Flexbox rows
        // that wrap chips onto new lines.
        rvLocationAgent.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        rvLocationAgent.adapter = agentLocationsAdapter

        tvRecentAgencies = view.findViewById(R.id.tv_recent_search_agency)
        rvRecentAgencies = view.findViewById(R.id.rv_recent_search_agency)

        rvRecentLocations.layoutManager = FlexboxLayoutManager(requireContext(), FlexDirection.ROW, FlexWrap.WRAP)
        rvRecentLocations.adapter = recentlySearchedLocationsAdapter

        rvPopularLocations.layoutManager = FlexboxLayoutManager(requireContext(), FlexDirection.ROW, FlexWrap.WRAP)
        rvPopularLocations.adapter = popularLocationsAdapter

        rvRecentAgents.layoutManager = FlexboxLayoutManager(requireContext(), FlexDirection.ROW, FlexWrap.WRAP)
        rvRecentAgents.adapter = recentlySearchedAgentsAdapter

        rvRecentAgencies.layoutManager = FlexboxLayoutManager(requireContext(), FlexDirection.ROW, FlexWrap.WRAP)
        rvRecentAgencies.adapter = recentlySearchedAgenciesAdapter

        errorHelper = ErrorStateView(requireContext(), view.findViewById(R.id.error_view_helper_rev_1))

        // Starts loading the suggestion data. Only the recent agents or the recent agencies are
        // fetched, matching the tab, so only one of those two flows is filled by this screen.
        viewModel.fetchRecentlySearchedLocations()
        viewModel.getLocations()
        if (isAgentTabSelected) {
            viewModel.fetchRecentlySearchedAgents()
        } else {
            viewModel.fetchRecentlySearchedAgencies()
        }

        // The close icon pops back through the dispatcher instead of calling handleBackPress, so
        // it never finishes the activity.
        cancelBtn.setSafeClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        // The hint follows the tab chosen in the arguments.
        etLocation.hint = if (isAgentTabSelected)
            getString(R.string.home_agent_tab_search_hint)
        else
            getString(R.string.tru_broker_agency_search_hint)
        etLocation.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs after each edit. Any non-empty text, even one character, switches to result
            // mode, and empty or null text switches back to suggestion mode.
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    // Hides every suggestion section and the scroll container before querying. The
                    // results come back later through the collectors in setObservers.
                    toggleRecentLocationSection(false)
                    if (isAgentTabSelected) {
                        toggleRecentAgentsSection(false)
                    } else {
                        toggleRecentAgenciesSection(false)
                    }
                    togglePopularSection(false)
                    nestedScrollView.visibility = View.GONE
                    if (isAgentTabSelected) {
                        viewModel.getLocationsAndAgentsFromAlgolia(s.toString())
                    } else {
                        viewModel.getLocationsAndAgenciesFromAlgolia(s.toString())
                    }
                } else {
                    // Each section is restored from the view model's current value, since a
                    // collector runs only when its flow emits and clearing the text makes no flow
                    // emit.
                    toggleRecentLocationSection(viewModel.recentLocationsResult.value.isNotEmpty())
                    if (isAgentTabSelected) {
                        toggleRecentAgentsSection(viewModel.recentlySearchedAgents.value.isNotEmpty())
                    } else {
                        toggleRecentAgenciesSection(viewModel.recentlySearchedAgencies.value.isNotEmpty())
                    }
                    togglePopularSection(viewModel.popularLocationsResult.value.isNotEmpty())
                    // INVISIBLE keeps the list's layout space. The adapter is given an empty list
                    // so old results are not shown when typing starts again.
                    rvLocationAgent.visibility = View.INVISIBLE
                    nestedScrollView.visibility = View.VISIBLE
                    agentLocationsAdapter.addData(emptyList())

                }
            }
        })
        // Observers are attached last, after every view field and adapter the collectors touch has
        // been set.
        setObservers()
    }

    private fun setObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // With CREATED, collection runs for as long as the fragment's view exists, not
            // only while visible. It restarts if the lifecycle drops below CREATED and comes back.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Each collect suspends its coroutine until the flow ends, so every flow gets its
                // own child launch and all six are collected side by side.
                launch {
                    // Agent search results. Loading only reveals the list, which keeps its
                    // previous rows until a success hands new data to the adapter.
                    viewModel.locationsAndAgentsResult.collect { response ->
                        when (response) {
                            is ApiLoading -> {
                                rvLocationAgent.visibility = View.VISIBLE
                            }

                            is ApiSuccess -> {
                                errorHelper.toggleErrorVisibility(false)
                                // The success data is cast to List<Any> to match what addData
                                // takes.
                                agentLocationsAdapter.addData(response.data as List<Any>)
                            }

                            is ApiError -> {
                                // On error the list is hidden and emptied and the error view is
                                // shown with its action button hidden, so no action is offered
                                // from here.
                                rvLocationAgent.visibility = View.INVISIBLE
                                agentLocationsAdapter.addData(emptyList())
                                errorHelper.displayError(response.error!!)
                                errorHelper.toggleActionButtonVisibility(false)
                            }
                        }
                    }
                }
                launch {
                    // Agency search results are handled the same way and feed the same adapter.
                    // Which of the two flows gets new results depends on the search the watcher
                    // started for the tab.
                    viewModel.locationsAndAgenciesResult.collect { response ->
                        when (response) {
                            is ApiLoading -> {
                                rvLocationAgent.visibility = View.VISIBLE
                            }

                            is ApiSuccess -> {
                                errorHelper.toggleErrorVisibility(false)
                                agentLocationsAdapter.addData(response.data as List<Any>)
                            }

                            is ApiError -> {
                                rvLocationAgent.visibility = View.INVISIBLE
                                agentLocationsAdapter.addData(emptyList())
                                errorHelper.displayError(response.error!!)
                                errorHelper.toggleActionButtonVisibility(false)
                            }
                        }
                    }
                }
                launch {
                    // A non-empty list shows the section and fills the chips. An empty list only
                    // hides the section and leaves the old chips in the adapter.
                    viewModel.recentLocationsResult.collect { result ->
                        if (result.isNotEmpty()) {
                            toggleRecentLocationSection(true)
                            recentlySearchedLocationsAdapter.updateItems(result)
                        } else {
                            toggleRecentLocationSection(false)
                        }
                    }
                }
                launch {
                    // Popular locations follow the same show-or-hide rule as the recent ones.
                    viewModel.popularLocationsResult.collect { result ->
                        if (result.isNotEmpty()) {
                            togglePopularSection(true)
                            popularLocationsAdapter.updateItems(result)
                        } else {
                            togglePopularSection(false)
                        }
                    }
                }
                launch {
                    // Recent agents and recent agencies are both collected regardless of the tab,
                    // although onViewCreated fetched only one of them.
                    viewModel.recentlySearchedAgents.collect { result ->
                        if (result.isNotEmpty()) {
                            toggleRecentAgentsSection(true)
                            recentlySearchedAgentsAdapter.updateItems(result)
                        } else {
                            toggleRecentAgentsSection(false)
                        }
                    }
                }
                launch {
                    viewModel.recentlySearchedAgencies.collect { result ->
                        if (result.isNotEmpty()) {
                            toggleRecentAgenciesSection(true)
                            recentlySearchedAgenciesAdapter.updateItems(result)
                        } else {
                            toggleRecentAgenciesSection(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Recent locations have a divider. The agent and agency sections below have none.
     */
    private fun toggleRecentLocationSection(show: Boolean) {
        tvRecentLocations.visibility = if (show) View.VISIBLE else View.GONE
        rvRecentLocations.visibility = if (show) View.VISIBLE else View.GONE
        divRecentLocations.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun toggleRecentAgenciesSection(show: Boolean) {
        tvRecentAgencies.visibility = if (show) View.VISIBLE else View.GONE
        rvRecentAgencies.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun toggleRecentAgentsSection(show: Boolean) {
        tvRecentAgents.visibility = if (show) View.VISIBLE else View.GONE
        rvRecentAgents.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The header and list follow show, but the divider does not. With show false and two recent
     * agents on the agent tab, the header and list are GONE while the divider is VISIBLE.
     */
    private fun togglePopularSection(show: Boolean) {
        tvPopularLocations.visibility = if (show) View.VISIBLE else View.GONE
        rvPopularLocations.visibility = if (show) View.VISIBLE else View.GONE
        // Reads the current value of whichever recent flow matches the tab.
        val areRecentAgentsEmpty = if (isAgentTabSelected) {
            viewModel.recentlySearchedAgents.value.isEmpty()
        } else {
            viewModel.recentlySearchedAgencies.value.isEmpty()
        }
        // The divider depends only on whether recent agents/agencies are listed
        divPopularLocations.visibility = if (!areRecentAgentsEmpty) View.VISIBLE else View.GONE
    }

    /**
     * When the screen was opened from the TruBroker flow, it pops back onto that flow. Otherwise
     * the whole host activity is finished.
     */
    private fun handleBackPress() {
        if (isFromTruBroker) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        } else {
            activity?.finish()
        }
    }

    /**
     * Saves the location as recent and logs it with the purpose slug and the location title. Then
     * it opens the filter screen before leaving this one.
     */
    override fun onLocationClick(location: LocationInfo) {
        viewModel.saveTruBrokerRecentLocations(location)
        viewModel.logAgentTabLocationCLickEvent((if (isPurposeSale) PurposeEnum.for_sale else PurposeEnum.to_rent).slug, location.titleLang1)
        // The filter starts from fixed residential categories with completion status ALL and only
        // the picked location. The listing type and purpose come from the two flags, and the last
        // three lists are passed empty.
        TruBrokerActivity.openTruBrokerFilterFragment(
            requireContext(),
            TruBrokerFilterModel(
                if (isAgentTabSelected) TruBrokerType.AGENTS else TruBrokerType.AGENCIES,
                if (isPurposeSale) PurposeType.BUY else PurposeType.RENT,
                CategoryType.ResidentialCategory.RESIDENTIAL,
                CategoryType.RentCategoryType.RESIDENTIAL_LONG_TERM,
                CompletionStatusEnum.ALL,
                listOf(location),
                emptyList(),
                emptyList(),
                emptyList()
            )
        )
        // Leaving runs only after the next screen has been started with requireContext, while the
        // fragment is still attached.
        handleBackPress()
    }

    override fun onAgencyClick(agency: TruBrokerListingModel.AgencyModel2) {
        // The agency is saved wrapped in a one-item list, and the detail screen is opened by its
        // externalId.
        viewModel.saveRecentlySearchedAgencies(listOf(agency))
        viewModel.logFindMyAgentAgencyCLickEvent(agency.name)
        TruBrokerActivity.openAgencyDetail(requireContext(), agency.externalId)
        handleBackPress()
    }

    override fun onAgentClick(agent: TruBrokerListingModel.BrokerModel) {
        viewModel.saveRecentlySearchedAgents(listOf(agent))
        // Unlike the other click logs, this one also passes isFromTruBroker. The agent is saved as
        // a one-item list and opened by externalId.
        viewModel.logAgentTabAgentCLickEvent((if (isPurposeSale) PurposeEnum.for_sale else PurposeEnum.to_rent).slug, agent.name, isFromTruBroker)
        TruBrokerActivity.openAgentDetail(requireContext(), agent.externalId)
        handleBackPress()
    }

    /**
     * Each chip adapter only chooses the text shown on a chip. Locations show titleLang1.
     */
    private class RecentLocationsAdapter(
        items: List<LocationInfo>,
        onClick: (LocationInfo) -> Unit
    ) : SimpleChipAdapter<LocationInfo>(items, onClick) {
        override fun getDisplayText(item: LocationInfo): String {
            return item.titleLang1
        }
    }

    /**
     * Shows the same text as RecentLocationsAdapter, but as a separate type bound to the popular
     * list.
     */
    private class PopularLocationsAdapter2(
        items: List<LocationInfo>,
        onClick: (LocationInfo) -> Unit
    ) : SimpleChipAdapter<LocationInfo>(items, onClick) {
        override fun getDisplayText(item: LocationInfo): String {
            return item.titleLang1
        }
    }

    /**
     * Agent chips show the agent's name.
     */
    private class RecentAgentsAdapter(
        items: List<TruBrokerListingModel.BrokerModel>,
        onClick: (TruBrokerListingModel.BrokerModel) -> Unit
    ) : SimpleChipAdapter<TruBrokerListingModel.BrokerModel>(items, onClick) {
        override fun getDisplayText(item: TruBrokerListingModel.BrokerModel): String {
            return item.name
        }
    }

    /**
     * Agency chips show the agency's name.
     */
    private class RecentAgenciesAdapter(
        items: List<TruBrokerListingModel.AgencyModel2>,
        onClick: (TruBrokerListingModel.AgencyModel2) -> Unit
    ) : SimpleChipAdapter<TruBrokerListingModel.AgencyModel2>(items, onClick) {
        override fun getDisplayText(item: TruBrokerListingModel.AgencyModel2): String {
            return item.name
        }
    }

}
