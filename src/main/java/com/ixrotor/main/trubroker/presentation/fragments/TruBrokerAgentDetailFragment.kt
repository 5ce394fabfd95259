/*
 * Shows one agent's profile: a collapsing header with photo, story ring, badges and points, and
 * tabbed sections (overview, about, properties, reviews, transactions), each drawn by a view
 * object that inflates into its own container. onCreate seeds the view models from the arguments:
 * either a full agent model or an id to fetch, plus optional tab, filters, story and flow values.
 * onViewCreated binds every view through initUi and only then starts the story collectors, the
 * inset handling and the back handling, because all of these touch the lateinit views.
 * populateAgentInfo fills the header and inflates the sections, and updateUi shows the container
 * for one tab. Two result launchers feed picked locations into the search and leaderboard view
 * models. The nested AnalyticsBundleBuilder reads this fragment's arguments and agent ids to build
 * the base bundle for every logged event.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.browselisting.ui.OffPlanFilterFragment
import com.ixrotor.main.locations.ui.activity.AddLocationActivityRevision1
import com.ixrotor.main.trubroker.TruBrokerActivity
import com.ixrotor.main.trubroker.domain.BrokerLeadInteractor
import com.ixrotor.main.trubroker.presentation.bottomsheets.AgentContactBottomSheet
import com.ixrotor.main.trubroker.presentation.bottomsheets.EmailSentBottomSheet
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel
import com.ixrotor.main.trubroker.presentation.models.enums.AgencyTab
import com.ixrotor.main.trubroker.presentation.viewmodels.AgentDealsViewModel
import com.ixrotor.main.trubroker.presentation.viewmodels.AgentDetailsViewModel
import com.ixrotor.main.trubroker.presentation.viewmodels.AgentPointsViewModel
import com.ixrotor.main.trubroker.presentation.viewmodels.TransactionSummaryViewModel
import com.ixrotor.main.trubroker.presentation.viewmodels.AgentsListViewModel
import com.ixrotor.main.trubroker.presentation.views.AgentTransactionsSummaryView
import com.ixrotor.main.trubroker.presentation.views.BrokerLeadsView
import com.ixrotor.main.trubroker.presentation.views.CustomNestedScrollView2
import com.ixrotor.main.trubroker.presentation.views.DailyRentCountView
import com.ixrotor.main.trubroker.presentation.views.PurposeTabsView
import com.ixrotor.main.trubroker.presentation.views.TruBrokerBadgeView
import com.ixrotor.main.trubroker.presentation.views.TruBrokerLeaderboardView
import com.ixrotor.main.trubroker.presentation.views.TruBrokerPointsView
import com.ixrotor.main.trubroker.presentation.views.TruBrokerTransactionsSection
import com.ixrotor.main.trubroker.presentation.views.AgentReviewsView
import com.ixrotor.main.trubrokerstories.presentation.ui.fragment.StoriesDialogFragment
import com.ixrotor.main.trubrokerstories.presentation.ui.views.DpvStoryOnboardingDialog
import com.ixrotor.main.trubrokerstories.presentation.viewmodel.TruBrokerStoriesViewModel2
import com.ixrotor.main.trubrokerstories.utils.ProfolioAppNavigator
import com.ixrotor.main.utils.ErrorStateView
import com.ixrotor.main.viewmodels.ListingSearchViewModel
import com.ixrotor.main.leads.LeadsClickListenerFactory
import com.talrinia.browselisting.enums.AgentBadgeTypeEnum
import com.talrinia.browselisting.listing.ui.fragment.FilterFragmentRevision1
import com.talrinia.browselisting.ui.SendEmailActivityRevision1
import com.talrinia.browselisting.ui.TruBrokerInfoBottomSheet
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.Api7ImageSizeEnums
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.util.ApiUtilsBase
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.setSafeClickListener
import com.talrinia.pm.R
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import app.listing.model.TruBrokerStoryUiModel
import kotlinx.coroutines.launch
import androidx.fragment.app.Fragment
import com.ixrotor.main.BuildConfig
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.trubroker.domain.events.EventBundleProvider
import com.talrinia.common.base.BaseActivity

/**
 * Detail screen for a single TruBroker agent.
 *
 * @see [AgentDetailsViewModel]
 * @see [AnalyticsBundleBuilder] for base analytics bundle with story and agent context.
 */
open class TruBrokerAgentDetailFragment : BaseFragment<AgentDetailsViewModel, ViewDataBinding>() {

    /**
     * Header, tab and section views are all bound in initUi from the inflated root. Reading any of
     * these lateinit fields before onViewCreated has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var shimmerLayout: View
    lateinit var shimmerFrameLayout: ShimmerFrameLayout
    private lateinit var appBar: AppBarLayout
    private lateinit var clToolbarContent: ConstraintLayout
    private lateinit var toolbar: View
    lateinit var ivBackButton: ImageView
    lateinit var ivShareButton: ImageView
    lateinit var tvAgentNameToolbar: TextView
    private lateinit var ivAgentBackground: ImageView
    lateinit var tvTruBrokerLabel: TextView
    lateinit var flAgentImage: FrameLayout
    private lateinit var ivAgentImage: ImageView
    lateinit var ivPlayStory: ImageView
    lateinit var ivAddStory: ImageView
    lateinit var tvAgentName: TextView
    lateinit var tvAgency: TextView
    lateinit var tvTruPoints: TextView
    lateinit var tvTruPointsLabel: TextView
    protected lateinit var grpTruPoints: Group
    lateinit var llTruBrokerBadges: LinearLayout
    private lateinit var truBrokerBadge: ImageView
    private lateinit var qualityListerBadge: TextView
    private lateinit var responsiveBrokerBadge: TextView
    private lateinit var tabLayout: TabLayout
    lateinit var nsvAgentDetail: CustomNestedScrollView2
    private lateinit var llAgentOverviewContainer: LinearLayout
    private lateinit var flTransactionsSummaryContainer: FrameLayout
    private lateinit var flLeaderboardContainer: FrameLayout
    private lateinit var flBadgeContainer: FrameLayout
    private lateinit var flPointsContainer: FrameLayout
    private lateinit var flAgentPropertiesContainer: FrameLayout
    private lateinit var flAgentAboutContainer: FrameLayout
    private lateinit var flAgentReviewsContainer: FrameLayout
    private lateinit var flTransactionsContainer: FrameLayout
    lateinit var flLoader: FrameLayout
    lateinit var loaderAnimation: LottieAnimationView
    private lateinit var ivErrorBack: ImageView
    /**
     * Kept so that a back press can dismiss the onboarding dialog if it is still showing. It stays
     * null until showTruBrokerDpvStoriesOnboarding runs.
     */
    private var truBrokerDpvStoryOnboardingDialog: DpvStoryOnboardingDialog? = null
    /**
     * Must be assigned before onViewCreated, because initUi passes it straight into the
     * PurposeTabsView constructor.
     */
    lateinit var leadsClickListenerFactory: LeadsClickListenerFactory
    /**
     * Must be assigned before onViewCreated, which registers its observers, sets its email-sheet
     * callback and gives it the lead logger. The leads bar click is also routed through it.
     */
    lateinit var agentLeadsClickListener: BrokerLeadInteractor

    /**
     * Holds the contact bar for other agents' profiles. populateAgentInfo hides it when the
     * profile belongs to the signed-in user.
     */
    private lateinit var leadsContainer: ViewGroup
    private lateinit var leadsView: BrokerLeadsView
    /**
     * Each section object below gets its container, the view lifecycle and its view models in
     * initUi. Its content appears only once inflate() is called, which happens in
     * populateAgentInfo or in the leaderboard callback.
     */
    private lateinit var truBrokerTransactionsSummaryLayout: AgentTransactionsSummaryView
    private lateinit var agentPropertiesLayout: PurposeTabsView
    private lateinit var agentAboutLayout: DailyRentCountView
    private lateinit var agentReviewsLayout: AgentReviewsView
    private lateinit var agentLeaderboardLayout: TruBrokerLeaderboardView
    private lateinit var truBrokerTransactionsLayout: TruBrokerTransactionsSection
    private lateinit var truBrokerBadgeProgressLayout: TruBrokerBadgeView
    private lateinit var truBrokerPointsLayout: TruBrokerPointsView
    /**
     * Shows the failure state. Its action button retries the fetch by agent id.
     */
    lateinit var errorViewHelperRev1: ErrorStateView

    /**
     * Lazy, so the listener is created on first use in initUi, once the fragment exists.
     */
    private val headerOffsetListener by lazy { AgentDetailAppBarOffsetListener(this) }

    /**
     * Registered as a property initializer so that registration happens when the fragment is
     * constructed. The Activity Result API requires registration before the fragment reaches
     * CREATED. Results come from the multi-select picker opened by the properties section.
     */
    private val propertiesSelectLocationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // API 33 and later use the typed getter, and older releases use the untyped one. A
                // null result intent or a missing extra both give an empty list.
                val addedLocations =
                    result.data?.let { intent ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            intent.getParcelableArrayListExtra("added_locations", LocationInfo::class.java)
                        } else {
                            intent.getParcelableArrayListExtra<LocationInfo>("added_locations")
                        }
                    }?.toList() ?: emptyList()

                // Replaces the contents of the existing location list in place. If there is no
                // query model, or it has no list, nothing changes, but the update job below still
                // runs.
                searchResultsViewModel.getPropertySearchQueryModel()?.locationList?.let {
                    it.clear()
                    it.addAll(addedLocations)
                }
                // Posts the current query model so that the properties section searches again with
                // the new locations.
                searchResultsViewModel.updatePostPropertySearchQueryModelJob()
                // Joins titles with ";" as the separator, prefix and suffix. For example, "A" and
                // "B" give ";A;B;", and an empty pick gives ";;".
                viewModel.truBrokerEventLogger.logLocationSelectEvent(
                    addedLocations.joinToString(";", ";", ";") { l -> l.titleLang1 },
                    "properties_tab"
                )
            }
        }

    /**
     * Handles results from the single-select picker opened by the leaderboard. Like the properties
     * launcher, it must be registered at construction time.
     */
    private val leaderboardSelectLocationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val addedLocations =
                    result.data?.let { intent ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            intent.getParcelableArrayListExtra("added_locations", LocationInfo::class.java)
                        } else {
                            intent.getParcelableArrayListExtra<LocationInfo>("added_locations")
                        }
                    }?.toList() ?: emptyList()
                // The leaderboard takes at most one location, the first one picked. An empty
                // result clears the leaderboard's location filter.
                addedLocations.firstOrNull()?.let { truBrokerLeaderboardViewModel.updateLeaderboardLocation(listOf(it)) }
                    ?: truBrokerLeaderboardViewModel.updateLeaderboardLocation(emptyList())
                // Logs the single title wrapped in semicolons, such as ";A;", or ";;" when nothing
                // was picked.
                viewModel.truBrokerEventLogger.logLocationSelectEvent(
                    ";${addedLocations.firstOrNull()?.titleLang1.orEmpty()};",
                    "leaderboard"
                )
            }
        }

    /**
     * All view models here are scoped to this fragment and built by the shared viewModelFactory,
     * so the section views passed the same instance see the same state.
     */
    internal val truBrokerTransactionsSummaryViewModel by viewModels<TransactionSummaryViewModel> { viewModelFactory }

    internal val truBrokerLeaderboardViewModel by viewModels<AgentsListViewModel> { viewModelFactory }

    private val truBrokerPointsDetailViewModel by viewModels<AgentPointsViewModel> { viewModelFactory }

    private val searchResultsViewModel by viewModels<ListingSearchViewModel> { viewModelFactory }

    internal val truBrokerAgentStoriesViewModel by viewModels<TruBrokerStoriesViewModel2> { viewModelFactory }

    private val appBaseViewModel by viewModels<MainViewModel> { viewModelFactory }

    /**
     * These argument values are read once, on first access. Each is null when the matching
     * getInstance parameter was not given, and the bundle builder reads them as well.
     */
    private val flowType by lazy { arguments?.getString(FLOW_TYPE) }
    private val storyId by lazy { arguments?.getString(STORY_ID) }
    internal val storyExternalId by lazy { arguments?.getString(STORY_EXTERNAL_ID) }

    internal val truBrokerTransactionsViewModel by viewModels<AgentDealsViewModel> { viewModelFactory }

    /**
     * Lazy so that it wraps this fragment only when onCreate hands it to the event loggers.
     */
    private val truBrokerAgentDetailBundleProvider by lazy { AnalyticsBundleBuilder(this) }

    /**
     * Its enabled flag follows the child back stack. See updateBackCallbackState.
     */
    private val onBackPressedCallback by lazy { ChildBackPressCallback(this) }

    /**
     * Keeps the status bar transparent with light content so the header image shows beneath it.
     */
    override fun getStatusBarBgColor(): Int = com.talrinia.login.R.color.transparent
    override fun isStatusBarContentLight(colorRes: Int): Boolean = true

    override fun getLayoutRes() = R.layout.fragment_tru_broker_agent_detail

    override fun getViewModel() = AgentDetailsViewModel::class.java

    /**
     * Runs the story collectors while the view lifecycle is at least CREATED. They are cancelled
     * when the view is destroyed and start again with a new view.
     */
    private fun attachCollectors() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launchStoriesCollectors(this@TruBrokerAgentDetailFragment)
            }
        }
    }

    /**
     * Maps a selected tab to an AgencyTab by its label text. Only these five exact uppercase
     * strings are handled, and a tab with any other text is ignored. Each event is logged with the
     * lowercase name, such as "overview".
     */
    private fun attachTabSelectionListener() {
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.text) {
                    "OVERVIEW" -> {
                        viewModel.selectTab(AgencyTab.OVERVIEW)
                        viewModel.truBrokerEventLogger.logChangeTabEvent("OVERVIEW".lowercase())
                    }

                    "ABOUT" -> {
                        viewModel.selectTab(AgencyTab.ABOUT)
                        viewModel.truBrokerEventLogger.logChangeTabEvent("ABOUT".lowercase())
                    }

                    "PROPERTIES" -> {
                        viewModel.selectTab(AgencyTab.PROPERTIES)
                        viewModel.truBrokerEventLogger.logChangeTabEvent("PROPERTIES".lowercase())
                    }

                    "REVIEWS" -> {
                        viewModel.selectTab(AgencyTab.REVIEWS)
                        viewModel.truBrokerEventLogger.logChangeTabEvent("REVIEWS".lowercase())
                    }

                    "TRANSACTIONS" -> {
                        viewModel.selectTab(AgencyTab.TRANSACTIONS)
                        viewModel.truBrokerEventLogger.logChangeTabEvent("TRANSACTIONS".lowercase())
                    }
                }
            }

            // Reselecting the current tab neither changes state nor logs anything.
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            // Leaving a tab needs no action, because the newly selected tab drives the state.
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Scans the tabs still present in the layout and returns the first one whose text equals name.
     * It returns null when no tab matches, for example after hideTab removed it.
     */
    private fun getTabByName(name: String) =
        (0 until tabLayout.tabCount)
            .map { tabLayout.getTabAt(it) }
            .find { it?.text == name }

    /**
     * Removing a tab is a no-op when it is not present, so repeated calls are harmless.
     */
    private fun hideTab(name: String) {
        val tab = getTabByName(name)
        if (tab != null) {
            tabLayout.removeTab(tab)
        }
    }

    /**
     * Selecting a tab through TabLayout fires the listener above, which updates the view model and
     * logs a tab change.
     */
    private fun selectTab(name: String) {
        val tab = getTabByName(name)
        tabLayout.selectTab(tab)
    }

    /**
     * Binds every view and builds every section object. Some callbacks below refer to fields that
     * are assigned further down, so those callbacks must not run while this method is still
     * executing.
     */
    private fun initUi(root: View) {
        shimmerLayout = root.findViewById(R.id.shimmer_layout)
        shimmerFrameLayout = root.findViewById(R.id.shimmer_frame_layout)

        appBar = root.findViewById(R.id.app_bar)
        // Lets the header react to collapse offsets through the lazily created listener.
        appBar.addOnOffsetChangedListener(headerOffsetListener)
        clToolbarContent = root.findViewById(R.id.cl_toolbar_content)
        toolbar = root.findViewById(com.talrinia.login.R.id.toolbar)
        ivBackButton = root.findViewById(R.id.iv_back_button)
        // Goes through the dispatcher rather than finishing directly, so the callbacks registered
        // in onViewCreated can close child screens or the onboarding dialog first.
        ivBackButton.setSafeClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        ivShareButton = root.findViewById(R.id.iv_share_button)
        // Only a TruBrokerActivity host can show the share sheet. With any other host the click
        // still logs the share event.
        ivShareButton.setSafeClickListener {
            (activity as? TruBrokerActivity)?.openShareSheet(viewModel.generateAgentShareableLink())
            viewModel.truBrokerEventLogger.logShareProfileEvent()
        }
        tvAgentNameToolbar = root.findViewById(R.id.tv_agent_name_toolbar)
        ivAgentBackground = root.findViewById(R.id.iv_agent_background)
        tvTruBrokerLabel = root.findViewById(R.id.tv_tru_broker_label)
        // The label string is stored as HTML and rendered as styled text.
        tvTruBrokerLabel.text =
            HtmlCompat.fromHtml(getString(R.string.tru_broker_str), HtmlCompat.FROM_HTML_MODE_COMPACT)
        flAgentImage = root.findViewById(R.id.fl_agent_image)
        ivAgentImage = root.findViewById(R.id.iv_agent_image)
        ivPlayStory = root.findViewById(R.id.iv_play_story)
        ivPlayStory.setSafeClickListener { openTruBrokerStories() }
        ivAddStory = root.findViewById(R.id.iv_add_story)
        // Sends the user to the separate story-creation app flow.
        ivAddStory.setSafeClickListener {
            ProfolioAppNavigator.handleProfolioAppNavigation(requireContext())
        }
        tvAgentName = root.findViewById(R.id.tv_agent_name)
        tvAgency = root.findViewById(R.id.tv_agency)
        tvTruPoints = root.findViewById(R.id.tv_tru_points)
        tvTruPointsLabel = root.findViewById(R.id.tv_tru_points_label)
        grpTruPoints = root.findViewById(R.id.grp_tru_points)
        llTruBrokerBadges = root.findViewById(R.id.ll_tru_broker_badges)
        truBrokerBadge = root.findViewById(R.id.tru_broker_badge)
        truBrokerBadge.setSafeClickListener { openAgentBadgeBottomSheet(AgentBadgeTypeEnum.TRU_BROKER) }
        qualityListerBadge = root.findViewById(R.id.quality_lister_badge)
        qualityListerBadge.setSafeClickListener { openAgentBadgeBottomSheet(AgentBadgeTypeEnum.QUALITY_LISTER) }
        responsiveBrokerBadge = root.findViewById(R.id.responsive_broker_badge)
        responsiveBrokerBadge.setSafeClickListener { openAgentBadgeBottomSheet(AgentBadgeTypeEnum.RESPONSIVE_BROKER) }
        tabLayout = root.findViewById(R.id.tab_layout)

        // Needs tabLayout to be bound first, which the line above does.
        attachTabSelectionListener()

        nsvAgentDetail = root.findViewById(R.id.nsv_agent_detail)
        llAgentOverviewContainer = root.findViewById(R.id.ll_overview_container)
        flTransactionsSummaryContainer = root.findViewById(R.id.fl_transactions_summary_container)
        // The first callback logs a "view all" click from the overview map widget and switches to
        // the Transactions tab. The second opens the transactions screen with no preset model.
        truBrokerTransactionsSummaryLayout = AgentTransactionsSummaryView(
            requireContext(),
            flTransactionsSummaryContainer,
            viewLifecycleOwner,
            truBrokerTransactionsSummaryViewModel,
            {
                val pageSource: PageNamesEnum = PageNamesEnum.AGENT_DETAIL_PAGE
                // An empty string is sent when agent details have not loaded yet.
                val agentId = viewModel.agentDetails.value?.externalId ?: ""
                val agencyId = viewModel.agentDetails.value?.agencyExternalId ?: ""
                viewModel.truBrokerAnalyticsController.logViewAllTransactionsClickEvent(
                    "overview",
                    "claim_map_widget",
                    pageSource,
                    agentId,
                    agencyId
                )
                openTransactionsTab()
            },
            { viewModel.openTransactionsActivity(requireContext(), null, false, null, null, null) },
            viewModel.truBrokerAnalyticsController
        )
        flLeaderboardContainer = root.findViewById(R.id.fl_leaderboard_container)
        // The callbacks pick a leaderboard location, open another agent's detail, open earn-points
        // for a given agent, open the full leaderboard, and open earn-points for this agent. The
        // final callback inflates the badge and points sections.
        agentLeaderboardLayout = TruBrokerLeaderboardView(
            requireContext(),
            flLeaderboardContainer,
            viewLifecycleOwner,
            truBrokerLeaderboardViewModel,
            {
                // Opens the picker in single-selection mode with the current leaderboard locations
                // preselected, and passes "1" as the city selection so the city_level extra is
                // set.
                openAddLocationActivity(
                    leaderboardSelectLocationLauncher,
                    truBrokerLeaderboardViewModel.leaderboardFilters.value.locations, true, "1"
                )
            },
            { (activity as? TruBrokerActivity)?.openTruBrokerAgentDetailFragment(it) },
            {
                (activity as? TruBrokerActivity)?.openEarnMoreTruPointsFragment(
                    it.name,
                    it.activeInEmirate
                )
            },
            { openLeaderboardFragment() },
            { openEarnMoreTruPoints() },
            {
                // flBadgeContainer and the two layouts are assigned after this constructor call.
                // This callback therefore relies on the leaderboard view invoking it only after
                // initUi has finished.
                truBrokerBadgeProgressLayout.inflate()
                flBadgeContainer.visibility = View.VISIBLE

                truBrokerPointsLayout.inflate()
                flPointsContainer.visibility = View.VISIBLE
            },
            viewModel.truBrokerEventLogger
        )
        // The badge section reads the agent from the main view model and progress data from the
        // points view model.
        flBadgeContainer = root.findViewById(R.id.fl_badge_container)
        truBrokerBadgeProgressLayout = TruBrokerBadgeView(
            requireContext(),
            flBadgeContainer,
            viewLifecycleOwner,
            viewModel,
            truBrokerPointsDetailViewModel
        )
        flPointsContainer = root.findViewById(R.id.fl_points_container)
        // The points section shares the points view model with the badge section.
        truBrokerPointsLayout = TruBrokerPointsView(
            requireContext(),
            flPointsContainer,
            viewLifecycleOwner,
            truBrokerPointsDetailViewModel,
            { openEarnMoreTruPoints() },
            viewModel.truBrokerEventLogger
        )
        flAgentPropertiesContainer = root.findViewById(R.id.fl_properties_container)
        // Hosts the agent's listings. Its callbacks open the multi-select location picker, open
        // the filter screen as a child fragment, and start the email inquiry screen.
        agentPropertiesLayout = PurposeTabsView(
            viewModel,
            requireContext(),
            flAgentPropertiesContainer,
            viewLifecycleOwner,
            leadsClickListenerFactory,
            searchResultsViewModel,
            appBaseViewModel,
            viewModel.truBrokerAnalyticsController,
            {
                // The picker opens with the given locations preselected and with no city level,
                // because citySelection defaults to empty.
                openAddLocationActivity(
                    propertiesSelectLocationLauncher,
                    it,
                    false
                )
            },
            { openFilterFragment() },
            { propertyInfo, emailInquiry ->
                SendEmailActivityRevision1.open(
                    this,
                    propertyInfo,
                    searchResultsViewModel.getPropertySearchQueryModel(),
                    searchResultsViewModel.userManager,
                    MetricSourceEnum.SEARCH.value,
                    emailInquiry,
                    com.ixrotor.main.browselisting.ui.SendEmailActivityRevision1::class.java,
                    GADataLayerEnums.LISTING_SCREEN.value,
                    searchResultsViewModel.flowType,
                    searchResultsViewModel.resultSource,
                    "",
                    false,
                    "",
                    "",
                    PageNamesEnum.AGENT_DETAIL_PAGE.value,
                    id = searchResultsViewModel.getStoryId(),
                    extId = storyExternalId
                )
            },
            viewModel.truBrokerEventLogger,
            arguments?.getParcelable(FILTERS),
            parentFragmentManager,
        )
        flAgentAboutContainer = root.findViewById(R.id.fl_about_container)
        // The about section's callback applies the chosen purpose to the query model and writes it
        // back, then moves to the Properties tab. If there is no query model, null is written.
        agentAboutLayout = DailyRentCountView(
            requireContext(),
            flAgentAboutContainer,
            viewLifecycleOwner,
            viewModel,
            { purposeEnum ->
                searchResultsViewModel.propertySearchQueryModel.value =
                    searchResultsViewModel.getPropertySearchQueryModel()?.apply { purpose = purposeEnum.value }
                selectTab("PROPERTIES")
            },
            viewModel.truBrokerEventLogger
        )
        flAgentReviewsContainer = root.findViewById(R.id.fl_reviews_container)
        // The "see all" callback opens the full review list, passing the reviews already loaded so
        // they are not fetched again.
        agentReviewsLayout = AgentReviewsView(
            requireContext(),
            flAgentReviewsContainer,
            viewLifecycleOwner,
            viewModel,
            {
                (activity as? TruBrokerActivity)?.openAgentReviewsFragment(
                    viewModel.agentExternalId,
                    viewModel.agentName,
                    viewModel.loadedAgentReviews
                )
            }
        )
        flTransactionsContainer = root.findViewById(R.id.fl_transactions_container)
        // The first callback opens the transactions screen without a model. The second opens it
        // for one deal with the broker type and the page names.
        truBrokerTransactionsLayout = TruBrokerTransactionsSection(
            requireContext(),
            flTransactionsContainer,
            viewLifecycleOwner,
            truBrokerTransactionsSummaryViewModel,
            truBrokerTransactionsViewModel,
            viewModel.truBrokerAnalyticsController,
            { viewModel.openTransactionsActivity(requireContext(), null, false, null, null, null) },
            { model, brokerType, dealPurpose ->
                viewModel.openTransactionsActivity(
                    requireContext(),
                    model,
                    true,
                    brokerType,
                    PageNamesEnum.PAGE_TRANSACTIONS.value,
                    PageNamesEnum.AGENT_DETAIL_PAGE.value,
                    if (dealPurpose == "Rent") PurposeEnum.to_rent.slug else PurposeEnum.for_sale.slug
                )
            }
        )
        leadsContainer = root.findViewById(R.id.leads_container)
        leadsView = BrokerLeadsView(leadsContainer)
        // Assumes agentDetails holds a value by the time the leads bar is clicked.
        leadsView.setLeadsClickListener {
            agentLeadsClickListener.onLeadClick(requireContext(), it, viewModel.agentDetails.value!!)
        }
        // Posted so that it runs after layout, when the scroll view has a measured height. That
        // height caps the two scrollable sections.
        nsvAgentDetail.post {
            agentPropertiesLayout.maxHeight = nsvAgentDetail.height
            truBrokerTransactionsLayout.maxHeight = nsvAgentDetail.height
        }
        flLoader = root.findViewById(R.id.fl_loader)
        loaderAnimation = root.findViewById(R.id.loader_animation)
        ivErrorBack = root.findViewById(R.id.iv_error_back)
        ivErrorBack.setSafeClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        // The error view is built over the main_error_container from the layout.
        errorViewHelperRev1 = ErrorStateView(requireContext(), root.findViewById(R.id.main_error_container))

        // A retry re-fetches only when the fragment was opened with an agent id. A fragment opened
        // with a model alone has no AGENT_ID, so a retry does nothing.
        errorViewHelperRev1.setActionButtonListener {
            arguments?.getString(AGENT_ID)?.let { viewModel.fetchInitialAgentInfo(it) }
        }
    }

    /**
     * Builds the picker intent and starts it through the given launcher. The launcher decides
     * which result handler receives the picked locations.
     */
    private fun openAddLocationActivity(
        launcher: ActivityResultLauncher<Intent>,
        list: List<LocationInfo>,
        isSingleSelection: Boolean,
        citySelection: String = ""
    ) {
        Intent(
            requireActivity(),
            AddLocationActivityRevision1::class.java
        ).let { intent ->
            intent.putExtra("is_single_selection", isSingleSelection)
            // Copies the list into an ArrayList, because the intent extra needs that type.
            intent.putParcelableArrayListExtra("selected_locations", ArrayList(list))
            intent.putExtra("excludedLocations", arrayListOf<LocationInfo>())
            intent.putExtra("excludeLocationCell", true)
            intent.putExtra("from_screen", TAG)
            intent.putExtra("request_code", 112)
            // A resource flag decides whether the picker shows property counts.
            intent.putExtra("is_show_property_count", resources.getBoolean(R.bool.is_show_property_count))
            intent.putExtra("excludeLocationCell", true)
            intent.putExtra(
                "locationTypesToShow",
                com.talrinia.locations.ui.activity.AddLocationActivityRevision1.LocationTypeEnum.allLocationTypeList as ArrayList<Int>
            )

            // The default empty value leaves city_level unset, as in the properties flow.
            if (citySelection.isNotEmpty()) {
                intent.putExtra("city_level", citySelection)
            }

            launcher.launch(intent)
        }

    }

    /**
     * Shows the badge explanation sheet for the tapped badge. The sheet's share action logs a
     * share-achievement event, and the tap is logged here as soon as the sheet is shown.
     */
    private fun openAgentBadgeBottomSheet(abte: AgentBadgeTypeEnum) {
        requireContext().let {
            TruBrokerInfoBottomSheet(
                it,
                viewModel.isItMe(),
                viewModel.agentSlug,
                viewModel.preferenceHandler.language,
                abte
            ) { viewModel.truBrokerEventLogger.logShareAchievementEvent(abte.eventValue) }.show()
        }
        viewModel.truBrokerEventLogger.logBadgeClickEvent(abte.eventValue)
    }

    /**
     * Opens earn-points with this agent's name and emirate. A host that is not a TruBrokerActivity
     * ignores the call.
     */
    private fun openEarnMoreTruPoints() {
        (activity as? TruBrokerActivity)?.openEarnMoreTruPointsFragment(
            viewModel.agentName,
            viewModel.agentEmirate
        )
    }

    /**
     * Adds the filter screen as a child fragment on the back stack. The new back stack entry is
     * what enables onBackPressedCallback. It is tagged with FilterFragmentRevision1.TAG, and
     * closeFilters and onActivityResult look it up by that tag as an OffPlanFilterFragment.
     */
    private fun openFilterFragment() {
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_from_right,
                R.anim.slide_out_to_left,
                com.talrinia.login.R.anim.slide_in_from_left,
                R.anim.slide_out_to_right
            )
            .add(
                com.talrinia.login.R.id.fragment_container,
                OffPlanFilterFragment().apply {
                    arguments =
                        bundleOf("listing_pagetype" to PageNamesEnum.AGENT_DETAIL_PAGE.value)
                },
                FilterFragmentRevision1.TAG
            )
            .addToBackStack(null)
            .commit()
    }

    /**
     * Needs agentDetails to be loaded. It passes the leaderboard's current filters so the full
     * screen opens in the same state.
     */
    private fun openLeaderboardFragment() {
        (activity as? TruBrokerActivity)?.openLeaderboardFragment(
            viewModel.agentDetails.value!!, truBrokerLeaderboardViewModel.leaderboardFilters.value
        )
    }

    /**
     * This goes through the tab listener, so it also updates the view model and logs the change.
     */
    private fun openTransactionsTab() {
        selectTab("TRANSACTIONS")
    }

    /**
     * Requires the host to be a TruBrokerActivity, because the cast is unchecked. The viewer
     * starts at index 0 with only this agent's id and no preloaded agent models. Dismissing it
     * restores the status bar color.
     */
    internal fun openTruBrokerStories() {
        val truBrokerActivity = activity as TruBrokerActivity
        truBrokerActivity.setAgentExternalId(viewModel.agentExternalId)
        StoriesDialogFragment.newInstance(
            0,
            listOf(viewModel.agentExternalId),
            arrayListOf(),
            null,
            "caller_agent_dpv"
        ).apply {
            onDismissListener = {
                this@TruBrokerAgentDetailFragment.updateStatusBarColor()
            }
        }.show(parentFragmentManager, "TruBrokerStoriesFragment")
    }

    /**
     * Fills the header for a loaded agent and prepares the tabs and sections. The tab comes from
     * DEFAULT_TAB if given. Otherwise OVERVIEW is used when allowed, and ABOUT when it is not, in
     * which case the Overview tab is removed. For example, if no default is given and overview is
     * not allowed, About is selected and Overview is removed.
     */
    internal fun populateAgentInfo(agent: TruBrokerListingModel.BrokerModel) {
        if (viewModel.shouldShowOverviewTab()) {
            viewModel.selectTab(arguments?.getParcelable(DEFAULT_TAB) ?: AgencyTab.OVERVIEW)
            // selectTab matches by text, so this relies on each AgencyTab name equalling its tab
            // label.
            selectTab((arguments?.getParcelable<Parcelable>(DEFAULT_TAB) as? AgencyTab)?.name ?: "OVERVIEW")
        } else {
            viewModel.selectTab(arguments?.getParcelable(DEFAULT_TAB) ?: AgencyTab.ABOUT)
            selectTab((arguments?.getParcelable<Parcelable>(DEFAULT_TAB) as? AgencyTab)?.name ?: "ABOUT")
            hideTab("OVERVIEW")
        }
        // The Reviews tab is always removed from the layout.
        hideTab("REVIEWS")
        ivShareButton.visibility = View.VISIBLE
        ivAgentBackground.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                if (agent.isTruBroker) R.drawable.tru_broker_background else R.drawable.simple_broker_background
            )
        )
        tvTruBrokerLabel.visibility = if (agent.isTruBroker) View.VISIBLE else View.GONE
        // The photo is loaded at the 400x300 size, and a placeholder shows until it arrives.
        Glide.with(requireContext())
            .load(ApiUtilsBase.getImageUrl(Api7ImageSizeEnums.SIZE_400x300, agent.imageId))
            .placeholder(R.drawable.tru_broker_circle_image_placeholder).into(ivAgentImage)
        tvAgentName.text = agent.name
        tvAgency.text = agent.agencyName
        tvAgentNameToolbar.text = agent.name
        tvTruPoints.text = ConversionUtils.getCommaFormattedNumber(agent.truPoints)
        // The points row is shown only on the user's own profile, and only when the points are
        // above zero.
        grpTruPoints.visibility = if (viewModel.isItMe() && agent.truPoints > 0) View.VISIBLE else View.GONE
        truBrokerBadge.visibility = if (agent.isTruBroker) View.VISIBLE else View.GONE
        qualityListerBadge.visibility = if (agent.isQualityLister) View.VISIBLE else View.GONE
        responsiveBrokerBadge.visibility = if (agent.isHighlyResponsive) View.VISIBLE else View.GONE
        // The badge row is shown when at least one of the three badges applies.
        llTruBrokerBadges.visibility = if (agent.isTruBroker || agent.isQualityLister || agent.isHighlyResponsive) View.VISIBLE else View.GONE
        // The header content is 266sdp tall without badges and 310sdp with them, so the badge row
        // has room.
        clToolbarContent.layoutParams = clToolbarContent.layoutParams.apply {
            height = if (llTruBrokerBadges.visibility == View.GONE) {
                requireContext().resources.getDimensionPixelSize(R.dimen._266sdp)
            } else {
                requireContext().resources.getDimensionPixelSize(R.dimen._310sdp)
            }
        }
        // The transactions summary section is inflated only when the Transactions tab is allowed.
        // The transactions section depends on a resource flag instead.
        if (viewModel.shouldShowTransactionsTab()) {
            truBrokerTransactionsSummaryLayout.inflate()
        }
        agentLeaderboardLayout.inflate()
        agentAboutLayout.inflate()
        agentPropertiesLayout.inflate()
        agentReviewsLayout.inflate()
        if (resources.getBoolean(R.bool.is_transactions_trubroker_enabled)) {
            truBrokerTransactionsLayout.inflate()
        }
        // The user's own profile has no leads bar, so the scroll view's bottom padding is removed.
        // Other profiles get 52sdp of padding so that the last content is not hidden behind the
        // bar.
        if (viewModel.isItMe()) {
            leadsContainer.visibility = View.GONE
            nsvAgentDetail.setPaddingRelative(
                nsvAgentDetail.paddingStart,
                nsvAgentDetail.paddingTop,
                nsvAgentDetail.paddingEnd,
                0
            )
        } else {
            leadsContainer.visibility = View.VISIBLE
            nsvAgentDetail.setPaddingRelative(
                nsvAgentDetail.paddingStart,
                nsvAgentDetail.paddingTop,
                nsvAgentDetail.paddingEnd,
                resources.getDimensionPixelSize(R.dimen._52sdp)
            )
        }
        leadsContainer.visibility = if (viewModel.isItMe()) View.GONE else View.VISIBLE
        // Requires the agent to have a contact model, because it is dereferenced without a check.
        leadsView.updateVisibility(agent.contactModel!!)
        // Removed last, after the sections are inflated and the default tab is selected.
        if (!viewModel.shouldShowTransactionsTab()) {
            hideTab("TRANSACTIONS")
        }
    }

    /**
     * With no stories at all, there is no ring and no story buttons, and zero margins let the
     * photo fill its frame.
     */
    internal fun showNoStories() {
        flAgentImage.background = null
        ivPlayStory.visibility = View.GONE
        ivAddStory.visibility = View.GONE
        (ivAgentImage.layoutParams as ViewGroup.MarginLayoutParams).let {
            it.setMargins(0, 0, 0, 0)
            ivAgentImage.layoutParams = it
        }
    }

    /**
     * Without stories, the user's own profile gets a placeholder ring and an add button, while
     * other profiles show neither. A 3sdp margin keeps the photo inside the ring.
     */
    internal fun showNoTruBrokerStories() {
        flAgentImage.background =
            if (viewModel.isItMe()) ContextCompat.getDrawable(
                requireContext(),
                R.drawable.tru_broker_no_story_background
            ) else null
        (ivAgentImage.layoutParams as ViewGroup.MarginLayoutParams).let {
            val margin = resources.getDimensionPixelSize(R.dimen._3sdp)
            it.setMargins(margin, margin, margin, margin)
            ivAgentImage.layoutParams = it
        }
        ivPlayStory.visibility = View.GONE
        ivAddStory.visibility = if (viewModel.isItMe()) View.VISIBLE else View.GONE
    }

    /**
     * Reads the photo frame's on-screen position, x first and then y, so the onboarding dialog can
     * point at it. The dialog is kept so that a back press can dismiss it.
     */
    internal fun showTruBrokerDpvStoriesOnboarding(
        agentStories: TruBrokerStoryUiModel,
    ) {
        val coordinates = IntArray(2).also {
            flAgentImage.getLocationOnScreen(it)
        }
        DpvStoryOnboardingDialog(
            requireContext(),
            resources.getBoolean(R.bool.is_right_to_left),
            Pair(coordinates.first(), coordinates.last()),
            agentStories
        ).apply {
            show()
        }.let {
            truBrokerDpvStoryOnboardingDialog = it
        }
    }

    /**
     * The ring shows as seen only when every story is seen, which also holds for an empty list. A
     * 5sdp margin fits the photo inside the thicker ring. The user's own profile shows add instead
     * of play, and tapping the photo opens the viewer.
     */
    internal fun showTruBrokerStories(agentStories: TruBrokerStoryUiModel) {
        flAgentImage.background =
            ContextCompat.getDrawable(
                requireContext(),
                if (agentStories.stories.all { it.isSeen }) R.drawable.seen_story_ring_fat else R.drawable.unseen_story_ring_fat
            )
        (ivAgentImage.layoutParams as ViewGroup.MarginLayoutParams).let {
            val margin = resources.getDimensionPixelSize(R.dimen._5sdp)
            it.setMargins(margin, margin, margin, margin)
            ivAgentImage.layoutParams = it
        }
        ivPlayStory.visibility = if (viewModel.isItMe()) View.GONE else View.VISIBLE
        ivAddStory.visibility = if (viewModel.isItMe()) View.VISIBLE else View.GONE
        flAgentImage.setSafeClickListener(AgentStoriesDialogLauncher(agentStories, this))
    }

    /**
     * Shows only the container whose tab matches, and hides all five otherwise. It then scrolls
     * the page and both scrollable sections back to the top.
     */
    internal fun updateUi(tab: AgencyTab) {
        llAgentOverviewContainer.visibility = if (tab == AgencyTab.OVERVIEW) View.VISIBLE else View.GONE
        flAgentPropertiesContainer.visibility = if (tab == AgencyTab.PROPERTIES) View.VISIBLE else View.GONE
        flAgentAboutContainer.visibility = if (tab == AgencyTab.ABOUT) View.VISIBLE else View.GONE
        flAgentReviewsContainer.visibility = if (tab == AgencyTab.REVIEWS) View.VISIBLE else View.GONE
        flTransactionsContainer.visibility = if (tab == AgencyTab.TRANSACTIONS) View.VISIBLE else View.GONE
        nsvAgentDetail.smoothScrollTo(0, 0)
        agentPropertiesLayout.scrollToTop()
        truBrokerTransactionsLayout.scrollToTop()
    }

    /**
     * Enables the child back callback only while child fragments, such as the filter screen, sit
     * on the child back stack.
     */
    fun updateBackCallbackState() {
        onBackPressedCallback.isEnabled = childFragmentManager.backStackEntryCount > 0
    }

    /**
     * Logs the filter changes before the filter fragment is popped, while it can still be found by
     * its tag.
     */
    fun closeFilters() {
        (childFragmentManager.findFragmentByTag(FilterFragmentRevision1.TAG) as? OffPlanFilterFragment)?.logFilterChangedEvent()
        childFragmentManager.popBackStack()
    }

    /**
     * Handles results delivered through the older API. A result with request code 30000 goes to
     * the properties section. A location result whose extra equals 300 replaces the query's
     * location list, which may become null, starts a new search, and refreshes the filter chips.
     * Every result also reaches super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 30000) {
            agentPropertiesLayout.onActivityResult(data)
        } else if (data != null && data.extras?.getInt("key_request_code_location") == 300) {
            val locations = data.getParcelableArrayListExtra<LocationInfo>("added_locations")
            searchResultsViewModel.getPropertySearchQueryModel()?.locationList = locations
            searchResultsViewModel.updatePostPropertySearchQueryModelJob()
            (childFragmentManager.findFragmentByTag(FilterFragmentRevision1.TAG) as? OffPlanFilterFragment)
                ?.addChildViewsFlowLayout()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back callback is only active while child fragments are on the back stack. The child
        // manager outlives the view, so the listener is added once here.
        childFragmentManager.addOnBackStackChangedListener(ParentFragmentBackStackListener(this))
        // Both loggers share one bundle provider, so every event from this screen carries the same
        // page, agent and story keys.
        viewModel.truBrokerEventLogger.baseBundleProvider = truBrokerAgentDetailBundleProvider
        viewModel.truBrokerLeadEventLogger.baseBundleProvider = truBrokerAgentDetailBundleProvider
        // A passed-in model lets four view models start at once. With only an id, just the main
        // view model fetches the agent.
        arguments?.getParcelable<TruBrokerListingModel.BrokerModel>(AGENT)?.let {
            viewModel.initAgent(it)
            truBrokerTransactionsSummaryViewModel.initAgent(it)
            truBrokerLeaderboardViewModel.initAgent(it)
            truBrokerTransactionsViewModel.initAgent(it)
        } ?: run {
            (arguments?.getString(AGENT_ID))?.let { viewModel.fetchInitialAgentInfo(it) }
        }
        // Requested whichever way the agent was supplied.
        truBrokerTransactionsSummaryViewModel.getAgentTransactionsSummary()
        // The default tab argument may be null here.
        viewModel.selectTab(arguments?.getParcelable(DEFAULT_TAB))
        // Missing flow type and story id become empty strings in the search view model.
        searchResultsViewModel.flowType = flowType ?: ""
        searchResultsViewModel.setStoryId(storyId ?: "")

        // Tied to the fragment lifecycle rather than the view lifecycle, so a send-email result
        // arriving while the view is gone is still received. It shows a confirmation sheet.
        parentFragmentManager.setFragmentResultListener("send_email_request_key", this) { key, _ ->
            if (key == "send_email_request_key") {
                EmailSentBottomSheet(requireContext()).show()
            }
        }
    }

    /**
     * initUi must run first, because the collectors and the inset listener below use the views it
     * binds.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi(view)
        attachCollectors()
        // Moves the toolbar below the status bar and pads the bottom for the navigation bar. For
        // example, with a 24px top inset and 67sdp equal to 100px, the toolbar becomes 124px tall
        // with 24px of top padding.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            toolbar.layoutParams = toolbar.layoutParams.apply {
                height = requireContext().resources.getDimensionPixelSize(R.dimen._67sdp) + top
            }
            toolbar.setPaddingRelative(0, top, 0, 0)
            view.setPaddingRelative(view.paddingStart, view.paddingTop, view.paddingEnd, bottom)
            errorViewHelperRev1.llErrorContainer.setPaddingRelative(0, top, 0, bottom)
            insets
        }
        // The observers are bound to the view lifecycle, so they stop when the view is destroyed.
        agentLeadsClickListener.addObservers(requireContext(), viewLifecycleOwner)
        agentLeadsClickListener.openEmailSheet = { agent, traceId ->
            AgentContactBottomSheet.getInstance(
                agent, traceId, false
            ).show(
                parentFragmentManager, null
            )
        }
        // Lead events from this screen are tagged with the "agent_detail" section.
        agentLeadsClickListener.truBrokerLeadEventLogger =
            viewModel.truBrokerLeadEventLogger.apply {
                pageSection = "agent_detail"
            }

        // The dispatcher calls enabled callbacks in reverse order of registration, so the inline
        // callback below runs first. On the first back press it dismisses the onboarding dialog,
        // disables itself for the rest of this view's life, and dispatches again. That second
        // dispatch reaches the child callback when filters are open, and the host otherwise.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            truBrokerDpvStoryOnboardingDialog?.run {
                if (isShowing) dismiss()
            }
            isEnabled = false
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        // When the stories viewer reports an agent whose stories were watched, those stories are
        // marked as seen so the ring can update.
        parentFragmentManager.setFragmentResultListener(
            "TruBrokerStoriesFragment",
            viewLifecycleOwner
        ) { _, bundle ->
            bundle.getString("seen_agent")?.let {
                truBrokerAgentStoriesViewModel.markAllStoriesAsSeen(it)
            }
        }
    }

    /**
     * Runs the base status bar update only while attached to a BaseActivity. When the activity is
     * gone, the call does nothing.
     */
    override fun updateStatusBarColor() {
        if (activity != null && activity is BaseActivity<*, *>) {
            super.updateStatusBarColor()
        }
    }

    /** Supplies the given fragment. */
    class ParentFragmentSupplier(private val fragment: Fragment) : () -> Fragment { override fun invoke(): Fragment { return fragment } }

    /**
     * Base analytics bundle for this screen.
     * Populates item_id from story, page context and flow type.
     */
    class AnalyticsBundleBuilder(private val detailFragment: TruBrokerAgentDetailFragment) :
        EventBundleProvider {
        /**
         * Puts the five story keys into the bundle only when a story id exists. FLOW_TYPE may be
         * written as null. The four page and agent keys are always added, so the result is never
         * null. Reading storyId here triggers the fragment's lazy argument read.
         */
        override fun getBaseBundle(): Bundle? {
            val bundle = Bundle()

            val storyId: String? = detailFragment!!.storyId
            // The story keys are written only when a story id is set. The returned bundle is
            // never null.
            if (storyId != null) {
                bundle.putString(AnalyticsEventParam.ITEM_ID.value, storyId)
                bundle.putString(
                    AnalyticsEventParam.ITEM_NAME.value, "story_id"
                )
                bundle.putString(
                    AnalyticsEventParam.PAGE_TYPE.value,
                    "agentdetailpage"
                )
                bundle.putString(
                    AnalyticsEventParam.PAGE_SECTION.value,
                    "agent_detail"
                )
                bundle.putString(
                    AnalyticsEventParam.FLOW_TYPE.value,
                    detailFragment!!.flowType
                )
            }
            // These keys are added whether or not a story id is set.
            bundle.putAll(
                bundleOf(
                    AnalyticsEventParam.WEBSITE_SECTION.value to "agents",
                    AnalyticsEventParam.LISTING_PAGETYPE.value to "agentdetailpage",
                    AnalyticsEventParam.AGENT_IDS.value to
                        (detailFragment!!.viewModel as AgentDetailsViewModel).agentExternalId,
                    AnalyticsEventParam.AGENCY_IDS.value to
                        (detailFragment!!.viewModel as AgentDetailsViewModel).agencyExternalId
                )
            )

            return bundle
        }
    }

    /**
     * Opens the TruBroker stories viewer for the story's agent.
     */
    internal class AgentStoriesDialogLauncher(
        private val truBrokerStory: TruBrokerStoryUiModel,
        private val detailFragment: TruBrokerAgentDetailFragment,
        ) : Function1<View?, Unit> {
        /**
         * Unlike openTruBrokerStories, this launcher passes the story's agent model to the viewer
         * along with the id, and does not set the agent id on the activity.
         */
        override fun invoke(view: View?) {
            val dialogFragment: StoriesDialogFragment =
                StoriesDialogFragment.newInstance(
                    0, listOf(truBrokerStory.agent.externalId),
                    listOf(truBrokerStory.agent), null,
                    "caller_agent_dpv"
                )
            dialogFragment.onDismissListener = StatusBarUpdateCallback(detailFragment)
            dialogFragment.show(detailFragment.getParentFragmentManager(), "TruBrokerStoriesFragment")
        }

        /**
         * Resets the status bar color after the dialog is dismissed.
         */
        class StatusBarUpdateCallback(private val detailFragment: TruBrokerAgentDetailFragment) : () -> Unit {
            /**
             * Restores this fragment's status bar look after the full-screen viewer changed it.
             */
            override fun invoke() {
                detailFragment.updateStatusBarColor()
            }
        }
    }

    companion object {
        /**
         * Also sent as the picker's from_screen extra.
         */
        const val TAG = "TruBrokerAgentDetailFragment"

        private const val STORY_ID = "story_id"
        private const val FLOW_TYPE = "flow_type"
        private const val STORY_EXTERNAL_ID = "story_external_id"

        const val AGENT = "agent"
        const val AGENT_ID = "agent_id"
        const val DEFAULT_TAB = "default_tab"
        const val FILTERS = "filters"
        const val URI = "uri"

        /**
         * Sets only AGENT, so onCreate takes the model path. The story, flow and tab values stay
         * null, and an error retry has no id to fetch with.
         */
        fun getInstance(agent: TruBrokerListingModel.BrokerModel) = TruBrokerAgentDetailFragment().apply {
            arguments = bundleOf(AGENT to agent)
        }

        /**
         * Id-based entry. onCreate fetches the agent by id, and the null optional values are
         * stored as null entries.
         */
        fun getInstance(
            agentExternalId: String,
            defaultTab: AgencyTab?,
            uri: Uri? = null,
            flowType: String? = null,
            storyId: String? = null,
            storyExternalId: String? = null
        ) = TruBrokerAgentDetailFragment().apply {
            arguments = bundleOf(
                AGENT_ID to agentExternalId,
                DEFAULT_TAB to defaultTab,
                FILTERS to uri,
                FLOW_TYPE to flowType,
                STORY_ID to storyId,
                STORY_EXTERNAL_ID to storyExternalId,
            )
        }
    }
}
