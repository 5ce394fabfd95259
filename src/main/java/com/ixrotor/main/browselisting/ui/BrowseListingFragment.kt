/*
 * Shows the property detail screen on top of PropertyDetailFragment: it supplies the concrete
 * activity classes the base opens, and adds analytics, a book-now button, mortgage set-up, a login
 * step before reporting, favourite snack bars and an agent story chip. Most overrides call the
 * base first and then log through appBaseViewModel, viewModel or truBrokerAnalyticsController.
 * onViewCreated wires everything in a fixed order: the book-now views, the leads observers, the
 * viewed status, the mortgage model, the story views, then the stories collector and a fragment
 * result listener. Agent stories flow from updateAgentInfo through fetchAgentStories into
 * agentPropertyStories, which the collector turns into the chip. openTruBrokerStories reads the
 * same flow when the chip or its buttons are tapped. The lateinit collaborators must be assigned
 * before the view is created.
 */
package com.ixrotor.main.browselisting.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.Coil
import coil.request.ImageRequest
import com.bayut.bayuteg.R
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.browselisting.ui.bottomsheets.FeatureAmenitiesBottomSheet
import com.ixrotor.main.detail.ui.AgentReviewsContentActivity
import com.ixrotor.main.detail.ui.ImageSliderActivity
import com.ixrotor.main.detail.ui.MortgageActivity
import com.ixrotor.main.detail.ui.MortgageActivityRevision1
import com.ixrotor.main.detail.ui.NearbyLocationActivity
import com.ixrotor.main.detail.ui.PropertyDetailActivityRevision3
import com.ixrotor.main.detail.ui.PropertyHistoryActivity
import com.ixrotor.main.detail.ui.TrendsIndexActivityNew
import com.ixrotor.main.floorplan.ui.activity.FloorPlanFullImageActivity
import com.ixrotor.main.keycloak.utils.AuthFlowLauncher
import com.ixrotor.main.leads.LeadsClickListenerFactory
import com.ixrotor.main.trubrokerstories.presentation.ui.fragment.StoriesDialogFragment
import com.ixrotor.main.trubrokerstories.utils.ProfolioAppNavigator
import com.ixrotor.main.utils.AnalyticsBundles
import com.ixrotor.main.utils.AuthNavigator
import com.ixrotor.main.utils.SavedIconBadgeState
import com.ixrotor.main.viewmodels.PropertyActionViewModel
import com.ixrotor.main.viewmodels.RecommendedPropertiesViewModel
import com.ixrotor.main.views.activities.home.HomeActivity2
import com.talrinia.browselisting.detail.enums.TransactionTypeEnum
import com.talrinia.browselisting.detail.recommender.RecommendedPropertiesViewModelBase
import com.talrinia.browselisting.detail.reportproperty.ui.activity.SendReportAdActivity
import com.talrinia.browselisting.detail.ui.activity.CustomMortgageWebViewActivity
import com.talrinia.browselisting.detail.ui.fragment.PropertyDetailFragment
import com.talrinia.browselisting.detail.ui.viewholders.RegulatoryInfoAndReportViewHolder
import com.talrinia.browselisting.enums.AgentBadgeTypeEnum
import com.talrinia.browselisting.leadsButtonModule.LeadsClickListener
import com.talrinia.browselisting.leadsButtonModule.LeadsEventParamsProvider
import com.talrinia.browselisting.listing.enums.ListingAdapterViewTypeEnum
import com.talrinia.browselisting.ui.LeadButton
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.browselisting.ui.TruBrokerInfoBottomSheet
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseWebViewActivity
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.enums.FirebaseScreensValue
import com.talrinia.common.enums.MediaModelEnum
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.enums.PropertyViewedStatusEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.Agent
import com.talrinia.common.model.Amenities
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.AppAlerts
import com.talrinia.common.util.BaseStringResourceFormatter
import com.talrinia.common.util.DateUtils
import com.talrinia.common.util.MapBoxStaticImageGeneratorBase
import com.talrinia.common.util.constrainsts.BaseFilterConstraints
import com.talrinia.common.util.setSafeClickListener
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum
import kotlinx.coroutines.launch
import mortgage.MortgageViewModel2
import app.listing.model.TruBrokerStoryUiModel as AgentStories
import app.listing.model.StoryFilters as StoryTrackingParams
import app.listing.model.StoryUiModel
import agent.analytics.AgentAnalyticsLogger

/**
 * The generic argument fixes the base's viewModel to PropertyActionViewModel, and getViewModel
 * returns the matching class.
 */
class BrowseListingFragment : PropertyDetailFragment<PropertyActionViewModel>() {

    /**
     * Read in onViewCreated through initializeMortgageCalculator and in openMortgageWebView, so it
     * must be assigned before the view is created or those calls throw
     * UninitializedPropertyAccessException.
     */
    lateinit var mortgageViewModel: MortgageViewModel2
    /**
     * All agent, agency, badge and review analytics go through this logger. Like the mortgage
     * model, it has to be assigned before the first click or impression reaches it.
     */
    lateinit var truBrokerAnalyticsController: AgentAnalyticsLogger

    /**
     * Both view models are scoped to this fragment and built by the base's viewModelFactory, so
     * they are created lazily on first access.
     */
    private val appBaseViewModel: MainViewModel by viewModels { viewModelFactory }
    private val recommendedPropertiesViewModel: RecommendedPropertiesViewModel by viewModels { viewModelFactory }

    /**
     * Stays null unless isBookNowEnabled() was true in onViewCreated, so shouldShowBookNowButton
     * does nothing on screens without book-now.
     */
    private var bookNowLayout: LinearLayout? = null
    /**
     * The story chip views are null until initTruBrokerStoryViews runs in onViewCreated.
     * showAgentChip and updateAgentInfo use safe calls so that early calls do nothing.
     */
    private var flStoryContainer: FrameLayout? = null
    private var ivAgentImage: ImageView? = null
    private var ivPlayStory: ImageView? = null
    private var ivAddStory: ImageView? = null
    /**
     * Used by getLeadsClickListener on every call, so it must be set before onViewCreated.
     */
    lateinit var leadsClickListenerFactory: LeadsClickListenerFactory

    /**
     * Every getter reads viewModel when it is called rather than when the object is built, so lead
     * events carry the current search, flow and story values.
     */
    private val leadsEventParamsProvider = object : LeadsEventParamsProvider {
        override fun getPageNameEnum(): PageNamesEnum =
            PageNamesEnum.PAGE_OFFER_DETAIL

        override fun getListingSearchType(): String =
            viewModel.searchType

        override fun getListingSearchId(): String =
            viewModel.searchId

        override fun getFlowType(): String =
            viewModel.flowType ?: ""

        // Story fields are added only when storyId is non-empty. The category is always added: a
        // parentId of 1 gives "residential", and any other value, including a missing property,
        // gives "commercial".
        override fun getAdditionalParams(): Bundle {
            return Bundle().apply {
                viewModel.storyId.takeIf { it.isNotEmpty() }?.let {
                    putString("ITEM_NAME", "story_id")
                    putString("ITEM_ID", it)
                    putString(GADataLayerEnums.PAGE_TYPE.value, "offer_detail")
                    putString(
                        GADataLayerEnums.LISTING_PAGETYPE.value,
                        "offer_detail"
                    )
                }
                putString(
                    AnalyticsEventParam.CATEGORY_1_NAME.value,
                    if (viewModel.propertyInfo?.propertyTypeInfo?.parentId == 1) PropertyTypeEnum.RESIDENTIAL.name.lowercase() else PropertyTypeEnum.COMMERCIAL.name.lowercase()
                )
            }
        }

        // An empty string when the page was not opened from a recommendation, so the variant check
        // runs only for recommended entries.
        override fun getRecommended(): String =
            if (isFromRecommended) viewModel.checkVariantForSimilarAds() else ""

        override fun getExperimentGroup(): String =
            viewModel.experimentGroup ?: ""

        override fun getResultSource(): String =
            viewModel.resultSource

        override fun getSortingType(): String =
            viewModel.sortingType
    }


    override fun getViewModel(): Class<PropertyActionViewModel> {
        return PropertyActionViewModel::class.java
    }

    override fun getMortgageClass(): Class<out MortgageActivity> {
        return MortgageActivity::class.java
    }

    override fun getMortgageRevision1Class(): Class<out MortgageActivityRevision1> {
        return MortgageActivityRevision1::class.java
    }

    override fun getAgentReviewsActivityClass(): Class<out AgentReviewsContentActivity> {
        return AgentReviewsContentActivity::class.java
    }

    override fun getNearbyLocationClass(): Class<out NearbyLocationActivity> {
        return NearbyLocationActivity::class.java
    }

    override fun getFloorPlanFullImageClass(): Class<out FloorPlanFullImageActivity> {
        return FloorPlanFullImageActivity::class.java
    }

    override fun getTrendsIndexesClass(): Class<out TrendsIndexActivityNew> {
        return TrendsIndexActivityNew::class.java
    }

    override fun getPropertyHistoryClass(): Class<out PropertyHistoryActivity> {
        return PropertyHistoryActivity::class.java
    }

    override fun getImageSliderClass(): Class<out ImageSliderActivity> {
        return ImageSliderActivity::class.java
    }

    /**
     * Both class getters return a PropertyDetailActivityRevision3: this one returns the library
     * class, and the next returns the imported app class, which must subtype it to fit the
     * declared return type.
     */
    override fun getPropertyDetailActivityClassName(): Class<out com.talrinia.browselisting.detail.ui.activity.PropertyDetailActivityRevision3<*>> {
        return com.talrinia.browselisting.detail.ui.activity.PropertyDetailActivityRevision3::class.java
    }

    override fun getPropertyDetailClassName(): Class<out com.talrinia.browselisting.detail.ui.activity.PropertyDetailActivityRevision3<*>> {
        return PropertyDetailActivityRevision3::class.java
    }

    /**
     * Returns the app module's report screen class, cast to the library's SendReportAdActivity
     * type that the base method declares.
     */
    override fun getSendReportAdActivity(): Class<SendReportAdActivity> {
        return com.ixrotor.main.detail.ui.SendReportAdActivity::class.java as Class<SendReportAdActivity>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance after the base onCreate, so it fires again when the
        // fragment is recreated. If propertyInfo is not loaded yet, it is passed as null.
        viewModel.publishViewPropertyDetailEvent(
            FirebaseEventsEnums.EVENT_PROPERTY_DETAILS,
            "my_property_details",
            viewModel.propertyInfo
        )
    }

    override fun initAreaUnitInfo() {
        // The user's own listing takes the repository's default unit. Other listings take the unit
        // from the search query, and fall back to the property-type-based unit when there is no
        // query model or it returns no unit.
        val areaUnit: AreaUnitInfo? = when {
            viewModel.isMyProperty -> {
                viewModel.areaRepository.getDefaultSelectedAreaUnit()
            }

            else -> {
                mSearchQueryModel?.getAreaInfo() ?: viewModel.getAreaUnitPropertyTypeBased()
            }
        }

        this.areaUnit = areaUnit
    }

    /**
     * Only publishes the begin-checkout analytics event with the "credits" label. No screen is
     * opened here.
     */
    override fun openStaticActivity() {
        viewModel.publishBeginCheckoutEvent(
            FirebaseEventsEnums.BEGIN_CHECKOUT,
            "credits",
            null,
            viewModel.propertyInfo
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The detail page's own results (101 favourite sign-in, 103 recommended listing, 104 floor plan) are PropertyDetailFragment's.
        super.onActivityResult(requestCode, resultCode, data)
        // 223344 must match the request code passed to AuthFlowLauncher in openReportActivity.
        // Only a successful login reopens the report screen. A cancel does nothing here.
        if (requestCode == 223344 && resultCode == Activity.RESULT_OK) {
            // Report Button Event After Login Manually
            openReportActivity()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base must finish its own view set-up first, because leadButtonsView, the adapters
        // and viewModel.propertyInfo come from it.
        super.onViewCreated(view, savedInstanceState)

        // The book-now listener and bookNowLayout exist only when the feature is enabled.
        // Otherwise the later visibility calls are no-ops.
        if (viewModel.isBookNowEnabled()) {
            initializeBookNowListener(view)
        }

        // getLeadsClickListener asks the factory on every call, and only the listener returned
        // here gets the view-lifecycle observers.
        getLeadsClickListener().addObservers(viewLifecycleOwner)

        // When the property is not loaded yet, neither the viewed status nor the book-now
        // visibility is set here. onPropertyViewUpdated sets the visibility once the data arrives.
        viewModel.propertyInfo?.let {
            viewModel.leadsUseCase.updateStatus(
                it,
                PropertyViewedStatusEnum.VIEWED
            )

            // hide book now by default. only properties with redirection link should show book now button
            shouldShowBookNowButton(it.hasRedirectionLink())
        }

        // Deep-link entries skip the mortgage model set-up, even when the mortgage section would
        // otherwise show.
        if (!isFromDeeplink && viewModel.shouldShowMortgageSection()) {
            initializeMortgageCalculator()
        }

        leadButtonsView?.setLeadClickInterceptor(viewModel.leadClickInterceptor)

        // The story views must be looked up before the collector starts, or showAgentChip would
        // find null views and leave the chip hidden.
        initTruBrokerStoryViews(view)
        attachCollectors()
        // The key equals the tag that openTruBrokerStories shows the dialog with. A result without
        // "seen_agent" is ignored.
        parentFragmentManager.setFragmentResultListener(
            "TruBrokerStoriesFragment", viewLifecycleOwner
        ) { _, result: Bundle ->
            val agentExternalId = result.getString("seen_agent")
            if (agentExternalId != null) {
                (activity as PropertyDetailActivityRevision3).setAgentExternalID(agentExternalId)
                viewModel.markAllStoriesAsSeen(agentExternalId)
            }
        }
    }

    override fun logPropertyVerificationEvent(propertyInfo: PropertyInfo) {
        super.logPropertyVerificationEvent(propertyInfo)
        viewModel.logTruCheckBadgeClickedEvent(propertyInfo)
    }

    /**
     * Does not call super, so only appBaseViewModel logs this event. The same holds for
     * captureDLDChartEvents and logAgentV2Impression.
     */
    override fun logDLDViewMoreLessEvent(
        propertyInfo: PropertyInfo,
        eventName: String,
        value: String
    ) {
        appBaseViewModel.logDLDViewMoreLessEvent(propertyInfo, eventName, value)
    }

    override fun logDLDVerificationEvent(propertyInfo: PropertyInfo, eventCategory: String) {
        super.logDLDVerificationEvent(propertyInfo, eventCategory)
        appBaseViewModel.logDLDVerificationEvent(propertyInfo, eventCategory)
    }

    override fun logAgentV2Impression() {
        truBrokerAnalyticsController.logAgentDetailImpression(viewModel.propertyInfo)
    }

    override fun logImagesScrollEvent(propertyInfo: PropertyInfo) {
        super.logImagesScrollEvent(propertyInfo)
        appBaseViewModel.logImagesRailScrollEvent(propertyInfo)
    }

    override fun logLocationViewEvent(propertyInfo: PropertyInfo) {
        super.logLocationViewEvent(propertyInfo)
        appBaseViewModel.logPropertyLocationViewEvent(propertyInfo)
    }

    override fun logDetailsRevision1BottomSheetEvent(propertyInfo: PropertyInfo, value: Boolean) {
        super.logDetailsRevision1BottomSheetEvent(propertyInfo, value)
        appBaseViewModel.logDetailsRevision1BottomSheetEvent(propertyInfo, value)
    }

    override fun captureDLDChartEvents(propertyInfo: PropertyInfo, pageName: String) {
        appBaseViewModel.captureDLDChartClickEvent(propertyInfo, pageName)
    }

    override fun initializeMortgageCalculator() {
        // The calculator type is set before the price and currency, and the monthly installment is
        // read only after both are in the model.
        mortgageViewModel.setCustomMortgageCalculator(viewModel.isADCBCalculator())
        // With no property loaded, the model price becomes 0.0.
        mortgageViewModel.mortgageModel.actualPrice = viewModel.propertyInfo?.price ?: 0.0
        mortgageViewModel.mortgageModel.priceUnit =
            viewModel.currencyRepository.currencyUnit
        viewModel.propertyInfo?.apply {
            // With no context, for example after detaching, the formatted installment is stored as
            // null.
            mortgageMonthlyInstallment =
                context?.getString(
                    R.string.mortgage_estimated_monthly_price,
                    viewModel.getMortgageEstimatedMonthlyInstallment(mortgageViewModel.mortgageModel.monthlyInstallment.toDouble())
                )
        }
    }

    private fun attachCollectors() {
        // repeatOnLifecycle restarts the collection each time the view lifecycle reaches CREATED
        // and cancels it when the view is destroyed, so it never outlives the view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.agentPropertyStories.collect { result ->
                    val agentStories = (result as? ApiSuccess<*>)?.data as? AgentStories
                    if (agentStories != null) {
                        showAgentChip(agentStories.stories, false)
                    }
                }
            }
        }
    }

    private fun initTruBrokerStoryViews(view: View) {
        flStoryContainer = view.findViewById(R.id.fl_story_container)
        ivAgentImage = view.findViewById(R.id.iv_agent_image)
        ivPlayStory = view.findViewById(R.id.iv_play_story)
        ivAddStory = view.findViewById(R.id.iv_add_story)
    }

    private fun initializeBookNowListener(view: View) {
        bookNowLayout = view.findViewById(R.id.ll_book_now)
        val btnBookNow: LeadButton = view.findViewById(R.id.btn_book_now)
        val mProgressBookNow: ProgressBar = view.findViewById(R.id.progress_book_now)
        val mGroupBookNow: Group = view.findViewById(R.id.book_now_group)

        btnBookNow.setSafeClickListener {
            // When the interceptor claims the click, for example for a guest, the auth flow opens
            // and the button keeps its normal state.
            if (viewModel.leadClickInterceptor.interceptLead()) {
                activity?.let {
                    viewModel.leadClickInterceptor.openAuthFlow(
                        it,
                        FcmEventsEnums.BOOK_NOW_LEAD_ATTEMPT
                    )
                }
                return@setSafeClickListener
            }
            // The button group is swapped for the progress bar until onBookNowClick calls back.
            // The callback's three arguments are ignored and simply restore the button.
            mGroupBookNow.visibility = View.GONE
            mProgressBookNow.visibility = View.VISIBLE
            viewModel.propertyInfo?.let {
                viewModel?.bookNowInterface?.onBookNowClick(
                    { _, _, _ ->
                        mGroupBookNow.visibility = View.VISIBLE
                        mProgressBookNow.visibility = View.GONE
                    },
                    it,
                    MetricSourceEnum.SEARCH,
                    leadsEventParamsProvider,
                )
            }
        }
    }

    override fun reportPropertyEvent(propertyInfo: PropertyInfo?) {
        viewModel.sendReportEvent(propertyInfo)
    }

    override fun onPropertyViewUpdated(propertyInfo: PropertyInfo?) {
        // A null property leaves the view unchanged, so no tracking, events or book-now update
        // happen.
        if (propertyInfo == null) return

        viewModel.leadsUseCase.trackForRecommendation(propertyInfo, false)

        // A deal-of-the-week property logs EVENT_DOTW_PROPERTY_VIEW. Every other property logs the
        // legacy page-view event.
        appBaseViewModel.pushEvent(
            if (propertyInfo.isDealOfTheWeek) FcmEventsEnums.EVENT_DOTW_PROPERTY_VIEW else FcmEventsEnums.LEGACY_STATS_PROPERTY_PAGE_VIEW,
            PageNamesEnum.PAGE_OFFER_DETAIL,
            null,
            propertyInfo
        )

        // Metrics are stamped with the current UTC date and tagged with the detail source.
        viewModel.ingestMetrics(
            propertyInfo,
            MetricSourceEnum.DETAIL,
            DateUtils.getUTCDate(),
            propertyInfo.isDealOfTheWeek
        )

        // check for property remarketing flag
        if (isRemarketingCampaign) {
            // Uses viewModel.propertyInfo rather than the propertyInfo parameter.
            appBaseViewModel.logRemarketingPageImpression(
                PageNamesEnum.PAGE_REMARKETING_OFFERDETAIL.value, viewModel.propertyInfo
            )
        }

        // show book now button for properties with redirection link
        shouldShowBookNowButton(propertyInfo.hasRedirectionLink())
    }


    override fun onInfoClickEvent(propertyInfo: PropertyInfo, section: String) {
        super.onInfoClickEvent(propertyInfo, section)
        // The position comes from the "listing_index" argument and defaults to 0 when the key is
        // absent. requireArguments throws if the fragment has no arguments at all.
        val position = requireArguments().getInt("listing_index", 0)
        appBaseViewModel.onInfoClickEvent(
            propertyInfo,
            section,
            position
        )
    }

    /**
     * Ignores the Boolean result, so nothing else happens when there are no stories to play.
     */
    override fun onPlayStoryButtonClick() {
        openTruBrokerStories("caller_dpv")
    }

    /**
     * Always logs the redirection and hands navigation to ProfolioAppNavigator, without checking
     * for stories.
     */
    override fun onAddStoryButtonClick() {
        viewModel.logStoriesRedirectionEvent()
        ProfolioAppNavigator.handleProfolioAppNavigation(requireContext())
    }

    /**
     * Rebuilds the agent section from the current property's agent, which may be null when no
     * property is loaded.
     */
    fun addAgentV2StoryInfo() {
        addAgentV2Section(viewModel.propertyInfo?.agent)
    }

    /**
     * Opens the stories dialog when there are stories. Otherwise it logs and redirects: for
     * example, an empty story list makes openTruBrokerStories return false, so the user is sent
     * through ProfolioAppNavigator.
     */
    private fun onAgentImageClicked(caller: String) {
        if (openTruBrokerStories(caller)) return
        viewModel.logStoriesRedirectionEvent()
        ProfolioAppNavigator.handleProfolioAppNavigation(requireContext())
    }

    override fun onLeaveReviewClicked(propertyInfo: PropertyInfo?) {
        truBrokerAnalyticsController.logLeaveReviewClickedEvent(viewModel.propertyInfo)
    }

    override fun onViewStoryButtonClicked() {
        if (openTruBrokerStories("caller_dpv")) return
        viewModel.logStoriesRedirectionEvent()
        ProfolioAppNavigator.handleProfolioAppNavigation(requireContext())
    }

    override fun onAgentImageClicked() {
        onAgentImageClicked("caller_dpv")
    }

    override fun openTruBrokerStories(caller: String): Boolean {
        // Only the current value of the flow is read. Before the first successful fetch this is
        // not an ApiSuccess, so the method returns false.
        val success = viewModel.agentPropertyStories.value as? ApiSuccess<*>
        val agentStories = success?.data as AgentStories? ?: return false
        if (agentStories.stories.isEmpty()) {
            return false
        }
        // Opens at index 0 with a single-agent list. propertyInfo!! throws when no property is
        // loaded.
        val storiesFragment = StoriesDialogFragment.newInstance(
            0,
            arrayListOf(agentStories.agent.externalId),
            arrayListOf(agentStories.agent),
            StoryTrackingParams(propertyId = viewModel.propertyInfo!!.externalID),
            caller
        )
        // The status bar colour is restored when the dialog closes, because the dialog may change
        // it while it is shown.
        storiesFragment.onDismissListener = { updateStatusBarColor() }
        storiesFragment.show(parentFragmentManager, "TruBrokerStoriesFragment")
        return true
    }

    override fun openAgentDetailPage() {
        // Nothing happens, and nothing is logged, when the property or its agent is missing.
        viewModel.propertyInfo?.agent?.let {
            viewModel.openAgentDetail(requireContext(), it.externalId)
            truBrokerAnalyticsController.logViewAgentProfile(viewModel.propertyInfo)
        }
    }

    override fun openAgencyDetailPage() {
        viewModel.propertyInfo?.agency?.let {
            viewModel.openAgencyDetail(requireContext(), it.externalID)
            truBrokerAnalyticsController.logViewAgencyProperties(viewModel.propertyInfo)
        }
    }

    override fun openAgentBadgeBottomSheet(type: AgentBadgeTypeEnum) {
        TruBrokerInfoBottomSheet(
            mContext = requireContext(),
            isLoggedInAsAgent = viewModel.propertyInfo!!.agent.externalId == viewModel.appUserManager.loginUser?.profile?.externalId,
            agentSlug = viewModel.propertyInfo!!.agent.slug,
            language = viewModel.preferenceHandler.language,
            badgeType = type,
            onShareClicked = {
                truBrokerAnalyticsController.logShareAchievement(
                    viewModel.propertyInfo,
                    type,
                    PageNamesEnum.PAGE_OFFER_DETAIL
                )
            }
        ).show()
        // The badge click is logged as soon as the sheet is shown. Sharing logs its own event only
        // if the user taps share.
        truBrokerAnalyticsController.logBadgeClick(
            viewModel.propertyInfo,
            type,
            PageNamesEnum.PAGE_OFFER_DETAIL
        )
    }

    override fun openReportActivity() {
        // Whether reporting needs a login is a resource flag, so it can differ between builds.
        if (resources.getBoolean(R.bool.is_login_required_for_report_ad) && !viewModel.isUserLoggedIn()) {
            // The report screen is reopened from onActivityResult once login succeeds
            AuthFlowLauncher.launchAuthFlow(
                this,
                bundleOf(),
                223344
            )
        } else {
            super.openReportActivity()
        }
    }

    override fun openMortgageWebView(activity: Activity) {
        // The loan URL is read from mortgageViewModel when the screen opens.
        CustomMortgageWebViewActivity.open(
            activity,
            getString(R.string.title_mortgage_str), mortgageViewModel.applyLoanURL
        )
    }

    override fun onHistoryPurposeChange(transactionTypeEnum: TransactionTypeEnum) {
        // The position is passed as -1 and the extra argument as null.
        appBaseViewModel.logHistoryPurposeChangedEvent(
            viewModel.propertyInfo,
            transactionTypeEnum,
            -1,
            null, PageNamesEnum.PAGE_OFFER_DETAIL.value
        )
    }

    override fun onMoveToPriceTrends() {
        // Each chip handler runs the base navigation first and then logs one chip action with a
        // fixed label.
        super.onMoveToPriceTrends()
        viewModel.propertyDetailsChipAction(
            AnalyticsBundles.createPropertyDetailChipActionBundle(
                "property trends"
            ), viewModel.propertyInfo
        )
    }

    override fun onMoveToPropertyHistory() {
        super.onMoveToPropertyHistory()
        viewModel.propertyDetailsChipAction(
            AnalyticsBundles.createPropertyDetailChipActionBundle(
                "property history"
            ), viewModel.propertyInfo
        )
    }

    override fun onMoveToFloorPlan() {
        super.onMoveToFloorPlan()
        viewModel.propertyDetailsChipAction(
            AnalyticsBundles.createPropertyDetailChipActionBundle(
                "floorplan"
            ), viewModel.propertyInfo
        )
    }

    override fun showRegulatoryInfoSectionTitleInfo() {
        viewModel.apply {
            showRegulatoryInfoTitleInfo(requireContext())
        }
    }

    override fun openDetailInfoBottomSheet(regulatoryInfo: RegulatoryInfoAndReportViewHolder.RegulatoryInfoUIModel) {
        // Does nothing when the fragment has no activity.
        activity?.supportFragmentManager?.let {
            viewModel.openMoreDetailBottomSheet(it, regulatoryInfo, viewModel.propertyInfo)
        }
    }


    override fun showRemoveFavoriteSnackBar(
        propertyInfo: PropertyInfo, propertyId: String
    ) {
        // When the resource flag is off, no snack bar appears and undo is not offered.
        if (resources.getBoolean(R.bool.enable_snack_bar_favorites)) {
            // The snack bar is anchored above the lead buttons and placed in clContent.
            AppAlerts.showFavoritesSnackBar(
                clContent,
                context,
                getString(R.string.snack_bar_msg_remove_favorite),
                getString(R.string.snack_bar_action_lbl_undo_favorite),
                Gravity.BOTTOM, leadButtonsView
            ) {
                val viewModel = viewModel
                // The undo action re-adds the favourite. The local model is marked favourite only
                // once a successful toggle result is observed.
                viewModel.toggleFavorite(propertyId, true)
                    .observe(viewLifecycleOwner) {
                        if (it is ApiSuccess<*> && it.data == true) propertyInfo.setIsFavourite(true)
                    }
                appBaseViewModel.logSnackBarTap()
            }
        }
    }

    override fun showFavoriteSnackBar() {
        // The action opens the favourites screen class that viewModel supplies.
        if (resources.getBoolean(R.bool.enable_snack_bar_favorites)) {
            AppAlerts.showFavoritesSnackBar(
                clContent, context,
                getString(R.string.snack_bar_msg_save_favorite),
                getString(R.string.snack_bar_action_lbl_view_favorite),
                Gravity.BOTTOM, leadButtonsView
            ) {
                startActivity(
                    Intent(
                        context,
                        viewModel.getFavoritesActivity()
                    )
                )
            }
        }
    }

    override fun triggerPageViewEventForDeepLink() {
        // Deep-link entries log the page view through the same bundle builder that onResume uses.
        triggerPageViewEvent()
    }

    override fun openVideoView(isPlayedFromGallery: Boolean, imagePosition: Int) {
        super.openVideoView(isPlayedFromGallery, imagePosition)
        // Gallery playback logs a virtual-play click only when the video design resource flag is
        // on and a property is loaded. Chip playback always logs a "video" chip action.
        if (isPlayedFromGallery) {
            if (resources.getBoolean(com.talrinia.pm.R.bool.isVideoDesignRev1Enabled) && viewModel.propertyInfo != null) {
                appBaseViewModel.logVirtualPlayClickEvent(
                    viewModel.propertyInfo,
                    imagePosition,
                    MediaModelEnum.VIDEO.imageType
                )
            }
        } else {
            viewModel.propertyDetailsChipAction(
                AnalyticsBundles.createPropertyDetailChipActionBundle(
                    "video"
                ), viewModel.propertyInfo
            )
        }
    }

    override fun openVirtualView(isPlayedFromGallery: Boolean, imagePosition: Int) {
        super.openVirtualView(isPlayedFromGallery, imagePosition)
        // Same split as openVideoView, but gallery playback here has no design flag and is tagged
        // as a 360 tour.
        if (isPlayedFromGallery) {
            if (viewModel.propertyInfo != null) {
                appBaseViewModel.logVirtualPlayClickEvent(
                    viewModel.propertyInfo,
                    imagePosition,
                    MediaModelEnum.VIRTUAL_360.imageType
                )
            }
        } else {
            viewModel.propertyDetailsChipAction(
                AnalyticsBundles.createPropertyDetailChipActionBundle(
                    "virtual tour"
                ), viewModel.propertyInfo
            )
        }
    }

    override fun openQrWebView(qrInfo: String) {
        super.openQrWebView(qrInfo)
        viewModel.logQrClickEvent(qrInfo)
    }

    override fun openGuidesWebView(widgetIcon: String?, widgetUrl: String?) {
        // Opens the guides page through BaseWebViewActivity, passing a fixed 1 as its last
        // argument.
        BaseWebViewActivity.open(this, widgetIcon, widgetUrl, 1)
    }

    override fun getRecommendedPropertiesViewModel(): RecommendedPropertiesViewModelBase {
        return recommendedPropertiesViewModel
    }

    override fun getMultiViewListingAdapter(
        context: Context,
        propertyList: List<PropertyInfo>,
        mapBoxStaticImageGeneratorBase: MapBoxStaticImageGeneratorBase,
        currencyRepository: CurrencyRepository,
        areaRepository: AreaRepository,
        searchModel: PropertySearchQueryModel?,
        mConstraints: BaseFilterConstraints?,
        onClickListener: MultiViewListingAdapter.OnClickListener,
        viewType: ListingAdapterViewTypeEnum,
        isShowPrice: Boolean,
        stringResourceFormatter: BaseStringResourceFormatter,
        showSaveButton: Boolean
    ): MultiViewListingAdapter {
        // Passes null and false for the two parameters the base signature lacks.
        return viewModel.getMultiViewListingAdapter(
            context,
            propertyList,
            mapBoxStaticImageGeneratorBase,
            currencyRepository,
            areaRepository,
            searchModel,
            mConstraints,
            onClickListener,
            viewType,
            isShowPrice,
            stringResourceFormatter,
            showSaveButton,
            null,
            false
        )
    }

    override fun getLeadsClickListener(): LeadsClickListener {
        // The factory is called on every invocation, so each caller gets the listener the factory
        // returns at that moment.
        return leadsClickListenerFactory.create(
            sourceEnum = MetricSourceEnum.DETAIL,
            leadsEventParamsProvider = leadsEventParamsProvider,
            { selectedProperty: PropertyInfo?, interestEvent: String? ->
                com.talrinia.browselisting.ui.SendEmailActivityRevision1.open(
                    fragment = this@BrowseListingFragment,
                    propertyInfo = selectedProperty!!,
                    propertySearchQueryModel = mSearchQueryModel,
                    userManager = viewModel.userManager,
                    metricEntity = MetricSourceEnum.DETAIL.value,
                    emailEnquiry = interestEvent!!,
                    className = SendEmailActivityRevision1::class.java,
                    fromScreen = GADataLayerEnums.PROPERTY_DETAILS.value,
                    flowType = viewModel.flowType ?: "",
                    resultSource = viewModel.resultSource,
                    isFromWeb = viewModel.isFromWeb,
                    isFromRecommended = isFromRecommended,
                    listingSearchId = viewModel.searchId,
                    listingSearchType = viewModel.searchType,
                    sortingType = viewModel.sortingType,
                    id = viewModel.storyId,
                    extId = viewModel.storyExternalId,
                    additionalParams = Bundle().apply {
                        // Same category rule as the params provider: a parentId of 1 gives
                        // "residential", and anything else gives "commercial".
                        putString(
                            AnalyticsEventParam.CATEGORY_1_NAME.value,
                            if (viewModel.propertyInfo?.propertyTypeInfo?.parentId == 1) PropertyTypeEnum.RESIDENTIAL.name.lowercase() else PropertyTypeEnum.COMMERCIAL.name.lowercase()
                        )
                    }
                )
            }
        )
    }

    override fun shareProperty(view: View?) {
        super.shareProperty(view)
        appBaseViewModel.pushEvent(
            FcmEventsEnums.EVENT_SHARE,
            PageNamesEnum.PAGE_OFFER_DETAIL,
            null,
            viewModel.propertyInfo,
            Bundle().apply {
                // Result-source fields are added only when the fragment was opened with a result
                // source. Similar-ad fields are added only for recommended entries.
                addResultSourceParams(this)
                if (isFromRecommended) {
                    addParamsToEventsForSimilarAds(this)
                }
            }
        )
    }

    fun shouldShowBookNowButton(show: Boolean) {
        // Has no effect until initializeBookNowListener has stored the layout.
        bookNowLayout?.isVisible = show
    }

    private fun triggerPageViewEvent() {
        val bundle = Bundle()
        // The project id is sent only for off-plan listings that have a non-empty projectId.
        if (viewModel.propertyInfo?.isOffPlan == true) {
            if (viewModel.propertyInfo?.projectId.isNullOrEmpty().not())
                bundle.putString(AnalyticsEventParam.PROJECT_ID.value, viewModel.propertyInfo?.projectId ?: "")
        }
        bundle.putString(
            AnalyticsEventParam.CONVERSION_ID.value, viewModel.propertyInfo?.externalID
        )
        // Sent as a string. A missing key gives "0", and a fragment with no arguments gives
        // "null". Unlike the recommended favourite event, the value is not shifted by 1.
        bundle.putString(
            "listing_position", arguments?.getInt("listing_index").toString()
        )
        addResultSourceParams(bundle)
        if (isFromRecommended) {
            // Writes EXPERIMENT_GROUP from the similar-ads variant. The interception block below
            // overwrites it with viewModel.experimentGroup when that flow type exists.
            addParamsToEventsForSimilarAds(bundle)
        }
        // Only when mortgage chips show does the status report eligible for the custom calculator
        // and ineligible otherwise.
        if (viewModel.shouldShowMortgageChips()) {
            bundle.putString(
                PageNamesEnum.STATUS.value,
                if (viewModel.isADCBCalculator()) PageNamesEnum.ELIGIBLE_MORTGAGE.value else PageNamesEnum.INELIGIBLE_MORTGAGE.value
            )
        }
        // The sale type is sent only for listings whose purpose is the for-sale slug.
        if (viewModel.propertyInfo?.purpose == PurposeEnum.for_sale.slug) {
            bundle.putString(
                GADataLayerEnums.SALE_TYPE.value, viewModel.propertySaleType
            )
        }
        // An empty search id or search type is sent as "undefined". The sorting and flow type are
        // sent as they stand.
        bundle.putString(
            AnalyticsEventParam.SEARCH_ID.value,
            viewModel.searchId.ifEmpty { "undefined" }
        )
        bundle.putString(
            AnalyticsEventParam.SEARCH_TYPE.value,
            viewModel.searchType.ifEmpty { "undefined" }
        )
        bundle.putString(
            AnalyticsEventParam.SORTING_TYPE.value,
            viewModel.sortingType
        )
        bundle.putString(
            AnalyticsEventParam.FLOW_TYPE.value, viewModel.flowType
        )
        if (viewModel.hasInterceptionFlowTypeExists()){
            bundle.putString(AnalyticsEventParam.FLOW_TYPE.value, viewModel.flowType)
            bundle.putString(AnalyticsEventParam.EXPERIMENT_GROUP.value, viewModel.experimentGroup)
        }
        // Story fields are added only for entries that carry a story id.
        viewModel.storyId.takeIf { it.isNotEmpty() }?.let {
            bundle.putString(AnalyticsEventParam.ITEM_NAME.value, "story_id")
            bundle.putString(AnalyticsEventParam.ITEM_ID.value, it)
            bundle.putString(GADataLayerEnums.PAGE_TYPE.value, "offer_detail")
        }
        bundle.putString(
            AnalyticsEventParam.CATEGORY_1_NAME.value,
            if (viewModel.propertyInfo?.propertyTypeInfo?.parentId == 1) PropertyTypeEnum.RESIDENTIAL.name.lowercase() else PropertyTypeEnum.COMMERCIAL.name.lowercase()
        )

        // The agency tier is added only when the build's resource flag allows it. It may be null
        // when the listing has no agency.
        if (resources.getBoolean(R.bool.is_agency_tier_param_allowed)) {
            bundle.putString(
                AnalyticsEventParam.AGENCY_TIER.value,
                viewModel.propertyInfo?.agency?.agencyTier
            )
        }

        appBaseViewModel.pushEvent(
            FcmEventsEnums.EVENT_PAGE_VIEW,
            PageNamesEnum.PAGE_OFFER_DETAIL,
            null,
            viewModel.propertyInfo,
            bundle
        )
    }

    override fun updateAgentInfo(agent: Agent?) {
        super.updateAgentInfo(agent)
        // Also returns when the agent is null, so non-TruBroker agents never trigger an image load
        // or a story fetch.
        if (agent?.isTruBroker != true) {
            return
        }
        // The image loads only if the story views were already looked up. The story fetch below
        // still runs without them.
        ivAgentImage?.let {
            val agentImage = viewModel.getAgentImage(agent.imageId)
            Coil.imageLoader(it.context).enqueue(
                ImageRequest.Builder(it.context).data(agentImage).target(it).build()
            )
        }
        // The result arrives through agentPropertyStories and reaches the chip through the
        // collector in attachCollectors.
        viewModel.fetchAgentStories(agent)
    }

    override fun openFeatureAmenitiesBottomSheet(amenities: List<Amenities>) {
        // The sheet receives both the property and the amenities as arguments, and opens only when
        // a property is loaded.
        viewModel.propertyInfo?.let { property ->
            FeatureAmenitiesBottomSheet().apply {
                arguments = bundleOf(
                    "PropertyInfo" to property,
                    "amenities" to amenities,
                )
            }.show(parentFragmentManager, "FeatureAmenitiesBottomSheet")
        }
    }

    fun showAgentChip(mediaGroups: List<StoryUiModel>, isForPreview: Boolean) {
        // With no stories outside preview mode, the chip is left as it was, so an earlier visible
        // chip stays visible.
        if (mediaGroups.isEmpty() && !isForPreview) {
            return
        }
        flStoryContainer?.isVisible = true
        flStoryContainer?.background = ContextCompat.getDrawable(
            requireContext(),
            when {
                // Preview with no stories gets the empty background. Otherwise, for example two
                // stories that are both seen give the seen ring, while one unseen story gives the
                // unseen ring.
                isForPreview && mediaGroups.isEmpty() -> R.drawable.tru_broker_no_story_background
                mediaGroups.all { it.isSeen } -> R.drawable.seen_story_ring_slim
                else -> R.drawable.unseen_story_ring_slim
            }
        )
        // Tapping the chip uses the gallery caller, so stories open if present and otherwise the
        // user is redirected.
        flStoryContainer?.setSafeClickListener { onAgentImageClicked("caller_dpv_gallery") }
        // The play icon shows only for real stories outside preview, and the add icon only in
        // preview.
        ivPlayStory?.isVisible = mediaGroups.isNotEmpty() && !isForPreview
        ivAddStory?.isVisible = isForPreview
    }

    fun addTruBrokerStoryChip(
        isDescription: Boolean,
        canShowStrike: Boolean,
        flowType: String,
        isColor: Boolean
    ) {
        // The view model rebuilds its chip list first. The adapter then reads propertyDetailChips,
        // and nothing is added when the adapter is not created yet.
        viewModel.updateTruBrokerStoryChip(isDescription, canShowStrike, flowType, isColor)
        propertyDetailListAdapter?.addChipsView(viewModel.propertyDetailChips)
    }

    public override fun onFavoriteActionSuccess(
        property: PropertyInfo,
        searchQueryModel: PropertySearchQueryModel?,
        isFavorite: Boolean
    ) {
        super.onFavoriteActionSuccess(property, searchQueryModel, isFavorite)
        // The saved-tab badge is raised only for an add made while the saved tab is not the
        // current one, based on the static flag in HomeActivity2.
        if (isFavorite && !HomeActivity2.IS_SAVED_TAB) {
            SavedIconBadgeState.INSTANCE.showSavedIconBadge = true
        }
        appBaseViewModel.pushEvent(
            FcmEventsEnums.EVENT_FAV_TOGGLE,
            PageNamesEnum.PAGE_OFFER_DETAIL,
            null,
            property,
            Bundle().apply {
                if (isFromRecommended) {
                    addParamsToEventsForSimilarAds(this)
                    putBoolean("is_from_recommended", true)
                }
                addResultSourceParams(this)
            }
        )
    }

    private fun addResultSourceParams(bundle: Bundle) {
        // Only the presence of the "result_source_key" argument is checked. The values sent come
        // from viewModel.
        val isResultSourcePresent = arguments?.getString(
            "result_source_key", ""
        ).isNullOrEmpty().not()
        if (isResultSourcePresent) {
            bundle.putString(
                AnalyticsEventParam.RESULT_SOURCE.value, viewModel.resultSource
            )
            bundle.putString(
                AnalyticsEventParam.IS_WEB.value, viewModel.isFromWeb
            )
        }
    }

    /**
     * The overload with a position applies to favourites toggled on recommended listing cards, so
     * its event always carries similar-ad params and the recommended section.
     */
    override fun onFavoriteActionSuccess(
        property: PropertyInfo,
        searchQueryModel: PropertySearchQueryModel?,
        isFavorite: Boolean,
        position: Int
    ){
        super.onFavoriteActionSuccess(property, searchQueryModel, isFavorite, position)
        if (isFavorite && !HomeActivity2.IS_SAVED_TAB) {
            SavedIconBadgeState.INSTANCE.showSavedIconBadge = true
        }
        appBaseViewModel.pushEvent(
            FcmEventsEnums.EVENT_FAV_TOGGLE,
            PageNamesEnum.PAGE_OFFER_DETAIL,
            null,
            property,
            Bundle().apply {
                addResultSourceParams(this)
                addParamsToEventsForSimilarAds(this)
                // The 0-based adapter position is sent as 1-based, so position 0 becomes "1".
                putString("listing_position", position.plus(1).toString())
                putString(AnalyticsEventParam.PAGE_SECTION.value, AnalyticsEventParam.RECOMMENDED_PROPERTIES.value)
                putString(AnalyticsEventParam.NAME.value, AnalyticsEventParam.FAVORITES_STATUS.value)
                putString(AnalyticsEventParam.VALUE.value, property.isPropertyActive())
                if (isFromRecommended) putBoolean(
                    "is_from_recommended", true)
            }
        )
    }
    
    override fun showRemoveFavoriteSnackBar(
        propertyInfo: PropertyInfo,
        propertyId: String,
        position: Int
    ) {
        // This variant anchors the snack bar to getRootView and getAnchorView instead of clContent
        // and the lead buttons.
        if (resources.getBoolean(R.bool.enable_snack_bar_favorites)) {
            AppAlerts.showFavoritesSnackBar(
                getRootView(),
                context,
                getString(R.string.snack_bar_msg_remove_favorite),
                getString(R.string.snack_bar_action_lbl_undo_favorite),
                Gravity.BOTTOM, getAnchorView()
            ) {
                val viewModel = viewModel
                // Unlike the other overload, the local model is marked favourite straight away,
                // without waiting for the toggle result, and the recommended card at that position
                // is redrawn.
                viewModel.toggleFavorite(propertyId, true)
                propertyInfo.setIsFavourite(true)
                recommendedAdapter?.notifyItemChanged(position)
                appBaseViewModel.logSnackBarTap()
            }
        }
    }

    /**
     * True maps to "active_listings", and false to "profile".
     */
    private fun getQueryParamForSelectedTab(isActiveListingsTab: Boolean): String {
        return when {
            isActiveListingsTab -> "active_listings"
            else -> "profile"
        }
    }
    
    override fun onListingItemClicked(
        property: PropertyInfo,
        adapterPosition: Int,
        viewType: ListingAdapterViewTypeEnum?
    ) {
        // Horizontal cards log a recommended-property click. Vertical and similar-property cards
        // log a similar-property event and an item click. Any other type, including null, logs
        // neither.
        if (viewType == ListingAdapterViewTypeEnum.VIEW_TYPE_HORIZONTAL) {
            appBaseViewModel.pushEvent(
                FcmEventsEnums.EVENT_RECOMMAENDED_PROPERTY_CLICK,
                PageNamesEnum.PAGE_OFFER_DETAIL,
                GADataLayerEnums.NAVIGATION.value,
            )
        } else if (viewType == ListingAdapterViewTypeEnum.VIEW_TYPE_VERTICAL || viewType == ListingAdapterViewTypeEnum.VIEW_TYPE_SIMILAR_PROPERTIES_CARD) {
            appBaseViewModel.pushEvent(
                FcmEventsEnums.EVENT_SIMILAR_RECOMMENDED_PROPERTY_DETAIL,
                PageNamesEnum.PAGE_OFFER_DETAIL,
                GADataLayerEnums.CLICK.value,
                )
            appBaseViewModel.logRecommendedPropertiesItemClickEvent(
                adapterPosition,
                viewModel.checkVariantForSimilarAds(),
                property.externalID
            )
        }
        // Always logged. The content id joins the external id with the 1-based position, so an id
        // of X at adapter position 2 becomes "X, 3".
        appBaseViewModel.eventSelectContent(
            FirebaseEventsEnums.RECOMMENDED_PROPERTIES.value,
            property.externalID + ", " + (adapterPosition + 1),
            property.purpose,
            AnalyticsBundles.createBundleForSource(FirebaseScreensValue.property_detail_page.value)
        )
    }

    fun addParamsToEventsForSimilarAds(eventsProperties: Bundle) {
        eventsProperties.putString(
            AnalyticsEventParam.EXPERIMENT_GROUP.value, viewModel.checkVariantForSimilarAds()
        )
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume and cleared in onPause, so connectivity changes reach this
        // fragment only while it is resumed.
        ConnectivityReceiver.setConnectivityReceiverListener(this)
        // Reports the current state at once, because changes that happened while paused were not
        // delivered.
        onNetworkConnectionChanged(viewModel.isConnectedToInternet())
        // A deep link whose details are not loaded yet skips the page view.
        // triggerPageViewEventForDeepLink can log it later.
        if (isFromDeeplink) {
            if (viewModel.propertyInfo == null || viewModel.propertyInfo?.isDetailAvailable == false) return
        }
        // Fires on every resume, so coming back from another screen logs another page view.
        triggerPageViewEvent()
    }

    override fun onPause() {
        super.onPause()
        ConnectivityReceiver.setConnectivityReceiverListener(null)
    }

    override fun startLoginFlow(requestCode: Int) {
        // The single-argument form delegates with screenId -1.
        startLoginFlow(-1, requestCode)
    }

    override fun startLoginFlow(screenId: Int, requestCode: Int) {
        // The base runs first, and then the login screen opens for a result with the
        // property-detail page name. The result comes back through onActivityResult with the given
        // request code.
        super.startLoginFlow(screenId, requestCode)
        AuthNavigator.openLoginActivityForResult(
            activity, screenId, PageNamesEnum.PAGE_PROPERTY_DETAIL, requestCode
        )
    }
}
