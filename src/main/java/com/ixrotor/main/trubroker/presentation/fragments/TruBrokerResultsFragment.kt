package com.ixrotor.main.trubroker.presentation.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.ixrotor.main.trubroker.presentation.adapters.AgentListAdapter
import com.ixrotor.main.trubroker.presentation.adapters.ResultHeadingAdapter
import com.ixrotor.main.trubroker.presentation.models.enums.TruBrokerType
import com.ixrotor.main.trubroker.presentation.viewmodels.TruBrokerAgentViewModel2
import com.ixrotor.main.utils.ErrorHelper
import com.ixrotor.main.views.custom.RecyclerRefreshLayout
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.CenterSmoothScroller
import com.talrinia.common.util.EndlessRecyclerViewScrollListener
import com.ixrotor.main.trubrokerstories.presentation.viewmodel.TruBrokerStoriesViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Screen for the agent/agency result lists. Which list shows is driven by the filter type. The
 * agent list supports endless paging downward and pull-to-refresh for earlier pages.
 */
class TruBrokerResultsFragment : Fragment(R.layout.fragment_tru_broker_results) {

    private lateinit var rvTruBrokerAgents: RecyclerView
    private lateinit var rvTruBrokerAgencies: RecyclerView
    private lateinit var errorHelper: ErrorHelper
    private lateinit var truBrokerLayout: ConstraintLayout
    private lateinit var truBrokerSwitch: Switch
    private lateinit var tvLocation: TextView
    private lateinit var rvOngoingRequests: RecyclerView
    private lateinit var swipeRefresh: RecyclerRefreshLayout
    private var storiesCollapsingToolbarLayout: StoriesCollapsingToolbarLayout? = null

    private val viewModel: TruBrokerAgentViewModel2 by viewModelSharedInNavGraph()
    private val truBrokerCarouselViewModel by viewModelSharedInNavGraph<TruBrokerStoriesViewModel>()

    /**
     * The adapters are created with the fragment, not the view, so they outlive view recreation.
     * Their contents are rebuilt from the view model flows on each start.
     */
    private val truBrokerAgentAdapter = AgentListAdapter {
        viewModel.updateLastClickedAgentId(it.id?.toString())
    }
    private val truBrokerAgentShimmerAdapter = TruBrokerAgentShimmerAdapter()
    private val truBrokerResultHeadingAdapter = ResultHeadingAdapter()
    private val truBrokerResultHeadingShimmerAdapter = TruBrokerResultHeadingShimmerAdapter()
    /**
     * Records the click time before navigating. The ongoing-requests flag tells the detail screen
     * where it was opened from.
     */
    private val agentOngoingRequestsAdapter = AgentOngoingRequestsAdapter { agent ->
        viewModel.updateLastClickTime(System.currentTimeMillis())
        navController().safeNavigate(R.id.agentDetailFragment, Bundle().apply {
            putString(AmenityManager.EXTRA_AGENT_ID, agent.id?.toString())
            putBoolean(ARG_TRU_BROKER_AGENT, true)
            putBoolean(ARG_IS_FROM_BROKER_FINDER, true)
            putBoolean(ARG_TRU_BROKER_ONGOING_REQUESTS, true)
        })
    }

    private val onboardingViewModel by viewModelSharedInNavGraph<TruBrokerOnboardingViewModel>()

    private val truBrokerAgencyAdapter = BrokerAgencyItemListAdapter { id, response ->
        navController().safeNavigate(
            R.id.agentDetailFragment,
            Bundle().apply {
                putString(AmenityManager.EXTRA_AGENT_ID, id.toString())
                putBoolean(ARG_TRU_BROKER_AGENT, true)
                putBoolean(ARG_IS_FROM_BROKER_FINDER, true)
            }
        )
    }

    /**
     * Each load-more asks for the next page and shows two shimmer rows at the bottom until the
     * result arrives.
     */
    private val agentScrollListener = object : EndlessRecyclerViewScrollListener() {
        override fun onLoadMore(page: Int, recyclerView: RecyclerView) {
            viewModel.loadMoreAgents()
            truBrokerAgentShimmerAdapter.setItems(2)
        }
    }

    /**
     * Empties every agent section, hides shimmers and the error view, and rewinds the paging
     * listener. Without the rewind, the page counter would keep counting from the old list.
     */
    private fun resetAgentList() {
        truBrokerAgentAdapter.clear()
        truBrokerResultHeadingAdapter.clear()
        truBrokerAgentShimmerAdapter.setItems(0)
        agentScrollListener.resetState()
        errorHelper.toggleErrorVisibility(false)
    }

    /**
     * Both values read the same dimension. A negative value is clamped to 0 so decorations never
     * get a negative offset.
     */
    private val spacing: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.margin_single).coerceAtLeast(0)
    }
    private val margin: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.margin_single).coerceAtLeast(0)
    }

    /**
     * Resolved on each access and needs an attached context, so it is only read while the view
     * exists.
     */
    private val isBayut: Boolean get() = Config.isBayut(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val cornerRadius = resources.getDimensionPixelSize(R.dimen.corner_radius_12)
        val shapeDrawable = context?.let {
            ShapeDrawable(it, R.style.SearchBarShape).apply {
                fillColor = requireContext().createColorStateList(
                    if (isBayut) R.color.bayut_tru_broker_municipality_filter_fill_color
                    else R.color.bayut_para_on_broker
                )
                setCornerSize(cornerRadius.toFloat())
            }
        }
        view.background = shapeDrawable

        // The error view attaches to the root view, not this fragment's layout. Its default action
        // retries the last agent request.
        errorHelper = ErrorHelper(requireContext(), view.rootView as ViewGroup)
        errorHelper.setListener {
            viewModel.retry()
        }
        rvTruBrokerAgents = view.findViewById(R.id.rv_tru_broker_agents)
        rvTruBrokerAgencies = view.findViewById(R.id.rv_tru_broker_agencies)
        truBrokerLayout = view.findViewById(R.id.layout_tru_broker)
        truBrokerSwitch = view.findViewById(R.id.switch_tru_broker)
        tvLocation = view.findViewById(R.id.tv_location)
        rvOngoingRequests = view.findViewById(R.id.rv_ongoing_requests)
        swipeRefresh = view.findViewById(R.id.swipe_refresh)
        storiesCollapsingToolbarLayout =
            view.findViewById<StoriesCollapsingToolbarLayout?>(R.id.toolbar_layout)

        truBrokerLayout.setConditionalVisibility(isBayut)
        // The toolbar is handed the fragment's lifecycle scope, so its work stops when the
        // fragment is destroyed.
        storiesCollapsingToolbarLayout?.lifecycleScope = lifecycleScope

        swipeRefresh.setOnPullToRefreshListener {
            // A new LiveData is observed on every pull. The spinner follows only that request's
            // loading state.
            viewModel.fetchAgentsPrevious().observe(viewLifecycleOwner) {
                swipeRefresh.isRefreshing = (it is ApiLoading)
            }
        }

        rvTruBrokerAgents.run {
            val agentsLayoutManager = LinearLayoutManager(requireContext())
            // Section order is fixed: ongoing requests, heading, heading shimmer, agents, agent
            // shimmer. The ongoing-requests section hides itself while its adapter has no items.
            adapter = ConcatAdapter(
                ConcatAdapter.Config.DEFAULT,
                agentOngoingRequestsAdapter
                    .derive { adapter -> isVisible = adapter.items?.isNotEmpty() == true },
                truBrokerResultHeadingAdapter,
                truBrokerResultHeadingShimmerAdapter,
                truBrokerAgentAdapter,
                truBrokerAgentShimmerAdapter,
            )
            layoutManager = agentsLayoutManager
            addOnScrollListener(agentScrollListener)
        }
        rvTruBrokerAgencies.run {
            adapter = truBrokerAgencyAdapter
            addItemDecoration(LinearSpacingItemDecoration(spacing))
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
        rvOngoingRequests.run {
            adapter = agentOngoingRequestsAdapter
            layoutManager = CenterPeekingLinearLayoutManager(requireContext())
            // Width is only known after the first layout. With a 76% item width, a 1000 px list
            // peeks (1000 - 760) / 3 = 80 px on each side.
            doOnFirstLayout {
                addItemDecoration(
                    HorizontalPeekingDecoration(
                        peekPixels = ((width - (width * 0.76)) / 3).toInt(),
                        marginPixels = margin,
                    )
                )
            }
            // Snaps the horizontal list so one request settles centred at a time.
            PagerSnapHelper().attachToRecyclerView(this)
        }


        // This listener only installs a click handler. The toggle and list reset then run on a
        // user click, not on programmatic isChecked changes. The filter collector below replaces
        // this listener.
        truBrokerSwitch.setOnCheckedChangeListener { button, checked ->
            button?.setOnClickListener {
                viewModel.updateTruBrokerToggle(checked)
                resetAgentList()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on return, so
            // each flow's current value is reapplied to the views.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.truBrokerFilterState.collectLatest { filterState ->
                        rvTruBrokerAgents.isVisible = filterState.type == TruBrokerType.AGENTS
                        rvTruBrokerAgencies.isVisible = filterState.type == TruBrokerType.AGENCIES
                        truBrokerLayout.isVisible =
                            filterState.type == TruBrokerType.AGENTS && viewModel.displayTruBrokerFilter()
                        // isChecked is set before the listener is attached. That way restoring
                        // state does not call updateTruBrokerToggle again.
                        truBrokerSwitch.isChecked = filterState.showTruBrokersOnly
                        truBrokerSwitch.setOnCheckedChangeListener { _, checked ->
                            viewModel.updateTruBrokerToggle(checked)
                        }
                        setLocationText(filterState.locations.map { it.titleLang1 })
                        // The story carousel is only shown for agents, and only if stories were
                        // already loaded. Stories are then refetched for the new filter either
                        // way.
                        if (filterState.type == TruBrokerType.AGENTS) {
                            storiesCollapsingToolbarLayout?.isVisible =
                                truBrokerCarouselViewModel.loadedStories.isNotEmpty()
                        } else {
                            storiesCollapsingToolbarLayout?.isVisible = false
                        }
                        truBrokerCarouselViewModel.updateFilters(filterState)
                        truBrokerCarouselViewModel.fetchStories()
                    }

                }

                launch {
                    viewModel.truBrokerAgents
                        .collectLatest {
                            // A null value means no request yet, so the list is left untouched.
                            if (it == null) {
                                return@collectLatest
                            }

                            if (it is ApiLoading) {
                                // Paging is paused while a request is in flight, so a scroll
                                // cannot start an overlapping load.
                                agentScrollListener.isEnabled = false

                                // For a fresh search, old rows are replaced by one heading shimmer
                                // and three agent shimmers. For a next page, only two shimmer rows
                                // are appended.
                                if (viewModel.isToClearLastLoadedAgents) {
                                    agentScrollListener.resetState()
                                    truBrokerResultHeadingShimmerAdapter.setItems(1)
                                    truBrokerAgentShimmerAdapter.setItems(3)
                                    truBrokerResultHeadingAdapter.addData(items = emptyList())
                                    truBrokerAgentAdapter.addData(
                                        items = emptyList(),
                                        clearExisting = true
                                    )
                                } else {
                                    truBrokerAgentShimmerAdapter.setItems(2)
                                }

                                errorHelper.toggleErrorVisibility(false)
                            } else if (it is ApiError) {
                                // Agent errors are ignored while agencies are shown. The error
                                // view would otherwise cover the agency list.
                                if (viewModel.truBrokerFilterState.value.type == TruBrokerType.AGENCIES) {
                                    return@collectLatest
                                }

                                truBrokerAgentShimmerAdapter.setItems(0)

                                if (viewModel.isToClearLastLoadedAgents) {
                                    // Only a failed first page shows the full error view. A failed
                                    // next page just lets the scroll listener retry. A NO_DATA
                                    // error sends the user to the filter instead of retrying.
                                    errorHelper.displayError(it.error!!)
                                    if (it.error == ErrorResponseEnum.NO_DATA_RECEIVED) {
                                        errorHelper.setActionButtonListener {
                                            (parentFragment as? TruBrokerSearchFragment)?.openTruBrokerFilterFragment()
                                        }
                                    } else {
                                        errorHelper.setActionButtonListener {
                                            viewModel.retry()
                                        }
                                    }
                                } else {
                                    agentScrollListener.onLoadFailed()
                                }
                            } else if (it is ApiSuccess) {
                                // The count is taken before adding. For example, 20 rows plus a
                                // 10-agent page gives 30 for the load-more check.
                                val initialItemCount = truBrokerAgentAdapter.itemCount
                                truBrokerAgentAdapter.addData(
                                    items = it.data.agents,
                                    clearExisting = viewModel.isToClearLastLoadedAgents,
                                    replace = false
                                )

                                if (viewModel.isToClearLastLoadedAgents) {
                                    truBrokerResultHeadingShimmerAdapter.setItems(0)
                                    truBrokerResultHeadingAdapter.addData(
                                        items = listOf(
                                            getString(
                                                R.string.showing_n_brokers,
                                                viewModel.getTotalFormattedCount(it.data.nbHits)
                                            )
                                        )
                                    )
                                    // Posted so the scroll happens after the new rows are laid
                                    // out. The extra 200 ms delay lets the jump to the top finish
                                    // before smooth-scrolling to the highlighted agent. Index 0
                                    // needs no second scroll.
                                    rvTruBrokerAgents.post {
                                        rvTruBrokerAgents.scrollToPosition(0)
                                        val index =
                                            viewModel.getHighlightedAgentPosition(agents = it.data.agents)
                                        if (index != 0) {
                                            rvTruBrokerAgents.postDelayed({
                                                rvTruBrokerAgents.layoutManager?.let { layoutManager ->
                                                    layoutManager.startSmoothScroll(
                                                        CenterSmoothScroller(
                                                            requireContext()
                                                        ).apply {
                                                            targetPosition = index
                                                        }
                                                    )
                                                }
                                            }, 200)
                                        }
                                    }
                                }

                                if (viewModel.canLoadMoreAgents(totalItemCount = initialItemCount + it.data.agents.size)) {
                                    agentScrollListener.isEnabled = true
                                } else {
                                    agentScrollListener.isEnabled = false
                                    // At the end of the list the trailing shimmer is removed,
                                    // since no further page will replace it.
                                    truBrokerAgentShimmerAdapter.setItems(0)
                                }

                                // Cleared only after a success. A failed first page keeps the next
                                // attempt treating itself as a fresh search.
                                viewModel.isToClearLastLoadedAgents = false
                                // Pull-to-refresh is available only while earlier pages exist.
                                swipeRefresh.isEnabled = viewModel.canLoadPreviousAgents()
                            }
                        }
                }

                launch {
                    viewModel.previousTruBrokerAgents
                        .collectLatest {
                            if (it == null) {
                                return@collectLatest
                            }
                            swipeRefresh.isRefreshing = (it is ApiLoading)
                            if (it is ApiSuccess) {
                                swipeRefresh.isEnabled = viewModel.canLoadPreviousAgents()
                                // Earlier pages use replace mode, not append. What replace does to
                                // existing rows is up to AgentListAdapter.
                                truBrokerAgentAdapter.addData(
                                    items = it.data.agents,
                                    clearExisting = false,
                                    replace = true
                                )
                            }
                        }
                }

                launch {
                    viewModel.ongoingTruBrokerRequests
                        .collect {
                            // An error empties the ongoing-requests section, which hides it
                            // through the derive rule above. Loading leaves the current items in
                            // place.
                            when (it) {
                                is ApiError -> agentOngoingRequestsAdapter.setItems(items = emptyList())
                                is ApiSuccess -> agentOngoingRequestsAdapter.setItems(items = it.data)
                                else -> Unit
                            }
                        }
                }

                launch {
                    // collectLatest drops a stale PagingData as soon as a newer one arrives.
                    // submitData suspends until it is replaced.
                    viewModel.mutualFlows.combinedAgenciesPagingData.collectLatest { pagingData: PagingData<Agency> ->
                        truBrokerAgencyAdapter.submitData(pagingData)
                    }
                }


            }
        }

    }

    /**
     * No locations shows the all-UAE label, several show a generic multi-location label, and
     * exactly one shows its own title.
     */
    private fun setLocationText(locations: List<String>) {
        when {
            locations.isEmpty() -> tvLocation.text = getString(R.string.all_uae)
            locations.size > 1 -> tvLocation.text = getString(R.string.filter_multi_location)
            else -> tvLocation.text = locations.first()
        }
    }

}
