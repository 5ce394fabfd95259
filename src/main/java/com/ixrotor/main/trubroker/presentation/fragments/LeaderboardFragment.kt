/*
 * Shows a leaderboard of agents with filters for location, purpose, category and completion
 * status, passing the user's choices to AgentsListViewModel and drawing the state it emits.
 * onCreate seeds the view model with the agent and filters from the arguments. onViewCreated binds
 * the views and then starts three collectors: one redraws the filter controls, one drives results,
 * shimmer, view-more button and errors for the first and later pages, and one adds earlier entries
 * after a pull-to-refresh. The collectors share viewModel.isInitialLoad, which is cleared after
 * the first successful page. A ConcatAdapter stacks results, a view-more button and shimmer
 * placeholders.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.ixrotor.main.adapters.LayoutCountAdapter
import com.ixrotor.main.locations.ui.activity.AddLocationActivityRevision1
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.trubroker.TruBrokerActivity
import com.ixrotor.main.trubroker.domain.events.EventBundleProvider
import com.ixrotor.main.trubroker.presentation.adapters.AgentLeaderboardAdapter2
import com.ixrotor.main.trubroker.presentation.adapters.ButtonAdapter
import com.ixrotor.main.trubroker.presentation.bottomsheets.CategorySelectionBottomSheet
import com.ixrotor.main.trubroker.presentation.bottomsheets.CompletionStatusBottomSheet
import com.ixrotor.main.trubroker.presentation.models.TruBrokerFilterModel
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel
import com.ixrotor.main.trubroker.presentation.models.enums.PurposeType
import com.ixrotor.main.trubroker.presentation.viewmodels.AgentsListViewModel
import com.ixrotor.main.trubroker.presentation.views.RefreshHeaderView
import com.ixrotor.main.utils.ErrorStateView
import com.ixrotor.main.views.custom.RecyclerRefreshLayout
import com.talrinia.browselisting.enums.AgentBadgeTypeEnum
import com.talrinia.browselisting.ui.TruBrokerInfoBottomSheet
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.util.CustomErrorSnackHelper
import com.talrinia.common.util.InsetHelper
import com.talrinia.common.util.setSafeClickListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Views are lateinit and bound in initUi, so any code touching them must run after onViewCreated
 * has called initUi.
 */
class LeaderboardFragment : BaseFragment<AgentsListViewModel, ViewDataBinding>() {

    lateinit var rvLeaderboard: RecyclerView
    private lateinit var ivNoPoints: ImageView
    private lateinit var tvNoPoints: TextView
    private lateinit var tvHowToTruPoints: TextView

    private lateinit var ivBack: ImageView
    var tvSelectLocation: TextView? = null
    lateinit var rgPurpose: RadioGroup
    lateinit var rbBuy: RadioButton
    lateinit var rbRent: RadioButton
    lateinit var tvCategory: TextView
    lateinit var tvCompletionStatus: TextView

    lateinit var swipeRefresh: RecyclerRefreshLayout

    lateinit var errorHelper: ErrorStateView

    private lateinit var customErrorSnackHelper: CustomErrorSnackHelper

    /**
     * The first callback opens the agent detail screen and logs a profile view only when the
     * broker is not the current user, per isItMe. The second opens the earn-more-points screen
     * only for the current user, passing that broker's name and emirate. The third opens the badge
     * sheet and logs the click with the "leaderboard" section.
     */
    private val agentLeaderboardResultsAdapter by lazy {
        AgentLeaderboardAdapter2(
            { broker ->
                if (!viewModel.isItMe(broker)) {
                    (activity as? TruBrokerActivity)?.openTruBrokerAgentDetailFragment(broker)
                    viewModel.truBrokerEventLogger.logViewAgentProfileEvent(
                        broker.externalId, broker.isTruBroker
                    )
                }
            },
            { broker ->
                if (viewModel.isItMe(broker)) {
                    (activity as? TruBrokerActivity)?.openEarnMoreTruPointsFragment(
                        broker.name, broker.activeInEmirate
                    )
                }
            },
            { broker, badgeType ->
                openAgentBadgeBottomSheet(broker, badgeType)
                viewModel.truBrokerEventLogger.logBadgeClickEvent(
                    badgeType.eventValue, "leaderboard"
                )
            })
    }

    /**
     * The view-more button asks for the next page using the current result count as the offset, so
     * after 20 agents it calls loadMoreAgents(20).
     */
    private val singleButtonAdapter by lazy {
        ButtonAdapter(R.layout.view_holder_view_more_button) {
            viewModel.loadMoreAgents(agentLeaderboardResultsAdapter.itemCount)
        }
    }

    /**
     * Starts with 5 placeholder rows. The leaderboardAgents collector then sets 5 rows for a first
     * load, 2 for a later page and 0 once data or an error arrives.
     */
    private val agentLeaderboardShimmerAdapter by lazy {
        LayoutCountAdapter(R.layout.view_holder_leaderboard_entry_shimmer).apply {
            items = 5
        }
    }

    /**
     * Order matters: results come first, then the button, then the shimmer, so paging placeholders
     * appear under the existing rows. The button is removed and re-added as paging allows. A
     * re-added adapter goes to the end, after the shimmer, which has 0 rows at those points.
     */
    val agentLeaderboardAdapter by lazy {
        ConcatAdapter(
            agentLeaderboardResultsAdapter,
            singleButtonAdapter,
            agentLeaderboardShimmerAdapter
        )
    }

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is created.
     */
    private val leaderboardSelectLocationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            // On API 33 and above the typed overload is used; older versions fall back to the
            // deprecated untyped call. A missing intent or list becomes an empty list.
            val addedLocations = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.data?.getParcelableArrayListExtra(
                    "added_locations", LocationInfo::class.java
                )?.toList().orEmpty()
            else @Suppress("DEPRECATION") it.data?.getParcelableArrayListExtra<LocationInfo>(
                "added_locations"
            )?.toList().orEmpty()
            // Only the first returned location is kept. With none, the leaderboard location filter
            // is cleared by passing an empty list.
            val selectedLocation = addedLocations.firstOrNull()
            if (selectedLocation != null) {
                viewModel.updateLeaderboardLocation(listOf(selectedLocation))
            } else {
                viewModel.updateLeaderboardLocation(emptyList())
            }
            // The location title is logged wrapped in semicolons, so title X is sent as ";X;" and
            // no location as ";;".
            viewModel.truBrokerEventLogger.logLocationSelectEvent(";${addedLocations.firstOrNull()?.titleLang1 ?: ""};", "leaderboard")
        }

    /**
     * Lazy so that the same listener instance can be detached and reattached by the filters
     * collector. The event is logged even when checkedId matches neither button.
     */
    private val purposeChangeListener by lazy {
        RadioGroup.OnCheckedChangeListener { _, checkedId ->
            if (checkedId == rbBuy.id)
                viewModel.updateLeaderboardPurpose(PurposeType.BUY)
            else if (checkedId == rbRent.id)
                viewModel.updateLeaderboardPurpose(PurposeType.RENT)
            viewModel.truBrokerEventLogger.logLeaderboardPurposeAndTypeSelectEvent(
                viewModel.getSelectedPurpose(), viewModel.getSelectedCategory()
            )
        }
    }

    private fun attachCollectors() {
        viewLifecycleOwner.lifecycleScope.launch {
            // With CREATED, the collectors run for the whole life of the view and are cancelled
            // when the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.leaderboardFilters.collectLatest {
                        // Several locations would be shown comma-separated, although the picker
                        // returns at most one.
                        tvSelectLocation?.text = it.locations.joinToString { it.titleLang1 }

                        // The listener is detached while the radio buttons are set from state.
                        // Otherwise these programmatic checks would call updateLeaderboardPurpose
                        // and log a selection event, feeding the filter flow back into itself.
                        rgPurpose.setOnCheckedChangeListener(null)
                        rbBuy.isChecked = it.purpose == PurposeType.BUY
                        rbRent.isChecked = it.purpose == PurposeType.RENT
                        rgPurpose.setOnCheckedChangeListener(purposeChangeListener)

                        // Buy and rent keep separate category choices, and the one shown follows
                        // the current purpose.
                        tvCategory.text = if (it.purpose == PurposeType.BUY)
                            getString(it.categoryTypeBuy.title) else getString(it.categoryTypeRent.title)

                        tvCompletionStatus.text = getString(it.completionStatus.displayText)
                    }
                }

                launch {
                    // Null means no earlier page has been requested yet, so nothing is drawn.
                    viewModel.previousLeaderboardAgents.collectLatest { result ->
                        result ?: return@collectLatest

                        swipeRefresh.isRefreshing = result is ApiLoading

                        if (result is ApiSuccess) {
                            // Pull-to-refresh stays enabled only while the view model reports more
                            // earlier entries.
                            swipeRefresh.isEnabled = viewModel.canLoadPreviousAgents()
                            agentLeaderboardResultsAdapter.addData(result.data.agents, false, true)
                            // After 100 ms the list is nudged 150 pixels upward once the earlier
                            // rows are added.
                            rvLeaderboard.postDelayed({ rvLeaderboard.smoothScrollBy(0, -150) }, 100)
                        }
                    }
                }

                launch {
                    viewModel.leaderboardAgents.collectLatest { result ->
                        when (result) {
                            is ApiLoading -> {
                                // A first load clears old rows and shows 5 placeholders. A later
                                // page keeps the rows and adds 2 placeholders under them.
                                if (viewModel.isInitialLoad) {
                                    agentLeaderboardResultsAdapter.submitList(emptyList())
                                    agentLeaderboardShimmerAdapter.items = 5
                                } else {
                                    agentLeaderboardShimmerAdapter.items = 2
                                }
                                // The button is hidden while loading so it cannot request the same
                                // page twice. The no-points message, the snack and the full-screen
                                // error are hidden as well.
                                agentLeaderboardAdapter.removeAdapter(singleButtonAdapter)
                                toggleNoTruPoints(false)
                                rvLeaderboard.visibility = View.VISIBLE
                                customErrorSnackHelper.hideSnack()
                                errorHelper.toggleErrorVisibility(false)
                            }

                            is ApiError -> {
                                // NO_DATA_RECEIVED ends the shimmer; on the initial load it is an
                                // empty leaderboard and shows the no-points message instead of an
                                // error, while later pages keep the agents shown. Other errors take
                                // over the whole screen only on the initial load. After that they
                                // show a snack and bring the view-more button back so the page can
                                // be retried.
                                if (result.error == ErrorResponseEnum.NO_DATA_RECEIVED) {
                                    agentLeaderboardShimmerAdapter.items = 0
                                    if (viewModel.isInitialLoad) {
                                        toggleNoTruPoints(true)
                                        rvLeaderboard.visibility = View.GONE
                                    }
                                } else {
                                    if (viewModel.isInitialLoad) {
                                        errorHelper.displayError(result.error!!)
                                    } else {
                                        customErrorSnackHelper.showSnack(getString(result.error!!.messageDetails))
                                        agentLeaderboardShimmerAdapter.items = 0
                                        agentLeaderboardAdapter.addAdapter(singleButtonAdapter)
                                    }
                                }
                            }

                            is ApiSuccess -> {
                                // isInitialLoad is passed so the adapter can tell a fresh list
                                // from an appended page.
                                agentLeaderboardResultsAdapter.addData(
                                    result.data.agents,
                                    viewModel.isInitialLoad
                                )
                                agentLeaderboardShimmerAdapter.items = 0

                                if (viewModel.isInitialLoad) {
                                    // Posted so the scroll runs after the new rows are laid out.
                                    rvLeaderboard.post {
                                        rvLeaderboard.scrollToPosition(0)
                                        val highlightedAgentIndex =
                                            viewModel.getHighlightedAgentPosition(result.data.agents)

                                        // Scrolls three rows past the highlighted agent so that
                                        // agent sits clear of the bottom edge, capped at the page
                                        // size. For example, index 10 scrolls to 13, and index 48
                                        // of 50 scrolls to 50. Index 0 is already visible, so no
                                        // scroll is made.
                                        if (highlightedAgentIndex != 0) {
                                            rvLeaderboard.postDelayed({
                                                rvLeaderboard.smoothScrollToPosition(
                                                    minOf(
                                                        highlightedAgentIndex + 3,
                                                        result.data.agents.size
                                                    )
                                                )
                                            }, 200)
                                        }
                                    }
                                }

                                // The button is shown only while the view model says more agents
                                // exist beyond the current count. Adding it when it is already
                                // present has no effect, because ConcatAdapter ignores duplicates.
                                if (!viewModel.canLoadMoreAgents(agentLeaderboardResultsAdapter.itemCount)) {
                                    agentLeaderboardAdapter.removeAdapter(singleButtonAdapter)
                                } else {
                                    agentLeaderboardAdapter.addAdapter(singleButtonAdapter)
                                }

                                swipeRefresh.isEnabled = viewModel.canLoadPreviousAgents()
                                // Cleared only here, so after a failed first load the retry is
                                // still treated as the initial load, with full shimmer and the
                                // full-screen error.
                                viewModel.isInitialLoad = false
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initUi(view: View) {
        // The back button id and the transparent color come from the login module's resources.
        ivBack = view.findViewById(com.talrinia.login.R.id.iv_back)
        ivBack.setSafeClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }

        tvSelectLocation = view.findViewById(R.id.tv_select_location)
        // The picker opens with the currently selected locations preselected. Its result arrives
        // in leaderboardSelectLocationLauncher.
        tvSelectLocation?.setSafeClickListener {
            openAddLocationActivity(
                leaderboardSelectLocationLauncher, viewModel.leaderboardFilters.value.locations
            )
        }

        rgPurpose = view.findViewById(R.id.rg_purpose)

        rbBuy = view.findViewById(R.id.rb_buy)
        // Each button swaps its own font, bold when checked and regular otherwise, so the tab
        // style follows every check change, including ones set by the filters collector.
        rbBuy.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) selectTab(rbBuy) else unselectTab(rbBuy)
        }

        rbRent = view.findViewById(R.id.rb_rent)
        rbRent.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) selectTab(rbRent) else unselectTab(rbRent)
        }

        tvCategory = view.findViewById(R.id.tv_category)
        // The sheet gets the current category, the default and the options. A choice updates the
        // filter and logs the purpose and category pair, as the purpose listener does.
        tvCategory.setSafeClickListener {
            CategorySelectionBottomSheet(
                requireContext(),
                viewModel.getSelectedCategory(),
                viewModel.getDefaultCategory(),
                viewModel.getCategoryOptions()
            ) {
                viewModel.updateLeaderboardCategory(it)
                viewModel.truBrokerEventLogger.logLeaderboardPurposeAndTypeSelectEvent(
                    viewModel.getSelectedPurpose(), viewModel.getSelectedCategory()
                )
            }.show()
        }

        tvCompletionStatus = view.findViewById(com.talrinia.pm.R.id.tv_completion_status)
        // Unlike the category sheet, a completion-status choice logs no event.
        tvCompletionStatus.setSafeClickListener {
            CompletionStatusBottomSheet(
                requireContext(),
                viewModel.getSelectedCompletionStatus(),
                viewModel.getDefaultCompletionStatus(),
                viewModel.getCompletionStatusOptions()
            ) {
                viewModel.updateLeaderboardCompletionStatus(it)
            }.show()
        }

        swipeRefresh = view.findViewById(R.id.swipe_refresh)
        // Pulling down loads agents ranked above the current page, not a reload. Results arrive
        // through previousLeaderboardAgents.
        swipeRefresh.setOnRefreshListener { viewModel.loadPreviousAgents() }
        swipeRefresh.setRefreshView(
            RefreshHeaderView(requireContext()), ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        // Disabled until a successful page reports that earlier entries exist.
        swipeRefresh.isEnabled = false

        rvLeaderboard = view.findViewById(R.id.rv_leaderboard)
        rvLeaderboard.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The adapter outlives the view because it is a lazy fragment field; onDestroyView
        // detaches it.
        rvLeaderboard.adapter = agentLeaderboardAdapter

        ivNoPoints = view.findViewById(R.id.iv_no_points)
        tvNoPoints = view.findViewById(R.id.tv_no_points_message)
        // Both messages are HTML resources rendered in compact mode.
        tvNoPoints.text = HtmlCompat.fromHtml(
            getString(com.talrinia.pm.R.string.you_have_not_earned_points), HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        tvHowToTruPoints = view.findViewById(R.id.tv_know_how_to_tru_points)
        tvHowToTruPoints.text = HtmlCompat.fromHtml(
            getString(com.talrinia.pm.R.string.know_how_to_tru_points), HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        // Opens the earn-more-points screen for the fragment's own agent and logs the click with
        // the "leaderboard" section.
        tvHowToTruPoints.setSafeClickListener {
            (activity as? TruBrokerActivity)?.openEarnMoreTruPointsFragment(
                viewModel.getAgentName(), viewModel.getAgentEmirate()
            )
            viewModel.truBrokerEventLogger.logEarnMorePointsEvent("leaderboard")
        }

        errorHelper = ErrorStateView(requireContext(), view.findViewById(R.id.cl_error_container))
        // Retry requests the leaderboard again from the start.
        errorHelper.setActionButtonListener { viewModel.getAgentsForLeaderboard() }

        customErrorSnackHelper = CustomErrorSnackHelper(view)
    }

    /**
     * Supplies the base analytics parameters that the shared event logger attaches, marking events
     * as coming from the agents section and the agent detail page type.
     */
    private val truBrokerAgentDetailBundleProvider by lazy {
        object : EventBundleProvider {
            override fun getBaseBundle(): Bundle {
                return bundleOf(
                    AnalyticsEventParam.WEBSITE_SECTION.value to "agents",
                    AnalyticsEventParam.LISTING_PAGETYPE.value to "agentdetailpage"
                )
            }

        }
    }

    private fun selectTab(radioButton: RadioButton) {
        radioButton.typeface = ResourcesCompat.getFont(requireContext(), com.talrinia.pm.R.font.empg_bold)
    }

    private fun unselectTab(radioButton: RadioButton) {
        radioButton.typeface = ResourcesCompat.getFont(requireContext(), R.font.empg_regular)
    }

    /**
     * Configures the location picker for a single selection with no excluded locations. TAG is
     * passed as the calling screen.
     */
    private fun openAddLocationActivity(launcher: ActivityResultLauncher<Intent>, selectedLocations: List<LocationInfo>) {
        val intent = Intent(requireActivity(), AddLocationActivityRevision1::class.java)
        intent.putExtra("is_single_selection", true)
        intent.putParcelableArrayListExtra("selected_locations", ArrayList(selectedLocations))
        intent.putExtra("excludedLocations", ArrayList<LocationInfo>())
        intent.putExtra("excludeLocationCell", true)
        intent.putExtra("from_screen", TAG)
        intent.putExtra("request_code", 112)
        intent.putExtra("is_show_property_count", resources.getBoolean(R.bool.is_show_property_count))
        intent.putExtra("excludeLocationCell", true)
        intent.putExtra(
            "locationTypesToShow",
            com.talrinia.locations.ui.activity.AddLocationActivityRevision1.LocationTypeEnum.allLocationTypeList as ArrayList<Int>
        )
        intent.putExtra("city_level", "1")
        launcher.launch(intent)
    }

    /**
     * Opens the info sheet for one badge of a broker. It tells the sheet whether the broker is the
     * current user and which language to use, and logs an event when the achievement is shared.
     */
    fun openAgentBadgeBottomSheet(
        broker: TruBrokerListingModel.BrokerModel, badgeType: AgentBadgeTypeEnum
    ) {
        TruBrokerInfoBottomSheet(
            requireContext(),
            viewModel.isItMe(broker),
            broker.slug,
            viewModel.preferenceHandler.language,
            badgeType
        ) {
            viewModel.truBrokerEventLogger.logShareAchievementEvent(badgeType.eventValue)
        }.show()
    }

    /**
     * The image, message and how-to link are always shown or hidden together.
     */
    fun toggleNoTruPoints(show: Boolean) {
        ivNoPoints.visibility = View.VISIBLE.takeIf { show } ?: View.GONE
        tvNoPoints.visibility = View.VISIBLE.takeIf { show } ?: View.GONE
        tvHowToTruPoints.visibility = View.GONE.takeIf { !show } ?: View.VISIBLE
    }

    override fun getViewModel(): Class<AgentsListViewModel> = AgentsListViewModel::class.java

    override fun getLayoutRes(): Int = R.layout.fragment_tru_broker_leaderboard

    /**
     * Status bar content stays light at every scroll position.
     */
    override fun isStatusBarContentLight(scrollPercentage: Int): Boolean = true

    override fun getStatusBarBgColor(): Int {
        return com.talrinia.login.R.color.transparent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set before any event is logged so every event from this screen carries the section
        // bundle.
        viewModel.truBrokerEventLogger.baseBundleProvider = truBrokerAgentDetailBundleProvider

        // The agent argument is required: without it this line throws a NullPointerException.
        // Filters are optional, and the view model keeps its own when they are absent.
        val agent = arguments?.getParcelable<TruBrokerListingModel.BrokerModel>(AGENT)!!
        viewModel.initAgent(agent)

        arguments?.getParcelable<TruBrokerFilterModel>(FILTERS)?.let {
            viewModel.initLeaderboardFilters(it)
        }
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // initUi must come first because the collectors write to the lateinit views it binds.
        initUi(view)
        attachCollectors()

        InsetHelper.applyInsetPadding(view, true, true, false, true)
    }

    override fun onDestroyView() {
        // Detaching stops the long-lived ConcatAdapter from keeping the destroyed RecyclerView
        // reachable.
        rvLeaderboard.adapter = null
        super.onDestroyView()
    }

    companion object {
        private const val AGENT = "agent"
        private const val FILTERS = "filters"
        const val TAG = "TruBrokerLeaderboardFragment"

        /**
         * The only supported way to build the fragment: both values go into the arguments, which
         * onCreate reads back.
         */
        fun getInstance(
            agent: TruBrokerListingModel.BrokerModel, leaderboardFilters: TruBrokerFilterModel
        ): LeaderboardFragment {
            return LeaderboardFragment().apply {
                arguments = bundleOf(AGENT to agent, FILTERS to leaderboardFilters)
            }
        }
    }
}
