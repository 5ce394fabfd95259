/*
 * Builds an agency detail screen with a collapsing header, four tab labels, three content panels
 * (about, properties, agents) and a row of contact buttons for the agency. The factory methods put
 * either a full agency model or an external id into the arguments. onCreate seeds the view model
 * from whichever one is present and picks the starting tab. onViewCreated binds every view in
 * initUi, then starts the collectors, sizes the header from window insets and wires the lead
 * handlers. populateAgencyInfo, selectTab/unselectTab, updateUi and closeFilters render state on
 * the bound views, so they need initUi to have run. The location picker, the filter child fragment
 * and onActivityResult all write into the search query model held by searchResultsViewModel.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePaddingRelative
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.ixrotor.main.locations.ui.activity.AddLocationActivityRevision1
import com.ixrotor.main.trubroker.TruBrokerActivity
import com.ixrotor.main.trubroker.presentation.bottomsheets.AgencyContactBottomSheet
import com.ixrotor.main.trubroker.presentation.views.CustomNestedScrollView2
import com.ixrotor.main.viewmodels.ListingSearchViewModel
import com.talrinia.browselisting.listing.ui.fragment.FilterFragmentRevision1
import com.talrinia.browselisting.ui.LeadButton
import com.talrinia.browselisting.ui.SendEmailActivityRevision1
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.Api7ImageSizeEnums
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.util.ApiUtilsBase
import com.talrinia.common.util.setSafeClickListener
import com.talrinia.login.R
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel.AgencyModel2
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel.BrokerModel
import com.ixrotor.main.trubroker.presentation.models.enums.AgencyTab
import com.ixrotor.main.trubroker.presentation.viewmodels.AgencyViewModel
import com.ixrotor.main.trubroker.presentation.views.AgencyLicenseView
import com.ixrotor.main.trubroker.presentation.views.LeadsContactButtons
import com.ixrotor.main.trubroker.presentation.views.AgencyPropertiesView
import com.ixrotor.main.trubroker.presentation.views.AgencyAgentsView
import com.ixrotor.main.trubroker.domain.AgencyContactHandler
import com.ixrotor.main.trubroker.domain.BrokerLeadInteractor
import com.ixrotor.main.trubroker.domain.events.LeadEventLogger
import com.ixrotor.main.leads.LeadsClickListenerFactory
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.browselisting.ui.OffPlanFilterFragment
import com.ixrotor.main.trubrokerstories.presentation.viewmodel.TruBrokerStoriesViewModel
import com.ixrotor.main.trubroker.presentation.bottomsheets.EmailSentBottomSheet
import com.ixrotor.main.trubroker.presentation.bottomsheets.AgentContactBottomSheet

/**
 * The generic parameters tie the base fragment's viewModel to AgencyViewModel, which must match
 * the class returned by getViewModel.
 */
class TruBrokerAgencyDetailFragment : BaseFragment<AgencyViewModel, ViewDataBinding>() {

    /**
     * Argument keys shared by the two getInstance overloads and by the readers in onCreate, initUi
     * and the lazy properties; renaming a key means changing both the writer and the reader.
     */
    companion object {
        const val TAG = "TruBrokerAgencyDetailFragment"
        private const val AGENCY = "agency"
        private const val AGENCY_ID = "agency_id"
        private const val DEFAULT_TAB = "default_tab"
        private const val FILTERS = "filters"
        private const val FLOW_TYPE = "flow_type"
        private const val STORY_EXTERNAL_ID = "story_external_id"
        private const val STORY_ID = "story_id"

        /**
         * With only AGENCY set, onCreate calls initAgency instead of fetching, and the starting
         * tab falls back to ABOUT because DEFAULT_TAB is absent.
         */
        fun getInstance(agency: AgencyModel2): TruBrokerAgencyDetailFragment =
            TruBrokerAgencyDetailFragment().apply {
                arguments = bundleOf(AGENCY to agency)
            }

        /**
         * Stores every optional value even when it is null. onCreate reads DEFAULT_TAB back with
         * getParcelable, and initUi reads FILTERS as the properties panel's uri.
         */
        fun getInstance(
            agencyExternalId: String,
            defaultTab: AgencyTab = AgencyTab.ABOUT,
            filters: Uri? = null,
            flowType: String? = null,
            storyId: String? = null,
            storyExternalId: String? = null,
        ): TruBrokerAgencyDetailFragment =
            TruBrokerAgencyDetailFragment().apply {
                arguments = bundleOf(
                    AGENCY_ID to agencyExternalId,
                    DEFAULT_TAB to defaultTab,
                    FILTERS to filters,
                    FLOW_TYPE to flowType,
                    STORY_ID to storyId,
                    STORY_EXTERNAL_ID to storyExternalId,
                )
            }
    }

    /**
     * Both are read lazily from the arguments and are null when the fragment was built from an
     * AgencyModel2.
     */
    internal val flowType: String? by lazy { arguments?.getString(FLOW_TYPE) }
    internal val storyId: String? by lazy { arguments?.getString(STORY_ID) }

    /**
     * Bound in initUi. Touching any of these before onViewCreated throws
     * UninitializedPropertyAccessException. The non-private ones can also be reached by the helper
     * objects that are constructed with this fragment.
     */
    lateinit var shimmerFrameLayout: ShimmerFrameLayout
    lateinit var shimmerLayout: View
    lateinit var appBar: AppBarLayout
    lateinit var clToolbarContent: ConstraintLayout
    lateinit var toolbar: View
    lateinit var ivBackButton: ImageView
    lateinit var ivShareButton: ImageView
    lateinit var tvAgencyToolbarTitle: TextView
    lateinit var cvAgencyContainer: CardView
    private lateinit var ivAgencyLogo: ImageView
    private lateinit var tvAgencyName: TextView
    private lateinit var tvAgencyPropertiesCount: TextView
    private lateinit var tvAboutTab: TextView
    private lateinit var tvPropertiesTab: TextView
    private lateinit var tvAgentsTab: TextView
    private lateinit var tvReviewsTab: TextView
    private lateinit var vTabIndicator: View
    lateinit var nsvAgencyDetail: CustomNestedScrollView2

    private lateinit var flAgencyAboutContainer: FrameLayout
    private lateinit var agencyAboutLayout: AgencyLicenseView
    private lateinit var flAgencyPropertiesContainer: FrameLayout
    private lateinit var agencyPropertiesLayout: AgencyPropertiesView
    private lateinit var flAgencyAgentsContainer: FrameLayout
    private lateinit var agencyAgentsLayout: AgencyAgentsView

    /**
     * Stays hidden until populateAgencyInfo makes it visible, so contact taps can only happen
     * after agency data has been rendered.
     */
    private lateinit var leadsContainer: ViewGroup
    private lateinit var leadsView: LeadsContactButtons
    lateinit var flLoader: FrameLayout
    lateinit var loaderAnimation: LottieAnimationView

    /**
     * The agency handler serves the header contact buttons and the agent interactor serves the
     * agents panel. Both get fresh observers, email-sheet callbacks and loggers each time a view
     * is created.
     */
    @Inject
    lateinit var agencyLeadsClickListener: AgencyContactHandler

    @Inject
    lateinit var agentLeadsClickListener: BrokerLeadInteractor

    @Inject
    lateinit var agentLeadsEventLogger: LeadEventLogger

    @Inject
    lateinit var leadsClickListenerFactory: LeadsClickListenerFactory

    /**
     * Resolved on first use through requireContext(), so the first read must happen while the
     * fragment is attached. Only the tab label helpers read them.
     */
    private val selectedTabColor by lazy { ContextCompat.getColor(requireContext(), R.color.green_5) }
    private val unselectedTabColor by lazy { ContextCompat.getColor(requireContext(), R.color.grey_5) }
    private val regularFont by lazy { ResourcesCompat.getFont(requireContext(), com.bayut.bayuteg.R.font.empg_regular) }
    private val boldFont by lazy { ResourcesCompat.getFont(requireContext(), com.talrinia.pm.R.font.empg_bold) }

    /**
     * Scoped to this fragment. Its property search query model is the shared state written by the
     * location launcher, the about-panel chips, onActivityResult and the properties panel.
     */
    private val searchResultsViewModel by viewModels<ListingSearchViewModel> { viewModelFactory }

    /**
     * The two carousels use the same class but different keys, so the properties and agents
     * stories keep separate instances and state in this fragment's store.
     */
    private val propertyStoriesCarouselViewModel: TruBrokerStoriesViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)["propertyStoriesCarouselViewModel", TruBrokerStoriesViewModel::class.java]
    }

    private val agentStoriesCarouselViewModel: TruBrokerStoriesViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)["agentStoriesCarouselViewModel", TruBrokerStoriesViewModel::class.java]
    }

    private val appBaseViewModel: MainViewModel by viewModels { viewModelFactory }

    // Launchers
    private val propertiesSelectLocationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                // Handled only on RESULT_OK. API 33+ uses the typed overload and older versions
                // use the untyped one. A missing intent or extra gives an empty list, which then
                // clears the current locations.
                val selectedLocations: List<LocationInfo> =
                    activityResult.data?.let { intent ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            intent.getParcelableArrayListExtra("added_locations", LocationInfo::class.java)
                        } else {
                            intent.getParcelableArrayListExtra<LocationInfo>("added_locations")
                        }
                    }?.toList()
                        ?: listOf()
                // Replaces the location list in place. If the query model is null, nothing is
                // replaced, but the update job still runs and the event is still logged.
                searchResultsViewModel.getPropertySearchQueryModel()?.apply {
                    locationList?.clear()
                    locationList?.addAll(selectedLocations)
                }
                searchResultsViewModel.updatePostPropertySearchQueryModelJob()
                // Titles are joined with ";" on both ends. For example, titles A and B give
                // ";A;B;", an empty selection gives ";;", and a null title becomes an empty
                // segment.
                viewModel.truBrokerEventLogger.logLocationSelectEvent(
                    selectedLocations.joinToString(separator = ";", prefix = ";", postfix = ";") {
                        it.titleLang1 ?: ""
                    },
                    "properties_tab",
                )
            }
        }

    /**
     * Built once per fragment and shared by the three loggers assigned in onCreate.
     */
    private val truBrokerAgencyDetailBundleProvider by lazy { AgencyDetailAnalyticsBundle(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back is intercepted only while a child fragment such as the filter screen is on the
        // child back stack. The child manager outlives the view, so the listener is added once here.
        childFragmentManager.addOnBackStackChangedListener { updateBackCallbackEnabled() }
        // The base bundle provider is attached before any other step so that every event logged
        // afterwards carries it.
        viewModel.truBrokerEventLogger.baseBundleProvider = truBrokerAgencyDetailBundleProvider
        viewModel.truBrokerLeadEventLogger.baseBundleProvider = truBrokerAgencyDetailBundleProvider
        agentLeadsEventLogger.baseBundleProvider = truBrokerAgencyDetailBundleProvider
        // The explicit Unit result of let makes the elvis branch run only when no AGENCY parcel
        // exists. In that case the id is fetched, and with neither argument nothing is loaded.
        arguments?.getParcelable<AgencyModel2>(AGENCY)?.let<AgencyModel2, Unit> { viewModel.initAgency(it) }
            ?: arguments?.getString(AGENCY_ID)?.let { viewModel.fetchInitialAgencyInfo(it) }
        viewModel.selectTab(arguments?.getParcelable<AgencyTab>(DEFAULT_TAB) ?: AgencyTab.ABOUT)
        // Bound to this fragment's lifecycle, so the listener is dropped when the fragment is
        // destroyed. A send-email result is answered with a confirmation sheet.
        parentFragmentManager.setFragmentResultListener("send_email_request_key", this) { requestKey, _ ->
            if (requestKey == "send_email_request_key") {
                EmailSentBottomSheet(requireContext()).show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUi must come first, because the collectors and the inset listener below use the
        // lateinit views it binds.
        initUi(view)
        attachCollectors()
        // Lets the header draw behind the transparent status bar. For example, a 24px status bar
        // makes the toolbar _67sdp+24px tall with 24px top padding, shifts the card down by 24px
        // and grows the header by 24px. The insets are returned unconsumed so that child views
        // also receive them.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets: WindowInsetsCompat ->
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            // Calculate total height including top inset
            val totalToolbarHeight = resources.getDimensionPixelSize(com.talrinia.pm.R.dimen._67sdp) + systemInsets.top
            val toolbarLayoutParams = toolbar.layoutParams
            toolbarLayoutParams.height = totalToolbarHeight
            toolbar.layoutParams = toolbarLayoutParams
            toolbar.setPaddingRelative(0, systemInsets.top, 0, 0)
            // The cast requires the card's layout params to be MarginLayoutParams.
            cvAgencyContainer.layoutParams = cvAgencyContainer.layoutParams.apply {
                (this as ViewGroup.MarginLayoutParams).topMargin =
                    resources.getDimensionPixelSize(com.talrinia.pm.R.dimen._52sdp) + systemInsets.top
            }
            val clToolbarContentLayoutParams = clToolbarContent.layoutParams
            clToolbarContentLayoutParams.height =
                resources.getDimensionPixelSize(com.talrinia.pm.R.dimen._183sdp) + systemInsets.top
            clToolbarContent.layoutParams = clToolbarContentLayoutParams
            // Keeps content clear of the navigation bar by padding the root by that bar's height.
            view.updatePaddingRelative(
                bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            )
            insets
        }
        // Registered against viewLifecycleOwner, so the observers are re-added for each new view
        // and end with it.
        agencyLeadsClickListener.addObservers(
            requireContext(),
            viewLifecycleOwner,
        )
        // The sheet is shown on the parent manager, so it belongs to the host rather than to this
        // fragment's child stack.
        agencyLeadsClickListener.openEmailSheet = { agency: AgencyModel2, traceId: String ->
            AgencyContactBottomSheet.getInstance(agency, traceId)
                .show(
                    parentFragmentManager,
                    null,
                )
        }
        // apply tags the view model's lead logger with this page section before handing it over.
        // The agents panel uses the separately injected logger tagged "agent_detail".
        agencyLeadsClickListener.truBrokerLeadEventLogger = viewModel.truBrokerLeadEventLogger.apply {
            pageSection = "agency_detail"
        }
        agentLeadsClickListener.addObservers(requireContext(), viewLifecycleOwner)
        agentLeadsClickListener.openEmailSheet = { agent: BrokerModel, traceId: String ->
            AgentContactBottomSheet.getInstance(agent, traceId, true)
                .show(
                    parentFragmentManager,
                    null,
                )
        }
        agentLeadsEventLogger.pageSection = "agent_detail"
        agentLeadsClickListener.truBrokerLeadEventLogger = agentLeadsEventLogger
        // Tied to the view lifecycle. Its enabled state comes from updateBackCallbackEnabled,
        // which the child back stack listener calls.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    /**
     * Created once per fragment and attached to each new app bar in initUi.
     */
    private val headerOffsetListener by lazy { AgencyDetailOffsetListener(this) }

    /**
     * The collection starts each time the view lifecycle reaches CREATED and is cancelled when the
     * view is destroyed, so collectors keep running while the screen is stopped.
     */
    private fun attachCollectors() {
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                FragmentCollectionLauncher(this@TruBrokerAgencyDetailFragment)(this)
            }
        }
    }

    /**
     * Every lateinit view is bound here. The panel objects are created last because their
     * callbacks reach tvPropertiesTab and the view models.
     */
    private fun initUi(view: View) {
        shimmerLayout = view.findViewById(com.talrinia.pm.R.id.shimmer_layout)
        shimmerFrameLayout = view.findViewById(com.bayut.bayuteg.R.id.shimmer_frame_layout)
        appBar = view.findViewById(com.bayut.bayuteg.R.id.app_bar)
        appBar.addOnOffsetChangedListener(headerOffsetListener)
        clToolbarContent = view.findViewById(com.bayut.bayuteg.R.id.cl_toolbar_content)
        toolbar = view.findViewById(R.id.toolbar)
        ivBackButton = view.findViewById(com.bayut.bayuteg.R.id.iv_back_button)
        // Goes through the dispatcher so that an enabled callback closes an open filter screen
        // before the screen itself is left.
        ivBackButton.setSafeClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        ivShareButton = view.findViewById(com.bayut.bayuteg.R.id.iv_share_button)
        // The share sheet opens only when the host is a TruBrokerActivity, but the share event is
        // logged in every case.
        ivShareButton.setSafeClickListener {
            (activity as? TruBrokerActivity)?.openShareSheet(viewModel.generateAgencyShareableLink())
            viewModel.truBrokerEventLogger.logShareProfileEvent()
        }
        tvAgencyToolbarTitle = view.findViewById(com.bayut.bayuteg.R.id.tv_agency_toolbar_title)
        cvAgencyContainer = view.findViewById(com.bayut.bayuteg.R.id.cv_agency_container)
        ivAgencyLogo = view.findViewById(com.bayut.bayuteg.R.id.iv_agency_logo)
        tvAgencyName = view.findViewById(com.bayut.bayuteg.R.id.tv_agency_title)
        tvAgencyPropertiesCount = view.findViewById(com.bayut.bayuteg.R.id.tv_agency_properties_count)
        tvAboutTab = view.findViewById(com.bayut.bayuteg.R.id.tv_about_tab)
        // Each tab tap updates the view model and then logs the lowercase enum name, for example
        // "about" or "properties".
        tvAboutTab.setSafeClickListener {
            viewModel.selectTab(AgencyTab.ABOUT)
            viewModel.truBrokerEventLogger.logChangeTabEvent(AgencyTab.ABOUT.name.lowercase())
        }
        tvPropertiesTab = view.findViewById(com.bayut.bayuteg.R.id.tv_properties_tab)
        tvPropertiesTab.setSafeClickListener {
            viewModel.selectTab(AgencyTab.PROPERTIES)
            viewModel.truBrokerEventLogger.logChangeTabEvent(AgencyTab.PROPERTIES.name.lowercase())
        }
        tvAgentsTab = view.findViewById(com.bayut.bayuteg.R.id.tv_agents_tab)
        tvAgentsTab.setSafeClickListener {
            viewModel.selectTab(AgencyTab.AGENTS)
            viewModel.truBrokerEventLogger.logChangeTabEvent(AgencyTab.AGENTS.name.lowercase())
        }
        tvReviewsTab = view.findViewById(com.bayut.bayuteg.R.id.tv_reviews_tab)
        tvReviewsTab.setSafeClickListener {
            viewModel.selectTab(AgencyTab.REVIEWS)
            viewModel.truBrokerEventLogger.logChangeTabEvent(AgencyTab.REVIEWS.name.lowercase())
        }
        vTabIndicator = view.findViewById(com.bayut.bayuteg.R.id.v_tab_indicator)
        nsvAgencyDetail = view.findViewById(com.bayut.bayuteg.R.id.nsv_agency_detail)
        flAgencyAboutContainer = view.findViewById(com.bayut.bayuteg.R.id.fl_about_container)
        // A purpose chip writes the purpose into the query model and reassigns the value so
        // observers see it. It then calls performClick on the properties tab, so selection and
        // logging follow the same path as a user tap.
        agencyAboutLayout = AgencyLicenseView(
            context = requireContext(),
            container = flAgencyAboutContainer,
            lifecycleOwner = viewLifecycleOwner,
            viewModel = viewModel,
            onPropertyChipClick = { purposeEnum: PurposeEnum ->
                searchResultsViewModel.propertySearchQueryModel.value =
                    searchResultsViewModel.getPropertySearchQueryModel()?.apply {
                        purpose = purposeEnum.value
                    }
                tvPropertiesTab.performClick()
            },
            eventLogger = viewModel.truBrokerEventLogger,
        )
        flAgencyPropertiesContainer = view.findViewById(com.bayut.bayuteg.R.id.fl_properties_container)
        // The properties panel reaches back here to open the location picker, the filter screen
        // and the email screen. onStoriesClosed restores the status bar color after the stories
        // view closes.
        agencyPropertiesLayout = AgencyPropertiesView(
            viewModel = viewModel,
            context = requireContext(),
            container = flAgencyPropertiesContainer,
            lifecycleOwner = viewLifecycleOwner,
            leadsClickListenerFactory = leadsClickListenerFactory,
            searchResultsViewModel = searchResultsViewModel,
            propertyStoriesCarouselViewModel = propertyStoriesCarouselViewModel,
            appBaseViewModel = appBaseViewModel,
            truBrokerAnalyticsController = viewModel.truBrokerAnalyticsController,
            onSelectLocation = { selectedLocations: List<LocationInfo> ->
                openAddLocationActivity(
                    launcher = propertiesSelectLocationLauncher,
                    locations = selectedLocations,
                )
            },
            onFiltersClick = { openFilterFragment() },
            openEmailActivity = { propertyInfo: PropertyInfo, emailInquiry: String ->
                SendEmailActivityRevision1.open(
                    fragment = this,
                    propertyInfo = propertyInfo,
                    propertySearchQueryModel = searchResultsViewModel.getPropertySearchQueryModel(),
                    userManager = searchResultsViewModel.userManager,
                    metricEntity = MetricSourceEnum.SEARCH.value,
                    emailEnquiry = emailInquiry,
                    className = com.ixrotor.main.browselisting.ui.SendEmailActivityRevision1::class.java,
                    fromScreen = GADataLayerEnums.LISTING_SCREEN.value,
                    flowType = searchResultsViewModel.flowType,
                    resultSource = searchResultsViewModel.resultSource,
                    "",
                    false,
                    "",
                    "",
                    truBrokerPageType = PageNamesEnum.AGENCY_DETAIL_PAGE.value,
                    id = searchResultsViewModel.getStoryId(),
                )
            },
            eventLogger = viewModel.truBrokerEventLogger,
            uri = arguments?.getParcelable<Uri>(FILTERS),
            fragmentManager = parentFragmentManager,
            onStoriesClosed = { updateStatusBarColor() },
        )
        flAgencyAgentsContainer = view.findViewById(com.bayut.bayuteg.R.id.fl_agents_container)
        // An agent tap opens agent detail only when the host is a TruBrokerActivity; otherwise it
        // does nothing.
        agencyAgentsLayout = AgencyAgentsView(
            context = requireContext(),
            container = flAgencyAgentsContainer,
            lifecycleOwner = viewLifecycleOwner,
            viewModel = viewModel,
            agentLeadsClickListener = agentLeadsClickListener,
            onAgentClick = { brokerModel: BrokerModel ->
                (activity as? TruBrokerActivity)?.openTruBrokerAgentDetailFragment(brokerModel)
            },
            eventLogger = viewModel.truBrokerEventLogger,
            agentStoriesCarouselViewModel = agentStoriesCarouselViewModel,
            fragmentManager = parentFragmentManager,
            onStoriesClosed = { updateStatusBarColor() },
        )
        leadsContainer = view.findViewById(com.bayut.bayuteg.R.id.leads_container)
        // Each tap passes the current agency from the view model. A null agencyDetails value
        // throws, so taps rely on the buttons having been revealed by populateAgencyInfo.
        leadsView = LeadsContactButtons(leadsContainer)
        leadsView.setLeadsClickListener { agentLeadButtonsEnum: LeadButton.LeadButtonsEnum ->
            agencyLeadsClickListener.onLeadClick(
                context = requireContext(),
                leadButtonsEnum = agentLeadButtonsEnum,
                agency = viewModel.agencyDetails.value!!
            )
        }
        flLoader = view.findViewById(com.bayut.bayuteg.R.id.fl_loader)
        loaderAnimation = view.findViewById(com.bayut.bayuteg.R.id.loader_animation)
    }

    /**
     * Created on first use, which is either addCallback in onViewCreated or a back stack change.
     */
    private val onBackPressedCallback by lazy { BackPressedCallback(this) }

    private fun openAddLocationActivity(
        launcher: ActivityResultLauncher<Intent>,
        locations: List<LocationInfo>,
    ) {
        // The current selections are passed in, and the chosen locations come back through
        // propertiesSelectLocationLauncher as "added_locations".
        launcher.launch(
            Intent(
                requireActivity(),
                AddLocationActivityRevision1::class.java,
            ).apply {
                putParcelableArrayListExtra(
                    "selected_locations",
                    ArrayList(locations),
                )
                putExtra("excludedLocations", ArrayList<LocationInfo>())
                putExtra("excludeLocationCell", true)
                putExtra("from_screen", TAG)
                putExtra("request_code", 112)
                putExtra(
                    "is_show_property_count",
                    resources.getBoolean(com.bayut.bayuteg.R.bool.is_show_property_count),
                )
                putExtra("excludeLocationCell", true)
                val locationTypes =
                    com.talrinia.locations.ui.activity.AddLocationActivityRevision1.LocationTypeEnum.allLocationTypeList
                putExtra("locationTypesToShow", locationTypes as ArrayList<Int>)
            },
        )
    }

    /**
     * Adds the filter screen to the child back stack. That fires the listener from onCreate and
     * enables the back callback, and closeFilters later pops it. The four animations are enter,
     * exit, popEnter and popExit.
     */
    private fun openFilterFragment() {
        val filterFragment = OffPlanFilterFragment()
        filterFragment.arguments = Bundle().apply {
            putString("listing_pagetype", PageNamesEnum.AGENCY_DETAIL_PAGE.value)
            putBoolean("enable_tru_broker_first", true)
        }
        childFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                com.bayut.bayuteg.R.anim.slide_in_from_right,
                com.bayut.bayuteg.R.anim.slide_out_to_left,
                R.anim.slide_in_from_left,
                com.bayut.bayuteg.R.anim.slide_out_to_right,
            )
            .add(R.id.fragment_container, filterFragment, FilterFragmentRevision1.TAG)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Fills the header, inflates all three panels and reveals the contact buttons. A null
     * contactModel throws at the final step.
     */
    fun populateAgencyInfo(agency: AgencyModel2) {
        ivShareButton.visibility = View.VISIBLE
        Glide.with(requireContext())
            .load(
                ApiUtilsBase.getImageUrl(
                    Api7ImageSizeEnums.SIZE_240X180,
                    agency.imageId,
                ),
            )
            .placeholder(com.bayut.bayuteg.R.drawable.ic_agency_logo_placeholder)
            .into(ivAgencyLogo)
        tvAgencyName.text = agency.name
        tvAgencyToolbarTitle.text = agency.name
        // For example, adsCount 1 gives "1 " plus the singular string, while 0 or 5 use the plural
        // string.
        tvAgencyPropertiesCount.text = buildString {
            append(agency.adsCount)
            append(" ")
            append(
                getString(
                    if (agency.adsCount == 1) {
                        com.bayut.bayuteg.R.string.single_property
                    } else {
                        com.bayut.bayuteg.R.string.multiple_property
                    },
                ),
            )
        }
        // Posted so the height is read after layout. Reading it right away could return 0 before
        // the scroll view is measured.
        nsvAgencyDetail.post {
            agencyPropertiesLayout.maxHeight = nsvAgencyDetail.height
            agencyAgentsLayout.maxHeight = nsvAgencyDetail.height
        }
        agencyAboutLayout.inflate()
        agencyPropertiesLayout.inflate()
        agencyAgentsLayout.inflate()
        leadsContainer.visibility = View.VISIBLE
        leadsView.updateVisibility(agency.contactModel!!)
    }

    /**
     * Maps the enum to its label. Any other enum value leaves the labels unchanged.
     */
    internal fun selectTab(tab: AgencyTab) {
        when (tab) {
            AgencyTab.PROPERTIES -> selectTab(tvPropertiesTab)
            AgencyTab.AGENTS -> selectTab(tvAgentsTab)
            AgencyTab.REVIEWS -> selectTab(tvReviewsTab)
            AgencyTab.ABOUT -> selectTab(tvAboutTab)
            else -> {}
        }
    }

    /**
     * The counterpart to selectTab; it resets only the matching label's color and font.
     */
    internal fun unselectTab(tab: AgencyTab) {
        when (tab) {
            AgencyTab.PROPERTIES -> unselectTab(tvPropertiesTab)
            AgencyTab.AGENTS -> unselectTab(tvAgentsTab)
            AgencyTab.REVIEWS -> unselectTab(tvReviewsTab)
            AgencyTab.ABOUT -> unselectTab(tvAboutTab)
            else -> {}
        }
    }

    /**
     * REVIEWS hides all three containers, because there is no reviews panel. Both the outer scroll
     * and the properties list are reset to the top on every tab change.
     */
    fun updateUi(tab: AgencyTab) {
        flAgencyAboutContainer.visibility = if (tab == AgencyTab.ABOUT) View.VISIBLE else View.GONE
        flAgencyPropertiesContainer.visibility = if (tab == AgencyTab.PROPERTIES) View.VISIBLE else View.GONE
        flAgencyAgentsContainer.visibility = if (tab == AgencyTab.AGENTS) View.VISIBLE else View.GONE
        nsvAgencyDetail.smoothScrollTo(0, 0)
        agencyPropertiesLayout.scrollToTop()
    }

    /**
     * For example, an open filter screen gives a count of 1 and enables the callback. After it is
     * popped the count is 0, so system back leaves this screen instead.
     */
    fun updateBackCallbackEnabled() {
        onBackPressedCallback.isEnabled = childFragmentManager.backStackEntryCount > 0
    }

    /**
     * Logs the filter change before popping. popBackStackImmediate runs synchronously, so the back
     * stack listener updates the callback right away.
     */
    fun closeFilters() {
        val fragment = childFragmentManager.findFragmentById(R.id.fragment_container)
        (fragment as? OffPlanFilterFragment)?.logFilterChangedEvent()
        childFragmentManager.popBackStackImmediate()
    }

    /**
     * Request code 30000 goes to the properties panel. For any other code, getInt returns 0 when
     * the key is missing, so only a location code of 300 is acted on.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            30000 -> agencyPropertiesLayout.onActivityResult(data)
            else -> {
                data?.extras?.getInt("key_request_code_location")?.let { input ->
                    when (input) {
                        300 -> {
                            data?.getParcelableArrayListExtra<LocationInfo?>("added_locations").let { locationList ->
                                searchResultsViewModel.getPropertySearchQueryModel()?.apply {
                                    // Replaces the query locations, refreshes the search, and
                                    // redraws the location chips of the filter screen if it is
                                    // open.
                                    setLocationList(locationList)
                                }
                                searchResultsViewModel.updatePostPropertySearchQueryModelJob()
                                (childFragmentManager.findFragmentByTag(FilterFragmentRevision1.TAG) as? OffPlanFilterFragment)?.addChildViewsFlowLayout()
                            }
                        }
                    }
                }
            }
        }
        // The base implementation runs after the local handling, whatever the request code.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun getViewModel(): Class<AgencyViewModel> = AgencyViewModel::class.java

    override fun getLayoutRes(): Int = com.bayut.bayuteg.R.layout.fragment_tru_broker_agency_detail

    /**
     * The transparent status bar with light content matches the inset handling that draws the
     * header under the status bar.
     */
    override fun getStatusBarBgColor(): Int = R.color.transparent

    override fun isStatusBarContentLight(statusBarBgColor: Int): Boolean = true

    /**
     * The constraints are cloned from clToolbarContent and applied back to it, pinning the
     * indicator's start and end to the chosen label.
     */
    private fun selectTab(view: TextView): Unit = view.run {
        setTextColor(selectedTabColor)
        typeface = boldFont
        ConstraintSet().run {
            clone(clToolbarContent)
            connect(vTabIndicator.id, ConstraintSet.START, view.id, ConstraintSet.START, 0)
            connect(vTabIndicator.id, ConstraintSet.END, view.id, ConstraintSet.END, 0)
            applyTo(clToolbarContent)
        }
    }

    /**
     * Only the color and font are reset. The indicator moves on the next selectTab.
     */
    private fun unselectTab(view: TextView): Unit = view.run {
        setTextColor(unselectedTabColor)
        typeface = regularFont
    }
}
