/*
 * Shows search results for agents or agencies in two vertical lists, under a story carousel and
 * location, filter and TruBroker switch controls. onViewCreated runs initUi first, which binds
 * every view and listener, then attachCollectors, then wires the lead interactor and the email
 * result listener. Both lists share the same heading and heading-shimmer adapters inside their
 * ConcatAdapters, so a heading update reaches whichever list is shown. Pull-to-refresh and both
 * endless-scroll listeners start disabled, and nothing in this class turns them on.
 * agentLeadsClickListener is never assigned here, so it must be set before onViewCreated runs.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bayut.bayuteg.R.id as ViewIds
import com.ixrotor.main.adapters.LayoutCountAdapter
import com.ixrotor.main.trubroker.TruBrokerActivity
import com.ixrotor.main.trubroker.domain.BrokerLeadInteractor
import com.ixrotor.main.trubroker.presentation.adapters.AgencyListAdapter
import com.ixrotor.main.trubroker.presentation.adapters.AgentListAdapter
import com.ixrotor.main.trubroker.presentation.adapters.ResultHeadingAdapter
import com.ixrotor.main.trubroker.presentation.bottomsheets.AgentContactBottomSheet
import com.ixrotor.main.trubroker.presentation.bottomsheets.EmailSentBottomSheet
import com.ixrotor.main.trubroker.presentation.models.TruBrokerFilterModel
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel
import com.ixrotor.main.trubroker.presentation.viewmodels.TruBrokerAgentViewModel2
import com.ixrotor.main.trubroker.presentation.views.RefreshHeaderView
import com.ixrotor.main.trubrokerstories.presentation.ui.fragment.StoriesDialogFragment
import com.ixrotor.main.trubrokerstories.presentation.ui.views.TruBrokerStoryCarouselLayout
import com.ixrotor.main.trubrokerstories.presentation.viewmodel.TruBrokerStoriesViewModel
import com.ixrotor.main.trubrokerstories.utils.ProfolioAppNavigator
import com.ixrotor.main.utils.ErrorStateView
import com.ixrotor.main.views.custom.RecyclerRefreshLayout
import com.talrinia.browselisting.enums.AgentBadgeTypeEnum
import com.talrinia.browselisting.ui.TruBrokerInfoBottomSheet
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.util.EndlessRecyclerViewScrollListener
import com.talrinia.common.util.setSafeClickListener
import com.talrinia.login.R
import com.google.android.material.appbar.CollapsingToolbarLayout
import kotlinx.coroutines.launch

class TruBrokerResultsFragment : BaseFragment<TruBrokerAgentViewModel2, ViewDataBinding>() {
    private lateinit var truBrokerLayout: ViewGroup
    private lateinit var truBrokerSwitch: Switch
    private lateinit var ivBack: ImageView
    private lateinit var ivShare: ImageView
    private lateinit var tvSelectLocation: TextView
    internal lateinit var tvFilters: TextView
    private lateinit var vDivider: View
    internal lateinit var swipeRefresh: RecyclerRefreshLayout
    private var storiesCollapsingToolbarLayout: CollapsingToolbarLayout? = null
    internal var truBrokerStoriesCarousel: TruBrokerStoryCarouselLayout? = null
    internal lateinit var rvTruBrokerAgents: RecyclerView
    internal lateinit var rvTruBrokerAgencies: RecyclerView
    internal lateinit var errorHelper: ErrorStateView
    private lateinit var flLoader: FrameLayout
    private lateinit var loaderAnimation: LottieAnimationView

    /**
     * Scoped to this fragment and built with the base class's viewModelFactory.
     */
    val truBrokerCarouselViewModel by viewModels<TruBrokerStoriesViewModel>() { viewModelFactory }

    /**
     * Returns true after asking the stories view model for the next page and removing the
     * carousel's pagination listener, so the carousel cannot fire a second request for the same
     * page; returns false when no more stories can be loaded.
     */
    val truBrokerPaginationListener = {
        if (truBrokerCarouselViewModel.canLoadMoreStories()) {
            val truBrokerFilterState = viewModel.truBrokerFilterState.value as TruBrokerFilterModel

            truBrokerCarouselViewModel.fetchMoreStories()
            truBrokerStoriesCarousel?.removePaginationListener()
            true
        } else {
            false
        }
    }

    internal val truBrokerResultHeadingAdapter: ResultHeadingAdapter by lazy {
        TruBrokerAdapterFactory()
    }
    internal val truBrokerResultHeadingShimmerAdapter: LayoutCountAdapter by lazy {
        ResultHeadingShimmerAdapterFactory()
    }
    val truBrokerAgentAdapter by lazy {
        AgentListAdapter(
            false,
            RankingBadgeClickHandler(this),
            TruBrokerBadgeClickHandler(this),
            QualityListerBadgeClickHandler(this),
            ResponsiveBrokerBadgeClickHandler(this),
            BrokerStoriesClickHandler(this),
            LeadButtonClickHandler(this),
            BrokerProfileClickHandler(this),
        )
    }
    internal val truBrokerAgentShimmerAdapter: LayoutCountAdapter by lazy {
        AgentShimmerAdapterFactory()
    }
    private val truBrokerAgentResultAdapter by lazy {
        // The child order sets the row order: heading shimmer, heading, agent rows, and then the
        // agent shimmer rows at the bottom.
        ConcatAdapter(
            truBrokerResultHeadingShimmerAdapter,
            truBrokerResultHeadingAdapter,
            truBrokerAgentAdapter,
            truBrokerAgentShimmerAdapter
        )
    }

    val truBrokerAgencyAdapter by lazy {
        AgencyListAdapter(AgencyClickHandler(this))
    }
    internal val truBrokerAgencyShimmerAdapter: LayoutCountAdapter by lazy {
        AgencyShimmerAdapterFactory()
    }
    private val truBrokerAgencyResultAdapter by lazy {
        // Reuses the same heading adapters as the agent list, so one heading instance sits in both
        // ConcatAdapters.
        ConcatAdapter(
            truBrokerResultHeadingShimmerAdapter,
            truBrokerResultHeadingAdapter,
            truBrokerAgencyAdapter,
            truBrokerAgencyShimmerAdapter
        )
    }

    /**
     * Assigned in initUi; reading either listener before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var agentScrollListener: EndlessRecyclerViewScrollListener
    lateinit var agencyScrollListener: EndlessRecyclerViewScrollListener
    /**
     * No assignment exists in this class, yet onViewCreated dereferences it, so the owner must set
     * it before the view is created.
     */
    lateinit var agentLeadsClickListener: BrokerLeadInteractor

    private fun initUi(view: View) {
        ivBack = view.findViewById(R.id.iv_back)
        ivBack.setSafeClickListener {
            // Goes through the activity's back dispatcher, so any registered back callbacks get
            // the event before default handling.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        ivShare = view.findViewById(ViewIds.iv_share)
        ivShare.setSafeClickListener {
            (activity as? TruBrokerActivity)?.openShareSheet(viewModel.generateShareableLink())
        }

        tvSelectLocation = view.findViewById(ViewIds.tv_select_location)
        tvSelectLocation.setSafeClickListener {
            (parentFragment as? TruBrokerSearchFragment)?.openAddLocationActivity()
        }

        tvFilters = view.findViewById(ViewIds.tv_filters)
        tvFilters.setSafeClickListener {
            (parentFragment as? TruBrokerSearchFragment)?.openTruBrokerFilterFragment()
        }

        vDivider = view.findViewById(ViewIds.v_divider)

        swipeRefresh = view.findViewById(ViewIds.swipe_refresh)
        swipeRefresh.setOnRefreshListener {
            // Launched on the view lifecycle scope, so the load is cancelled if the view is
            // destroyed mid-refresh.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.loadPreviousAgents()
            }
        }
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT for the header's width and height.
        swipeRefresh.setRefreshView(RefreshHeaderView(requireContext()), ViewGroup.LayoutParams(-1, -2))
        swipeRefresh.isEnabled = false

        storiesCollapsingToolbarLayout = view.findViewById(ViewIds.stories_collapsing_toolbar)

        truBrokerStoriesCarousel = view.findViewById(ViewIds.tru_broker_story_carousel)

        truBrokerStoriesCarousel?.setStoryType(truBrokerCarouselViewModel.getStoryType())

        // Each tapped item must hold at least one story, because first() throws on an empty list.
        // An own story with an empty id is a placeholder: it logs a redirection event and
        // navigates away instead of opening the viewer.
        truBrokerStoriesCarousel?.setStoryClickListener { truBrokerStoryUiModel ->
            val singerStory = truBrokerStoryUiModel.stories.first()
            if (singerStory.isMyStory && singerStory.id.isEmpty()) {
                truBrokerCarouselViewModel.logStoriesRedirectionEvent(pageType = "searchagents", pageSection = "trubroker_stories_rail")
                ProfolioAppNavigator.handleProfolioAppNavigation(requireContext())
            } else {
                // Drops the leading placeholder from the loaded list so that clickIndex and the id
                // and agent lists passed to the dialog all count from the same first real item.
                val storiesData = truBrokerCarouselViewModel.getLoadedStories().run {
                    if (first().stories.first().isMyStory && first().stories.first().id.isEmpty()) {
                        drop(1)
                    } else {
                        this
                    }
                }
                val clickIndex = storiesData.indexOf(truBrokerStoryUiModel)
                StoriesDialogFragment.newInstance(
                    clickIndex,
                    ArrayList(storiesData.map { it.agent.externalId }),
                    ArrayList(storiesData.map { it.agent }),
                    truBrokerCarouselViewModel.getStoryFilters(), "caller_trubroker_find_my_agent"
                ).show(
                    parentFragmentManager,
                    "TruBrokerStoriesFragment"
                )
            }
        }

        rvTruBrokerAgents = view.findViewById(ViewIds.rv_tru_broker_agents)
        val truBrokerAgentScrollManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        agentScrollListener = AgentsScrollListener(truBrokerAgentScrollManager, this).apply {
            visibleThreshold = 10
            isEnabled = false
        }
        rvTruBrokerAgents.addOnScrollListener(agentScrollListener)
        rvTruBrokerAgents.layoutManager = truBrokerAgentScrollManager
        rvTruBrokerAgents.adapter = truBrokerAgentResultAdapter

        rvTruBrokerAgencies = view.findViewById(ViewIds.rv_tru_broker_agencies)
        val truBrokerAgenciesScrollManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        agencyScrollListener = AgenciesScrollListener(truBrokerAgenciesScrollManager, this).apply {
            visibleThreshold = 10
            startingPageIndex = 1
            isEnabled = false
        }
        rvTruBrokerAgencies.addOnScrollListener(agencyScrollListener)
        rvTruBrokerAgencies.layoutManager = truBrokerAgenciesScrollManager
        rvTruBrokerAgencies.adapter = truBrokerAgencyResultAdapter

        errorHelper = ErrorStateView(requireContext(), view.findViewById(ViewIds.cl_error_container))

        flLoader = view.findViewById(ViewIds.fl_loader)
        loaderAnimation = view.findViewById(ViewIds.loader_animation)

        truBrokerSwitch = view.findViewById(ViewIds.trubroker_switch)
        truBrokerLayout = view.findViewById(ViewIds.tru_broker_layout)
        truBrokerLayout.visibility = if (viewModel.displayTruBrokerFilter()) View.VISIBLE else View.GONE

        // Bound to viewLifecycleOwner, so the listener is removed with the view. A missing
        // last_seen_index reads as -1 and skips the scroll, and a missing seen_agent skips
        // marking.
        parentFragmentManager.setFragmentResultListener("TruBrokerStoriesFragment", viewLifecycleOwner) { _, bundle ->
            val lastSeenIndex = bundle.getInt("last_seen_index", -1)
            if (lastSeenIndex != -1) {
                truBrokerStoriesCarousel?.scrollToItem(lastSeenIndex)
            }

            val seenAgent = bundle.getString("seen_agent")
            if (seenAgent != null) {
                truBrokerCarouselViewModel.markAllStoriesAsSeen(seenAgent)
            }
        }
    }

    // Joins as many names as fit within numChar characters; returns the text and how many names were left out
    private fun getDisplayableText(cityList: List<String>, numChar: Int): Pair<String, Int> {
        // cityList must be non-empty because cityList[0] is read unconditionally; setLocationText
        // only calls this with two or more names.
        var i = 1
        val displayString = StringBuilder().also {
            it.append(cityList[0])
        }
        // The budget check counts name lengths only; the "- 3" leaves some room for separators.
        // Example: ["Cairo","Giza","Alexandria"] with numChar 15 adds Giza (5+4 < 12) but not
        // Alexandria (11+10 ≥ 12), returning ("Cairo, Giza", 1).
        while (i < cityList.size && displayString.length + cityList[i].length < numChar - 3) {
            // The last name is joined with " & " and every earlier name with ", ", matching the
            // full text built in setLocationText.
            if (i == cityList.size - 1) {
                displayString.append(" & ")
            } else {
                displayString.append(", ")
            }
            displayString.append(cityList[i])
            i++
        }
        return Pair<String, Int>(displayString.toString(), cityList.size - i)
    }

    private fun TextView.getTruncateStartLocation(): Int {
        // Gives the number of characters ellipsized on the first line. Before layout, layout is
        // null and this returns 0, which callers read as "fits".
        return layout?.getEllipsisCount(0) ?: 0
    }

    fun setLocationText(cityList: List<String>) {
        when {
            // An empty list clears the text, and a single name is shown as is.
            cityList.size <= 1 -> {
                tvSelectLocation.text = cityList.joinToString()
            }

            else -> {
                // Two names become "A & B"; three or more become "A, B & C", using joinToString's
                // default ", " separator.
                val toDisplayer = if (cityList.size == 2) {
                    cityList.joinToString(" & ")
                } else {
                    cityList.subList(0, cityList.size - 1).joinToString() + " & " + cityList.last()
                }

                tvSelectLocation.text = toDisplayer

                // Posted so it runs after the TextView has laid out the new text; otherwise the
                // ellipsis count would still be 0.
                tvSelectLocation.post {
                    when (val truncatedCharCount = tvSelectLocation.getTruncateStartLocation()) {
                        0 -> Unit
                        else -> {
                            // The budget is the visible length minus 4, which leaves room for a "
                            // +N" suffix. Example: "Cairo, Giza & Alexandria" (24 chars) with 9
                            // ellipsized gives numChar 11, so only "Cairo" fits and the text
                            // becomes "Cairo +2".
                            val (displayText, remainingCount) =
                                getDisplayableText(cityList, toDisplayer.length - truncatedCharCount - 4)
                            tvSelectLocation.text = displayText
                            if (remainingCount != 0) {
                                tvSelectLocation.text = "${tvSelectLocation.text} +$remainingCount"
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi(view)
        attachCollectors()

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        agentLeadsClickListener.addObservers(requireContext(), viewLifecycleOwner)
        agentLeadsClickListener.openEmailSheet = { agent, traceId ->
            AgentContactBottomSheet.getInstance(agent, traceId, false).show(parentFragmentManager, null)
        }
        val truBrokerLeadEventLogger = viewModel.truBrokerLeadEventLogger
        // Sets the section on the view model's own logger instance and then hands that same
        // instance to the interactor, so both log with "agent_detail".
        truBrokerLeadEventLogger.pageSection = "agent_detail"
        agentLeadsClickListener.truBrokerLeadEventLogger = truBrokerLeadEventLogger

        // Registered with the fragment itself as owner, not its view, so the listener lasts across
        // view recreation. It shows the confirmation sheet when a result arrives under this key.
        parentFragmentManager.setFragmentResultListener("send_email_request_key", this) { requestKey, _ ->
            if (requestKey == "send_email_request_key") {
                EmailSentBottomSheet(requireContext()).show()
            }
        }

        viewModel.truBrokerEventLogger.logSearchPageViewEvent()
    }

    /**
     * Draws no status bar background of its own, so the screen content shows through.
     */
    override fun getStatusBarBgColor(): Int {
        return R.color.transparent
    }

    override fun isStatusBarContentLight(screenBgColor: Int): Boolean {
        return true
    }

    private fun attachCollectors() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs the load block each time the view lifecycle reaches CREATED and cancels it when
            // the view is destroyed, so collection never outlives the view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                TruBrokerLoadCoroutine(this@TruBrokerResultsFragment)
            }
        }
    }

    /**
     * Opens the badge info sheet for the broker, with the login-as-agent flag and language taken
     * from the view model. It logs a share event only when the sheet's share is tapped, and logs
     * the badge click with the broker's position and page right away.
     */
    fun openAgentBadgeBottomSheet(broker: TruBrokerListingModel.BrokerModel, abte: AgentBadgeTypeEnum) {
        TruBrokerInfoBottomSheet(
            mContext = requireContext(),
            isLoggedInAsAgent = viewModel.isItMe(broker),
            agentSlug = broker.slug,
            language = viewModel.preferenceHandler.language,
            badgeType = abte,
            onShareClicked = {
                viewModel.truBrokerEventLogger.logShareAchievementEvent(abte.eventValue)
            }).show()
        viewModel.truBrokerEventLogger.logBadgeClickEvent(
            badge = abte.eventValue,
            position = broker.position,
            pageNumber = broker.pageNumber,
            agentId = broker.externalId
        )
    }

    override fun isToUseParentFragmentContext(): Boolean {
        return true
    }

    override fun getLayoutRes() = com.bayut.bayuteg.R.layout.fragment_tru_broker_results
    override fun getViewModel() = TruBrokerAgentViewModel2::class.java
}
