/*
 * Builds the agency page's agent list and stories carousel inside the given container and keeps
 * both in step with two view models. inflate() inflates the layout off the main thread, then adds
 * it and binds the views. It then starts two lifecycle-bound collectors, requests the agents and
 * registers the lead observers. The agents collector switches the loader, list and error views,
 * and on success points the stories view model at this agency and fetches stories. The stories
 * collector sets carousel visibility, logs impressions, pushes data and re-arms a one-shot
 * pagination listener. Tapping a story opens a dialog fragment, whose fragment result scrolls the
 * carousel and marks stories as seen.
 */
package com.ixrotor.main.trubroker.presentation.views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bayut.bayuteg.R
import com.ixrotor.main.trubroker.domain.BrokerLeadInteractor
import com.ixrotor.main.trubroker.domain.events.TruBrokerAnalytics
import com.ixrotor.main.trubroker.presentation.adapters.AgentListAdapter
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel.BrokerModel
import com.ixrotor.main.trubroker.presentation.viewmodels.AgencyViewModel
import com.ixrotor.main.trubrokerstories.presentation.ui.fragment.StoriesDialogFragment
import com.ixrotor.main.trubrokerstories.presentation.ui.views.TruBrokerStoryCarouselLayout
import com.ixrotor.main.trubrokerstories.presentation.viewmodel.TruBrokerStoriesViewModel
import com.ixrotor.main.trubrokerstories.utils.ProfolioAppNavigator
import com.ixrotor.main.utils.ErrorStateView
import com.talrinia.browselisting.enums.AgentBadgeTypeEnum
import com.talrinia.browselisting.ui.TruBrokerInfoBottomSheet
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.asynclayoutinflater.view.AsyncLayoutInflater

class AgencyAgentsView(
    private val context: Context,
    private val container: ViewGroup,
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: AgencyViewModel,
    private val agentLeadsClickListener: BrokerLeadInteractor,
    private val onAgentClick: (BrokerModel) -> Unit,
    private val eventLogger: TruBrokerAnalytics,
    private val agentStoriesCarouselViewModel: TruBrokerStoriesViewModel,
    private val fragmentManager: FragmentManager,
    private val onStoriesClosed: () -> Unit,
) {
    /**
     * Read once in initUi as the list's fixed height, so it must be set before inflation finishes;
     * later changes have no effect, and at the default 0 the list gets zero height.
     */
    var maxHeight = 0

    /**
     * Stays null until initUi runs, so every safe call on it before then does nothing.
     */
    private var truBrokerStoryCarouselLayout: TruBrokerStoryCarouselLayout? = null

    /**
     * Assigned in initUi, and onUiInflated runs initUi before attachCollectors, so the collectors
     * never read these unset.
     */
    private lateinit var rvAgents: RecyclerView
    private lateinit var flLoader: FrameLayout
    private lateinit var errorViewHelperRev1: ErrorStateView
    private lateinit var loaderAnimation: LottieAnimationView

    // Loads the next page of stories once, then detaches itself until the next result arrives
    private val truBrokerPaginationListener: () -> Boolean = {
        if (agentStoriesCarouselViewModel.canLoadMoreStories()) {
            // Removing the listener right after starting a fetch stops later scroll callbacks from
            // firing more fetches; the stories collector adds it back after the next success.
            agentStoriesCarouselViewModel.fetchMoreStories()
            truBrokerStoryCarouselLayout?.removePaginationListener()
            true
        } else {
            // With no more pages the listener is not removed and simply reports false.
            false
        }
    }

    /**
     * Lazy so the adapter is built on first use in initUi. The callbacks are passed by position,
     * so their order must match AgentListAdapter's constructor.
     */
    private val agentsAdapter by lazy {
        AgentListAdapter(
            true,
            {

            },
            { model ->
                // open bottom sheet
                openAgentBadgeBottomSheet(model, AgentBadgeTypeEnum.TRU_BROKER)
            },
            { model ->
                // open bottom sheet
                openAgentBadgeBottomSheet(model, AgentBadgeTypeEnum.QUALITY_LISTER)
            },
            { model ->
                // open bottom sheet
                openAgentBadgeBottomSheet(model, AgentBadgeTypeEnum.RESPONSIVE_BROKER)
            },
            { model ->
                // show the agent's stories
                StoriesDialogFragment.newInstance(
                    index = 0,
                    agentIds = arrayListOf(model.externalId),
                    ArrayList(),
                    defaultSource = null,
                    storiesCaller = "caller_agency_dpv_agents",
                    tag = "caller_agency_dpv_agents",
                ).apply {
                    // The host hears about the dismissal through onStoriesClosed.
                    onDismissListener = {
                        onStoriesClosed()
                    }
                }.show(
                    fragmentManager,
                    "TruBrokerStoriesFragment",
                )
            },
            { button, model, _ ->
                agentLeadsClickListener.onLeadClick(context, button, model)
            },
            { model ->
                onAgentClick(model)
                // The host's navigation callback runs first, then the profile view is logged with
                // the agent id and TruBroker flag.
                eventLogger.logViewAgentProfileEvent(
                    agentId = model.externalId,
                    isTruBroker = model.isTruBroker,
                )
            },
        )
    }

    /**
     * repeatOnLifecycle(CREATED) relaunches both collectors each time the owner reaches CREATED
     * and cancels them when it drops below. collectLatest cancels a handler still running when a
     * newer value arrives.
     */
    private fun attachCollectors() {
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {

                // Dedicated collector for agent details
                launch {
                    // The loader shows only for ApiLoading and the list only for ApiSuccess, so on
                    // ApiError both are hidden and only the error view remains.
                    viewModel.agents.collectLatest { resource ->
                        flLoader.isVisible = (resource is ApiLoading)
                        rvAgents.isVisible = (resource is ApiSuccess)
                        when (resource) {
                            is ApiLoading -> {
                                truBrokerStoryCarouselLayout?.isVisible = false

                                errorViewHelperRev1.toggleErrorVisibility(false)
                                loaderAnimation.playAnimation()
                            }

                            is ApiError -> {
                                // Hide stories if agent details failed to load
                                truBrokerStoryCarouselLayout?.isVisible = false

                                loaderAnimation.cancelAnimation()
                                errorViewHelperRev1.displayError(resource.error!!)
                                // The retry button is hidden only for NO_AGENCY_AGENTS; for every
                                // other error it calls fetchAgents through the listener set in
                                // initUi.
                                errorViewHelperRev1.toggleActionButtonVisibility(resource.error != ErrorResponseEnum.NO_AGENCY_AGENTS)
                            }

                            is ApiSuccess -> {
                                // Fetch stories filtered by this agency
                                agentStoriesCarouselViewModel.updateFilters(
                                    agentStoriesCarouselViewModel.getStoryFilters().copy(
                                        agencySlug = viewModel.agencySlug,
                                        agencyId = viewModel.agencyExternalId,
                                    ),
                                )
                                // Stories are fetched only after agents succeed, so each agents
                                // success reapplies the agency filters and fetches again.
                                agentStoriesCarouselViewModel.fetchStories(true)

                                loaderAnimation.cancelAnimation()
                                agentsAdapter.addData(resource.data, true)
                            }
                        }
                    }
                }

                // Dedicated collector for stories, managed by the carousel ViewModel
                launch {
                    agentStoriesCarouselViewModel.truBrokerStories.collectLatest { result ->
                        when (result) {
                            // A null result leaves the carousel as it is.
                            null -> {}
                            is ApiLoading -> {
                                // Hide carousel while the first page loads
                                if (agentStoriesCarouselViewModel.getPage() == 1) {
                                    truBrokerStoryCarouselLayout?.isVisible = false
                                }
                            }

                            is ApiError -> {
                                // A failed first page hides the carousel; a failed later page
                                // calls paginationFailed and keeps the stories already shown.
                                if (agentStoriesCarouselViewModel.getPage() == 1) {
                                    truBrokerStoryCarouselLayout?.isVisible = false
                                } else {
                                    truBrokerStoryCarouselLayout?.paginationFailed()
                                }
                            }

                            is ApiSuccess -> {
                                val stories = result.data.truBrokerStories

                                if (stories.isNotEmpty()) {
                                    // Both sides are flattened to ordered lists of story
                                    // externalIds and compared with list equality. If the carousel
                                    // shows [a, b] and the view model has loaded [a, b, c], the
                                    // impression is logged; a repeat emission of [a, b, c] logs
                                    // nothing.
                                    val oldStories =
                                        truBrokerStoryCarouselLayout
                                            ?.getExistingStories()
                                            ?.flatMap { it.stories.map { it.externalId } }
                                            ?: emptyList()
                                    val newStories =
                                        agentStoriesCarouselViewModel.getLoadedStories().flatMap { it.stories.map { it.externalId } }
                                    if (newStories != oldStories) {
                                        // The ids sent are the first story id of each group in
                                        // this page's result, not of the whole loaded list.
                                        agentStoriesCarouselViewModel.logStoriesRailImpressionEvent(
                                            storyIds = stories.map { it.stories.first().id },
                                            pageGroup = "",
                                            pageType = "agencydetailpage",
                                        )
                                    }
                                }
                                // The carousel is shown only on a non-empty first page. A later
                                // page leaves the visibility that page 1 set, while an empty first
                                // page hides it.
                                if (agentStoriesCarouselViewModel.getPage() == 1) {
                                    truBrokerStoryCarouselLayout?.isVisible = stories.isNotEmpty()
                                }
                                truBrokerStoryCarouselLayout?.setTitleForAgency(viewModel.agencyName)
                                // The carousel is refilled with the whole accumulated list from
                                // getLoadedStories, not just this page, so clearing first avoids
                                // duplicates.
                                truBrokerStoryCarouselLayout?.setStoryData(
                                    truBrokerStories = agentStoriesCarouselViewModel.getLoadedStories(),
                                    clearExisting = true,
                                )

                                // Re-adding is deferred through post to the view's message queue,
                                // so it runs after this handler returns; this re-arms the listener
                                // that truBrokerPaginationListener removed.
                                truBrokerStoryCarouselLayout?.post {
                                    truBrokerStoryCarouselLayout
                                        ?.addPaginationListener(truBrokerPaginationListener)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initUi(view: View) {
        // Agent details / list views
        rvAgents = view.findViewById(R.id.rv_agents)
        // A vertical list capped at maxHeight.
        rvAgents.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvAgents.updateLayoutParams {
            height = maxHeight
        }
        rvAgents.adapter = agentsAdapter

        flLoader = view.findViewById(R.id.fl_loader)
        loaderAnimation = view.findViewById(R.id.loader_animation)
        errorViewHelperRev1 = ErrorStateView(
            context,
            view.findViewById(R.id.cl_error_container),
        )
        // Retry only requests agents again; the agents collector then drives the loader, list and
        // error views.
        errorViewHelperRev1.setActionButtonListener {
            viewModel.fetchAgents()
        }

        // Stories carousel view
        truBrokerStoryCarouselLayout = view.findViewById(R.id.tru_broker_story_carousel)
        truBrokerStoryCarouselLayout?.setStoryType(
            agentStoriesCarouselViewModel.getStoryType(),
        )
        truBrokerStoryCarouselLayout?.setStoryClickListener { story ->
            val myStory = story.stories.first()
            // A My Story entry with an empty id hands off to ProfolioAppNavigator instead of
            // opening the viewer, after logging the redirect.
            if (myStory.isMyStory && myStory.id.isEmpty()) {
                agentStoriesCarouselViewModel.logStoriesRedirectionEvent(
                    pageType = "agencydetailpage",
                    pageSection = "trubroker_stories_rail",
                )
                ProfolioAppNavigator.handleProfolioAppNavigation(view.context)
            } else {
                // Drop a leading My Story entry that has no id before opening the viewer
                val myStory = agentStoriesCarouselViewModel.getLoadedStories().first().stories.first()
                // The full list is kept unless its first entry is My Story with an empty id. With
                // loaded [mine (no id), A, B], the list becomes [A, B].
                val loadedStories =
                    if (!myStory.isMyStory || myStory.isMyStory && myStory.id.isNotEmpty()) {
                        agentStoriesCarouselViewModel.getLoadedStories()
                    } else {
                        agentStoriesCarouselViewModel.getLoadedStories().drop(1)
                    }
                // The position is counted in the possibly trimmed list, so in that example tapping
                // B gives index 1, not 2.
                val position = loadedStories.indexOf(story)
                // Ids and agent models are built from the same list in the same order, so index i
                // in each refers to the same story group.
                val listOfAgent = ArrayList(loadedStories.map { it.agent.externalId })
                val agentList = ArrayList(loadedStories.map { it.agent })

                StoriesDialogFragment.newInstance(
                    index = position,
                    agentIds = listOfAgent,
                    agentList,
                    defaultSource = agentStoriesCarouselViewModel.getStoryFilters(),
                    storiesCaller = "caller_agency_dpv",
                ).apply {
                    onDismissListener = {
                        onStoriesClosed()
                    }
                }.show(
                    fragmentManager,
                    "TruBrokerStoriesFragment",
                )
            }
        }

        // Observe the result of the stories fragment
        fragmentManager.setFragmentResultListener(
            "TruBrokerStoriesFragment",
            lifecycleOwner,
        ) { _, bundle ->
            val position = bundle.getInt("last_seen_index", -1)
            // A missing key yields the -1 default, and then no scroll happens.
            if (position != -1) {
                truBrokerStoryCarouselLayout?.scrollToItem(position)
            }
            val seenAgents = bundle.getString("seen_agent")
            if (seenAgents != null) {
                // The seen_agent string is passed to the view model as it arrives; without the key
                // nothing is marked.
                agentStoriesCarouselViewModel.markAllStoriesAsSeen(seenAgents)
            }
        }
    }

    /**
     * initUi must run first because the collectors touch the lateinit views it assigns.
     */
    private fun onUiInflated(view: View) {
        initUi(view)
        attachCollectors()
    }

    private fun openAgentBadgeBottomSheet(
        model: BrokerModel,
        type: AgentBadgeTypeEnum,
    ) {
        // The badge click is logged with the badge's event value, the model's position and the
        // agent id before the sheet opens.
        eventLogger.logBadgeClickEvent(
            type.eventValue,
            position = model.position,
            agentId = model.externalId,
        )
        // isLoggedInAsAgent comes from viewModel.isItMe for this model, and the language comes
        // from the view model's preference handler.
        TruBrokerInfoBottomSheet(
            mContext = context,
            isLoggedInAsAgent = viewModel.isItMe(model),
            agentSlug = model.slug,
            language = viewModel.preferenceHandler.getLanguage(),
            badgeType = type,
            onShareClicked = {
                eventLogger.logShareAchievementEvent(type.eventValue)
            },
        ).show()
    }

    /**
     * The inflation callback adds the view, binds it and attaches collectors before fetchAgents is
     * requested. That ordering means no update reaches an unset view.
     */
    fun inflate() {
        AsyncLayoutInflater(context).inflate(
            R.layout.layout_tru_broker_agency_agents,
            container,
        ) { view, _, _ ->
            container.addView(view)
            onUiInflated(view)
            viewModel.fetchAgents()
            agentLeadsClickListener.addObservers(context, lifecycleOwner)
        }
    }
}
