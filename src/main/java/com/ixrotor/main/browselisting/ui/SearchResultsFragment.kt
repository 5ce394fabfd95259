/*
 * Hosts the property search results screen: it hands its base class the child fragments for
 * filters, project results, recommended results and map search, and keeps the floating buttons and
 * result-count header in step with the view model's live data. onViewCreated copies the fragment
 * arguments into the view model before calling the base setup, and then binds observers. The rest
 * of the class turns lifecycle callbacks, visibility changes and saved-search results into
 * analytics events through a fragment-scoped MainViewModel. Navigation after saving or leaving
 * depends on the host: a HomeActivityBase switches tabs in place, while a
 * FilterSearchActivityRevision1 sets a result and finishes.
 */
package com.ixrotor.main.browselisting.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.bayut.bayuteg.R
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.browselisting.ui.bottomsheets.EmailAlertBottomSheet
import com.ixrotor.main.utils.AnalyticsBundles
import com.ixrotor.main.utils.AuthNavigator
import com.ixrotor.main.utils.BaseHomeNavigator
import com.ixrotor.main.utils.SavedIconBadgeState
import com.ixrotor.main.keycloak.utils.AuthFlowLauncher
import com.ixrotor.main.keycloak.utils.AnalyticsBundleBuilder
import com.ixrotor.main.viewmodels.ListingSearchViewModel
import com.ixrotor.main.views.activities.home.HomeActivityBase
import com.ixrotor.main.browselisting.ui.OffPlanFilterFragment
import com.ixrotor.main.browselisting.ui.BrowseMapSearchFragment
import com.ixrotor.main.browselisting.ui.SearchResultsFragment2
import com.ixrotor.main.browselisting.ui.ProjectsSearchResultFragment
import com.talrinia.browselisting.enums.FavouriteSavedTabsEnum
import com.talrinia.browselisting.enums.SearchResultsViewEnum
import com.talrinia.browselisting.enums.SearchTypeEnum
import com.talrinia.browselisting.listing.ui.fragment.FilterFragmentRevision1
import com.talrinia.browselisting.listing.ui.fragment.FilterSearchBaseFragment
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.common.enums.ClassNameEnum
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.enums.FirebaseScreensValue
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.filter.enums.SaleTypeEnum
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.DateUtils
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.SafeClickListener
import com.talrinia.common.util.setSafeClickListener
import com.talrinia.networking.models.api6.SavedSearchInfo
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum
import java.util.Locale

/**
 * Search results screen built on FilterSearchBaseFragment and typed to ListingSearchViewModel;
 * most methods here override base-class hooks.
 */
class SearchResultsFragment : FilterSearchBaseFragment<ListingSearchViewModel>() {
    /**
     * ownerProducer returns this fragment, so this MainViewModel lives and dies with the fragment
     * rather than being shared with the activity; it is built from the inherited viewModelFactory.
     */
    private val appBaseViewModel: MainViewModel by viewModels(ownerProducer = { this }) {
        viewModelFactory
    }
    /**
     * Bound in initUI; the searchResultsView observer shows tvShowProjects in the LISTINGS view
     * and tvShowListings in the PROJECTS view, so only the label that leads to the other view is
     * visible.
     */
    var tvShowListings: TextView? = null
    var tvShowProjects: TextView? = null

    /* App Bar Views */
    private var tvPropertyTypeTitle: TextView? = null
    private var tvResultCount: TextView? = null
    private var tvApplyFilters: TextView? = null

    /**
     * Resolved on every read, so it follows the view model's current remarketing state;
     * pushImpression compares its value with flowType to decide the page name and page section.
     */
    private val pageNameEnum: PageNamesEnum
        get() = if (viewModel.isRemarketingCampaign()) {
            PageNamesEnum.PAGE_REMARKETING_SEARCHRESULTS
        } else {
            PageNamesEnum.PAGE_SEARCH_RESULTS
        }

    /**
     * The base class calls these factory methods to obtain child fragments; each call builds a new
     * instance, so the caller is responsible for reusing what it attaches.
     */
    override fun getFilterFragment(): Fragment {
        return OffPlanFilterFragment()
    }

    public override fun getSearchResultFragment(): Fragment {
        return ProjectsSearchResultFragment()
    }

    override fun getViewModel(): Class<ListingSearchViewModel> {
        return ListingSearchViewModel::class.java
    }

    /**
     * Stays true until the end of the first onResume, so the first resume does not fire
     * triggerPageViewEvent; later resumes can.
     */
    var firstScreenLaunch: Boolean = true

    override fun getRecommendedPropertiesFragmentRevision1(): Fragment {
        return SearchResultsFragment2()
    }

    public override fun getMapBaseSearchFragment(): Fragment {
        return BrowseMapSearchFragment()
    }

    /**
     * Compares the query's saleType string with enum names. For example, "RESALE" yields
     * RESALE.saleTypeEventValue, while any unmatched value, or a null view model, query or
     * saleType, falls through to ALL.
     */
    private val saleTypeEventValue: String
        get() {
            return if (viewModel?.propertySearchQueryModel?.value?.saleType == SaleTypeEnum.NEW.name) {
                SaleTypeEnum.NEW.saleTypeEventValue
            } else if (viewModel?.propertySearchQueryModel?.value?.saleType == SaleTypeEnum.RESALE.name) {
                SaleTypeEnum.RESALE.saleTypeEventValue
            } else if (viewModel?.propertySearchQueryModel?.value?.saleType == SaleTypeEnum.DIRECT_FROM_DEVELOPER.name) {
                SaleTypeEnum.DIRECT_FROM_DEVELOPER.saleTypeEventValue
            } else {
                SaleTypeEnum.ALL.saleTypeEventValue
            }
        }

    /**
     * Both auth paths use request code 301, so result handling sees the same code whichever login
     * flow was launched.
     */
    override fun startLoginFlow() {
        if (viewModel.isKeyCloakEnabled()) {
            AuthFlowLauncher.launchAuthFlow(
                this,
                AnalyticsBundleBuilder.newBuilder().build(),
                301
            )
        } else {
            AuthNavigator.openLoginActivityForResult(
                this,
                301,
                PageNamesEnum.PAGE_NEWSEARCH,
                null
            )
        }
    }

    /**
     * Set before super.initUI, so the comparator already holds the isToOpenResultScreen flag when
     * the base setup runs.
     */
    override fun initUI(view: View?) {
        viewModel.basicFiltersComparator.setInitialEvent(viewModel.isToOpenResultScreen())
        super.initUI(view)

        // The toggle button field comes from the base class and is bound here, because the base
        // setup is complete at this point.
        fabToggleListingsAndProjects =
            view?.findViewById(R.id.fab_toggle_listings_and_projects)
        // A click switches between the listings and projects views, then logs a search results
        // page view carrying the selected project, experiment group and flow type.
        fabToggleListingsAndProjects?.setOnClickListener(SafeClickListener(
            250,
            function = {
                viewModel.toggleListingsAndProjectsView()
                appBaseViewModel.pushEvent(
                    FcmEventsEnums.EVENT_PAGE_VIEW,
                    PageNamesEnum.PAGE_SEARCH_RESULTS,
                    viewModel.propertySearchQueryModel.value,
                    null,
                    bundle = Bundle().apply {
                        putString(AnalyticsEventParam.PAGE_GROUP.value, viewModel.getPageGroup())
                        // Adds the currently selected project from the view model's live data to
                        // the page view bundle.
                        AnalyticsBundles.addProjectModelToBundle(
                            this,
                            viewModel.selectedProject.value
                        )
                        putString(
                            AnalyticsEventParam.EXPERIMENT_GROUP.value,
                            viewModel.getSearchResultImpressionExperimentGroup()
                        )
                        putString(
                            AnalyticsEventParam.FLOW_TYPE.value,
                            viewModel.flowType
                        )
                    }
                )
            }
        ))
        // Both labels are only bound here; the searchResultsView observer in onViewCreated drives
        // their visibility.
        tvShowListings = view?.findViewById(R.id.tv_show_listings)
        tvShowProjects = view?.findViewById(R.id.tv_show_projects)
    }

    /**
     * Builds the map toggle bundle from the property category, the current purpose slug (null if
     * there is no query model) and the given screen.
     */
    override fun logMapToggleEvent(screen: String?) {
        viewModel.eventMapToggle(
            AnalyticsBundles.createBundleMapToggle(
                FirebaseEventsEnums.PROPERTY,
                viewModel.getPropertySearchQueryModel()?.purpose?.slug,
                screen, FirebaseScreensValue.search_results
            )
        )
    }

    /**
     * A page section is sent only for the MY_ACTIVITY flow; for other flows sectionValue stays
     * blank, and the isBlank check keeps the key out of the bundle.
     */
    override fun logPropertySetUpAlertEvent() {
        val sectionValue =
            if (viewModel.flowType == PageNamesEnum.MY_ACTIVITY.value) GADataLayerEnums.RECENT_SEARCHES.value else ""
        appBaseViewModel.pushEvent(
            FcmEventsEnums.EVENT_SETUP_ALERT, PageNamesEnum.PAGE_SEARCH_RESULTS,
            viewModel.getPropertySearchQueryModel(),
            null,
            bundle = Bundle().apply {
                if (!sectionValue.isBlank())
                    putString(GADataLayerEnums.PAGE_SECTION.value, sectionValue)
                putString(AnalyticsEventParam.PAGE_GROUP.value, viewModel?.getPageGroup())
            }
        )
    }

    /**
     * Public wrapper so that onBackStackChanged and other callers fire the view model's new-search
     * event.
     */
    fun logSearchTrackingEvent() {
        viewModel.sendNewSearchEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pads the root by the status bar height, which is also stored in statusBarSize for the
        // base class. Bottom padding matches the navigation bar only when the host is
        // FilterSearchActivityRevision1 and is 0 otherwise.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            statusBarSize = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top

            view.setPaddingRelative(
                0,
                statusBarSize,
                0,
                if (activity is FilterSearchActivityRevision1)
                    insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                else
                    0
            )
            // The insets are returned unchanged rather than consumed, so dispatch continues past
            // this listener.
            return@setOnApplyWindowInsetsListener insets
        }
        // These arguments are copied before super.onViewCreated, so the view model already has its
        // search type, page type and tracking flow type during base setup. A missing search type
        // defaults to USER_GENERATED, and the other two default to empty strings.
        viewModel.setSearchType(arguments?.getString("search_type")
            ?: SearchTypeEnum.USER_GENERATED.value)

        viewModel.setListingPagetype(
            arguments?.getString("listing_pagetype") ?: "")

        viewModel.setSearchTrackingFlowType(
            arguments?.getString("search_tracking_flow_type") ?: "")

        // Views are looked up only after the base setup has run.
        super.onViewCreated(view, savedInstanceState)
        // Initialise / bind views before using them further
        tvPropertyTypeTitle = view.findViewById(com.talrinia.login.R.id.title_tv)
        tvResultCount = view.findViewById(R.id.result_count_tv)
        tvApplyFilters = view.findViewById(R.id.tv_apply_filters)

        // The apply-filters label routes to filterApply, which validates ranges before saving and
        // closing the filter fragment.
        tvApplyFilters?.setOnClickListener { v -> filterApply(v) }

        // region Bind data with viewmodel
        tvResultCount?.apply {
            // Each count update becomes a heading from the delimiter-formatted count and the
            // selected city. If the fragment has no context, the let yields null and the text is
            // cleared.
            viewModel.noOfPropertiesLiveData?.observe(viewLifecycleOwner) { resultCount ->
                text = this@SearchResultsFragment.context?.let {
                    viewModel.getResultHeadingTitle(
                        it,
                        StringUtils.getDelimeterString(
                            resultCount.toString()
                        ),
                        viewModel.getPropertySearchQueryModel()?.selectedCity
                    )
                }
            }
        }
        // endregion

        if (screenName == HomeActivityBase::class.java.name) {
            // When entered from HomeActivityBase with commute search enabled, the commute data is
            // reset; a null flag or a false flag leaves it alone.
            viewModel.getPropertySearchQueryModel()?.isCommuteBasedSearchEnabled?.let {
                if (it) {
                    viewModel.resetCommuteData()
                }
            }
        }
        // Missing arguments become empty strings; later bundles include RESULT_SOURCE and IS_WEB
        // only when resultSource is non-empty.
        viewModel.resultSource =
            arguments?.getString("result_source_key", "") ?: ""
        viewModel.isFromWeb = arguments?.getString("is_from_web", "") ?: ""

        // Every query emission that is not off-plan forces the listings view; off-plan queries
        // leave the current view unchanged.
        viewModel?.propertySearchQueryModel?.observe(viewLifecycleOwner) {
            if (!it.isOffPlan) {
                //Show listings instead of projects
                viewModel.openListingsView()
            }
        }

        //region Updating fabSort and fabMap visibility
        viewModel.searchResultsView?.observe(viewLifecycleOwner) {
            // The map button requires three things together: the map feature is enabled, the
            // listings view is active, and the map is not already showing. isMapEnabled is reached
            // through a cast to SearchResultsViewModelBase.
            fabMap?.apply {
                visibility =
                    if ((viewModel as SearchResultsViewModelBase).isMapEnabled(requireContext()) && it == SearchResultsViewEnum.LISTINGS && !isMapVisible)
                        View.VISIBLE else
                        View.GONE
            }
            // Sort uses the same rule as the map button but without the map-enabled check.
            fabSort?.apply {
                visibility =
                    if (it == SearchResultsViewEnum.LISTINGS && !isMapVisible) View.VISIBLE else View.GONE
            }
            tvShowProjects?.apply {
                visibility = if (it == SearchResultsViewEnum.LISTINGS) View.VISIBLE else View.GONE
            }
            tvShowListings?.apply {
                visibility = if (it == SearchResultsViewEnum.PROJECTS) View.VISIBLE else View.GONE
            }
        }

        // A delayed transition on llFab staggers the FAB changes, with both transitions sharing
        // 250 ms and running together. When the toggle turns on, the bounds move at once and the
        // toggle fades in 100 ms later; when it turns off, the toggle fades out first and the
        // bounds move after 100 ms. llFab must be non-null here.
        viewModel.projectToggleLiveData.observe(viewLifecycleOwner) { projectToggle ->
            /**
             * Staggered Animation for "List", "Map" and "Projects/Listings Toggle" FABs
             */
            TransitionManager.beginDelayedTransition(
                llFab!!,
                TransitionSet().apply {
                    addTransition(
                        androidx.transition.ChangeBounds().apply {
                            startDelay = if (projectToggle) 0L else 100L
                        }
                    )
                    // The fade is added only when the toggle button is bound; otherwise only the
                    // bounds change is animated.
                    fabToggleListingsAndProjects?.let { toggleView ->
                        addTransition(
                            Fade(if (projectToggle) Fade.IN else Fade.OUT).apply {
                                addTarget(toggleView)
                                startDelay = if (projectToggle) 100L else 0L
                            }
                        )
                    }
                    duration = 250L
                    ordering = TransitionSet.ORDERING_TOGETHER
                    interpolator = AccelerateDecelerateInterpolator()
                }
            )
            /**
             * Visibility of "Projects/Listings Toggle" FABs in shown based on project toggle
             */
            fabToggleListingsAndProjects?.visibility =
                if (projectToggle && !isMapVisible) View.VISIBLE else View.GONE
        }
        //endregion

        arguments?.let {
            // getBoolean returns false for a missing key, so the projects view opens only on an
            // explicit true.
            if (it.getBoolean("open_projects_view")) {
                // Open projects view only when this parameter is requested from bundle
                viewModel.openProjectsView()
            }
        }
    }

    /**
     * Reuses the shared bottom sheet instance and replaces its arguments each time.
     * selected_frequency is the value of the frequency whose id matches the selected id, as an
     * Int; it becomes 0 when no entry matches or the value is not an Int.
     */
    override fun openAlertDialog() {
        EmailAlertBottomSheet.instance.apply {
            arguments = bundleOf(
                Pair("propertySearchQueryModel", this@SearchResultsFragment.viewModel.getPropertySearchQueryModel()),
                Pair(
                    "selected_frequency",
                    this@SearchResultsFragment.viewModel.getFrequencyList().firstOrNull {
                        it.id == this@SearchResultsFragment.viewModel.getSelectedFrequencyId()
                    }?.value as? Int ?: 0
                )
            )
            // This fragment is the dialog listener, so the sheet's save action comes back through
            // onSaveClick.
            setAlertDialogListener(this@SearchResultsFragment)
        }.show(parentFragmentManager, "EmailAlertBottomSheet")
    }

    override fun logSaveSearchDialogOpenEvent() {
        // NO-OP
    }

    /**
     * Notifies local receivers that login state changed; nothing is sent when the fragment has no
     * context. onSuccessRegister sends this before delegating to the base class.
     */
    private fun sendLoginBroadcast() {
        val intent = Intent("login_logout_broadcast")
        intent.putExtra("user_login_status_changed", true)
        context?.apply {
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        }
    }

    /**
     * A screen view is logged on every resume. A page view is added only after the first resume
     * and only while this fragment is the activity's primary navigation fragment.
     */
    override fun onResume() {
        super.onResume()
        appBaseViewModel.logScreenViewEvent(PageNamesEnum.PAGE_SEARCH_RESULTS.value)
        if (activity?.supportFragmentManager?.primaryNavigationFragment is SearchResultsFragment && !firstScreenLaunch) {
            triggerPageViewEvent()
        }
        firstScreenLaunch = false
    }

    /**
     * While the filter fragment is on top, this counts as opening the new-search screen; otherwise
     * the results page view from searchResultPageView is sent.
     */
    override fun triggerPageViewEvent() {
        if (isFilterFragmentOnTop) {
            appBaseViewModel.pushEvent(
                FcmEventsEnums.EVENT_OPEN_SCREEN, PageNamesEnum.PAGE_NEWSEARCH,
                null,
                null,
                bundle = Bundle().apply {
                    putString(AnalyticsEventParam.PAGE_GROUP.value, viewModel?.getPageGroup())
                }
            )
        } else {
            searchResultPageView()
        }
    }

    /**
     * An update event is logged only for an existing saved search, meaning savedSearchInfo is
     * non-null; new searches are reported through onSavedSearchSuccess instead.
     */
    override fun onSaveClick(userEmail: String) {
        userEmail?.let { if (viewModel?.savedSearchInfo != null) viewModel.logSavedSearchUpdateEvent(it) }
    }

    /**
     * The base class runs first. The save event is pushed only when the message equals the
     * localized success string, so any other message skips analytics and the badge.
     */
    override fun onSavedSearchSuccess(
        savedSearchInfo: SavedSearchInfo?,
        message: String?,
        isNewSavedSearch: Boolean,
        searchName: String
    ) {
        super.onSavedSearchSuccess(savedSearchInfo, message, isNewSavedSearch, searchName)
        if (message == getString(R.string.str_saved_search_success)) {
            appBaseViewModel.pushEvent(
                FcmEventsEnums.EVENT_SAVE_SEARCH, PageNamesEnum.PAGE_SEARCH_RESULTS,
                viewModel.getPropertySearchQueryModel(),
                null,
                bundle = Bundle().apply {
                    putString(AnalyticsEventParam.PAGE_GROUP.value, viewModel?.getPageGroup())
                }
            )
            // INFO: Show saved search icon with badge
            if (isNewSavedSearch && !HomeActivityBase.IS_SAVED_TAB) {
                // The badge flag is set for new saved searches while the saved tab is not active.
                // The menu icon is refreshed immediately only outside deeplink entry and only when
                // hosted in HomeActivityBase.
                SavedIconBadgeState.INSTANCE.showSavedIconBadge = true
                if (isFromDeeplink.not()) {
                    ((activity as? HomeActivityBase<*>))?.updateSavedMenuIcon()
                }
            }
        }
    }

    /**
     * With the map hidden, this sends a full results page view; with the map shown, it sends a map
     * search page view that carries only the flow type.
     */
    override fun searchResultPageView() {
        if (!isMapVisible) {
            val bundle = Bundle().apply {
                if (viewModel?.resultSource?.isNotEmpty() == true) {
                    putString(
                        AnalyticsEventParam.RESULT_SOURCE.value,
                        viewModel?.resultSource
                    )
                    putString(AnalyticsEventParam.IS_WEB.value, viewModel?.isFromWeb)
                }
                putString(
                    AnalyticsEventParam.EXPERIMENT_GROUP.value,
                    viewModel.getSearchResultImpressionExperimentGroup()
                )
                putBoolean("isFromOnboarding", isFromOnBoarding)
                putString(AnalyticsEventParam.PAGE_GROUP.value, viewModel?.getPageGroup())
                // Sale type is reported only for the for_sale purpose, using the mapping in
                // saleTypeEventValue.
                if (viewModel?.getPropertySearchQueryModel()?.purpose?.slug == PurposeEnum.for_sale.slug) {
                    putString(GADataLayerEnums.SALE_TYPE.value, saleTypeEventValue)
                }
                // An empty search id is sent as "undefined". A null view model or comparator makes
                // the whole expression null, so the key is stored with a null value.
                putString(
                    AnalyticsEventParam.SEARCH_ID.value,
                    viewModel?.basicFiltersComparator?.searchId?.isEmpty()?.let {
                        if (it) "undefined" else viewModel?.basicFiltersComparator
                            ?.searchId
                    })
                // Same rule for search type: an empty value becomes "undefined", and a null chain
                // stores null.
                putString(
                    AnalyticsEventParam.SEARCH_TYPE.value,
                    viewModel?.getSearchType()?.isEmpty()?.let {
                        if (it) "undefined" else viewModel?.getSearchType()
                    })
                putString(
                    AnalyticsEventParam.SORTING_TYPE.value,
                    viewModel.getSortString(
                        viewModel?.getPropertySearchQueryModel()?.sort
                    )
                )
                putString(AnalyticsEventParam.FLOW_TYPE.value, viewModel?.flowType)
            }
            appBaseViewModel.pushEvent(
                FcmEventsEnums.EVENT_PAGE_VIEW,
                PageNamesEnum.PAGE_SEARCH_RESULTS,
                viewModel?.propertySearchQueryModel?.value,
                null,
                bundle = bundle
            )
        } else {
            appBaseViewModel.pushEvent(
                FcmEventsEnums.EVENT_PAGE_VIEW,
                PageNamesEnum.PAGE_MAP_SEARCH,
                viewModel?.propertySearchQueryModel?.value,
                null,
                bundle = Bundle().apply {
                    putString(AnalyticsEventParam.FLOW_TYPE.value, viewModel?.flowType)
                }
            )
        }
    }

    /**
     * After the base handling, this logs the results screen as reopened and ingests metrics for
     * the current property list with a UTC timestamp. The page view is skipped for deeplink entry.
     */
    override fun actionBackOnFilter() {
        super.actionBackOnFilter()
        appBaseViewModel.pushEvent(
            FcmEventsEnums.EVENT_OPEN_SCREEN, PageNamesEnum.PAGE_SEARCH_RESULTS,
            viewModel.getPropertySearchQueryModel(),
            null,
            bundle = Bundle().apply {
                putString(AnalyticsEventParam.FLOW_TYPE.value, viewModel?.flowType)
            }
        )
        viewModel.ingestMetrics(
            viewModel.getPropertyInfoList(),
            MetricSourceEnum.SEARCH,
            DateUtils.getUTCDate()
        )
        if (!isFromDeeplink) {
            searchResultPageView()
        }
    }

    /**
     * Ingests metrics for this result page and writes the current page number into the caller's
     * query model, which it mutates. The page name switches to pageNameEnum when flowType equals
     * its value, and only then is a page section added.
     */
    override fun pushImpression(
        propertySearchQueryModel: PropertySearchQueryModel?,
        results: List<PropertyInfo>?,
        isFromOnboarding: Boolean
    ) {
        viewModel.ingestMetrics(results, MetricSourceEnum.SEARCH, DateUtils.getUTCDate())
        propertySearchQueryModel?.pageNumber = viewModel.currentPageNumber
        val bundle = Bundle().apply {
            putBoolean("isFromOnboarding", isFromOnboarding)
            if (viewModel.resultSource.isNotEmpty()) {
                putString(AnalyticsEventParam.RESULT_SOURCE.value, viewModel.resultSource)
                putString(AnalyticsEventParam.IS_WEB.value, viewModel.isFromWeb)
            }
        }
        var pageName = PageNamesEnum.PAGE_SEARCH_RESULTS
        if (viewModel.flowType == pageNameEnum.value) {
            bundle.putString(
                AnalyticsEventParam.PAGE_SECTION.value,
                viewModel.pageSectionForActivityLog
            )
            pageName = pageNameEnum
        }
        // The fat-card experiment event is logged on every impression, as VARIANT or CONTROL
        // according to the boolean resource.
        if (resources.getBoolean(R.bool.is_fat_card_enabled)) {
            appBaseViewModel.logFatCardTestEvent(GADataLayerEnums.FAT_CARD_VARIANT.value)
        } else {
            appBaseViewModel.logFatCardTestEvent(GADataLayerEnums.FAT_CARD_CONTROL.value)
        }
        bundle.apply {
            putString(AnalyticsEventParam.PAGE_GROUP.value, viewModel.getPageGroup())
            putString(
                AnalyticsEventParam.EXPERIMENT_GROUP.value,
                viewModel.getSearchResultImpressionExperimentGroup()
            )
            val searchId = viewModel.basicFiltersComparator.searchId
            putString(
                AnalyticsEventParam.SEARCH_ID.value,
                if (searchId.isEmpty()) "undefined" else searchId
            )
            val searchType = viewModel.getSearchType()
            putString(
                AnalyticsEventParam.SEARCH_TYPE.value,
                if (searchType.isEmpty()) "undefined" else searchType
            )
            putString(
                AnalyticsEventParam.SORTING_TYPE.value,
                viewModel.getSortString(viewModel.getPropertySearchQueryModel()?.sort)
            )
            // EXPERIMENT_GROUP_2 is added only when the project delta sort value is non-empty; the
            // value is fetched twice.
            if (viewModel.fetchProjectDeltaSortEventValue().isNotEmpty()) {
                putString(
                    AnalyticsEventParam.EXPERIMENT_GROUP_2.value,
                    viewModel.fetchProjectDeltaSortEventValue()
                )
            }
            // A typeParentId of 1 reports "residential"; any other value, including a null query
            // model, reports "commercial".
            putString(
                AnalyticsEventParam.CATEGORY_1_NAME.value,
                if (viewModel.getPropertySearchQueryModel()?.typeParentId == 1) {
                    PropertyTypeEnum.RESIDENTIAL.name.lowercase(Locale.ROOT)
                } else {
                    PropertyTypeEnum.COMMERCIAL.name.lowercase(Locale.ROOT)
                }
            )
        }
        appBaseViewModel.pushEvent(
            FcmEventsEnums.EVENT_SEARCH_RESULT_IMPRESSION, pageName,
            propertySearchQueryModel, results, bundle
        )
        // The first result being a deal of the week gets its own impression
        if (results?.getOrNull(0)?.isDealOfTheWeek == true) {
            // A deal-of-the-week first result also gets its own metrics ingestion and impression
            // event, in addition to the page impression above.
            viewModel.ingestMetricsDOTW(results[0], MetricSourceEnum.SEARCH, DateUtils.getUTCDate())
            appBaseViewModel.pushEvent(
                FcmEventsEnums.EVENT_DOTW_PROPERTY_IMPRESSION, PageNamesEnum.PAGE_SEARCH_RESULTS,
                propertySearchQueryModel,
                results[0],
                bundle = Bundle().apply {
                    putString(AnalyticsEventParam.PAGE_GROUP.value, viewModel.getPageGroup())
                }
            )
        }
    }

    /**
     * Stories impressions update the page number and fat-card event like pushImpression, but
     * ingest no metrics and take their bundle directly from the view model.
     */
    override fun pushImpressionStories(
        propertySearchQueryModel: PropertySearchQueryModel?,
        results: List<PropertyInfo>
    ) {
        propertySearchQueryModel?.pageNumber = viewModel.currentPageNumber
        if (resources.getBoolean(R.bool.is_fat_card_enabled)) {
            appBaseViewModel.logFatCardTestEvent(GADataLayerEnums.FAT_CARD_VARIANT.value)
        } else {
            appBaseViewModel.logFatCardTestEvent(GADataLayerEnums.FAT_CARD_CONTROL.value)
        }
        appBaseViewModel.pushEvent(
            FcmEventsEnums.EVENT_SEARCH_RESULT_IMPRESSION, PageNamesEnum.PAGE_SEARCH_RESULTS,
            propertySearchQueryModel, results, viewModel?.getSearchResultImpressionBundle()
        )
    }

    /**
     * Forwards only in HomeActivityBase and only when there is an intent or the saved-search flag
     * is set; in any other host it does nothing.
     */
    override fun updateSaveSearches(intent: Intent?, isSavedSearch: Boolean) {
        if (activity is HomeActivityBase<*>) {
            if (intent != null || isSavedSearch) {
                (activity as HomeActivityBase<*>?)?.updateSavedSearches(intent, isSavedSearch)
            }
        }
    }

    /**
     * After the base handling, logs a results page view with the result source, flow type and
     * experiment group.
     */
    override fun onListingShow() {
        super.onListingShow()
        val bundle = Bundle().apply {
            if (viewModel?.resultSource?.isNotEmpty() == true) {
                putString(AnalyticsEventParam.RESULT_SOURCE.value, viewModel?.resultSource)
                putString(AnalyticsEventParam.IS_WEB.value, viewModel?.isFromWeb)
            }
            putString(AnalyticsEventParam.FLOW_TYPE.value, viewModel?.flowType)
            putString(
                AnalyticsEventParam.EXPERIMENT_GROUP.value,
                viewModel.getSearchResultImpressionExperimentGroup()
            )
        }
        appBaseViewModel.pushEvent(
            FcmEventsEnums.EVENT_PAGE_VIEW,
            PageNamesEnum.PAGE_SEARCH_RESULTS,
            viewModel?.propertySearchQueryModel?.value,
            null,
            bundle = bundle
        )
    }

    /**
     * One bundle serves both events: the map open-screen event is always sent, while the map page
     * view is skipped for deeplink entry. The map view click is logged between the two.
     */
    override fun onMapSearchScreenShow() {
        val bundle = Bundle().apply {
            putString(AnalyticsEventParam.PAGE_GROUP.value, viewModel?.getPageGroup())
        }
        appBaseViewModel.pushEvent(
            FcmEventsEnums.EVENT_OPEN_SCREEN, PageNamesEnum.PAGE_MAP_SEARCH,
            viewModel.getPropertySearchQueryModel(),
            null,
            bundle = bundle
        )
        viewModel?.logMapViewClickEvent()
        if (!isFromDeeplink) {
            appBaseViewModel.pushEvent(
                FcmEventsEnums.EVENT_PAGE_VIEW,
                PageNamesEnum.PAGE_MAP_SEARCH,
                viewModel?.propertySearchQueryModel?.value,
                null,
                bundle = bundle
            )
        }
    }

    /**
     * Becoming visible re-sends the page view; becoming hidden fires the new-search tracking
     * event.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden.not()) {
            triggerPageViewEvent()
        } else {
            viewModel.sendNewSearchEvent()
        }
    }

    /**
     * Every back stack change also fires the new-search tracking event after the base handling.
     */
    override fun onBackStackChanged() {
        super.onBackStackChanged()
        logSearchTrackingEvent()
    }

    /**
     * The status bar background is transparent, and light status bar content is requested
     * regardless of the color passed in.
     */
    override fun getStatusBarBgColor(): Int {
        return com.talrinia.login.R.color.transparent
    }

    override fun isStatusBarContentLight(backgroundColor: Int): Boolean {
        return true
    }

    /**
     * In HomeActivityBase this updates saved searches when an intent is given and then goes home.
     * In FilterSearchActivityRevision1 it returns RESULT_OK with the screen to open and a refresh
     * flag, then finishes. Other hosts do nothing.
     */
    override fun updateSavedSearchesFavouritesFrag(intent: Intent?, screenToOpen: Int): Unit {
        if (activity is HomeActivityBase<*>) {
            if (intent != null) {
                (activity as HomeActivityBase<*>?)?.updateSavedSearches(intent, false)
            }
            navigateToHome()
        } else {
            (activity as? FilterSearchActivityRevision1)?.apply {
                (activity)?.apply {
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("should_refresh_fav_save_search", screenToOpen)
                        putExtra("updatehomesavesearch", true)
                    })
                }
                finish()
            }
        }
    }

    /**
     * In the home host this opens the favourites tab when the activity reports isFromFavourites
     * and the saved searches tab otherwise, then applies any intent. The filter host returns the
     * same result as updateSavedSearchesFavouritesFrag.
     */
    override fun openSavedFavedFrag(intent: Intent?, screenToOpen: Int) {
        if (activity is HomeActivityBase<*>) {
            (activity as? HomeActivityBase<*>)?.apply {
                if (isFromFavourites()) {
                    openFavSavSearchFrag(
                        FavouriteSavedTabsEnum.FAVOURITE,
                        false
                    )
                } else {
                    openFavSavSearchFrag(
                        FavouriteSavedTabsEnum.SAVED_SEARCHES,
                        false
                    )
                }

                if (intent != null)
                    updateSavedSearches(intent, false)
            }
        } else {
            (activity as? FilterSearchActivityRevision1)?.apply {
                (activity)?.apply {
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("should_refresh_fav_save_search", screenToOpen)
                        putExtra("updatehomesavesearch", true)
                    })
                }
                finish()
            }
        }
    }

    /**
     * Opens the home screen with the back stack cleared, using the fragment's context.
     */
    override fun openHomeActivityWithClearStack() {
        BaseHomeNavigator.openWithClearStack(context)
    }

    /**
     * After the base handling, the home host switches to its home fragment. The filter host opens
     * home with a cleared stack when it is the task root, so the user is not left with no screen,
     * and otherwise just finishes.
     */
    override fun navigateToHome() {
        super.navigateToHome()
        if (activity is HomeActivityBase<*>) {
            (activity as? HomeActivityBase<*>)?.apply {
                redirectToHomeFragment()
            }
        }
        else if (activity is FilterSearchActivityRevision1) {
            (activity as? FilterSearchActivityRevision1)?.apply {
                if (isTaskRoot) {
                    openHomeActivityWithClearStack()
                } else {
                    activity?.finish()
                }
            }
        }
    }

    /**
     * Both selection callbacks recompute the position from the view model's own selection state,
     * not from which callback fired.
     */
    fun projectSelected() {
        updateFabPosition(viewModel.hasSelectedProject())
    }

    fun projectUnselected() {
        updateFabPosition(viewModel.hasSelectedProject())
    }

    /**
     * Repositions the FABs after the base class resets the map state, because the offset depends
     * on map visibility.
     */
    override fun resetFabMapState() {
        super.resetFabMapState()
        updateFabPosition(viewModel.hasSelectedProject())
    }

    /**
     * After the base toggle, the listings/projects button is shown only when projectToggle is true
     * and the map is hidden; a null toggle value counts as false.
     */
    override fun toggleFabView() {
        super.toggleFabView()
        fabToggleListingsAndProjects?.visibility =
            if ((viewModel.projectToggleLiveData.value == true) && !isMapVisible) View.VISIBLE else View.GONE
    }

    /**
     * Visibility here follows projectToggle alone, without the map check that toggleFabView
     * applies; the FAB position is then recomputed.
     */
    override fun onFabListClick() {
        fabToggleListingsAndProjects?.visibility =
            if (viewModel.projectToggleLiveData.value == true) View.VISIBLE else View.GONE
        updateFabPosition(viewModel.hasSelectedProject())
    }

    /**
     * fabMapState 1 selects the map offset; any other state selects no offset.
     */
    override fun onFabMapClick() {
        setFabPosition(if (fabMapState == 1) fabMapOffset else fabNoOffset)
        animateFab()
    }

    /**
     * Picks an offset and animates to it. With the map shown, fabMapState decides between the map
     * offset and none. Otherwise the project offset applies only when the project WhatsApp lead
     * can be shown and a project is selected; for example, a selected project with the lead
     * unavailable gives fabNoOffset.
     */
    private fun updateFabPosition(projectSelected: Boolean) {
        setFabPosition(
            if (isMapVisible) {
                if (fabMapState == 1) {
                    fabMapOffset
                } else {
                    fabNoOffset
                }
            } else {
                if (viewModel.canShowProjectWhatsAppLead() && projectSelected) {
                    fabProjectOffset
                } else {
                    fabNoOffset
                }
            }
        )
        animateFab()
    }

    /**
     * When the title shows the filters string, ranges are checked first, and a max of 0 counts as
     * no limit. For example, priceMin 500000 with priceMax 300000 shows the error snack, while
     * priceMax 0 passes. A valid query is saved to recent searches and the filter fragment is
     * closed.
     */
    private fun filterApply(view: View) {
        if (getString(com.talrinia.pm.R.string.STR_FILTERS) == titleText) {
            if (viewModel.propertySearchQueryModel.value?.priceMax != 0L && viewModel.propertySearchQueryModel.value!!.priceMin > viewModel.propertySearchQueryModel.value!!.priceMax || viewModel.propertySearchQueryModel.value?.areaMax != 0.0 && viewModel.propertySearchQueryModel.value!!.areaMin > viewModel.propertySearchQueryModel.value!!.areaMax) {
                showSnackOnFilterFragment(getString(R.string.filter_price_area_snack_error_lbl))
            } else {
                viewModel.saveSearchQuery(Configuration.RECENT_LOCATIONS_LIMIT, true)
                val currentFragment =
                    childFragmentManager.findFragmentByTag(getString(com.talrinia.pm.R.string.STR_FILTERS))
                if (currentFragment is FilterFragmentRevision1<*>) {
                    currentFragment.close(view)
                }
            }
        } else if (ClassNameEnum.HOME_FRAGMENT_REVISION_2.className == screenName) {
            // From the HomeFragmentRevision2 screen, the query is saved and the filter closed
            // without the range check.
            viewModel.saveSearchQuery(Configuration.RECENT_LOCATIONS_LIMIT, true)
            val currentFragment =
                childFragmentManager.findFragmentByTag(getString(com.talrinia.pm.R.string.STR_FILTERS))
            if (currentFragment is FilterFragmentRevision1<*>) {
                currentFragment.close(view)
            }
        }
    }

    /**
     * Notifies the app user manager that the login state changed; nothing happens if the view
     * model or manager is null.
     */
    override fun onUserLoggedIn() {
        viewModel?.getAppUserManager()?.onUserStateChanged()
    }

    /**
     * The login broadcast goes out before the base class handles the successful registration.
     */
    override fun onSuccessRegister() {
        sendLoginBroadcast()
        super.onSuccessRegister()
    }

    /**
     * After the base handling, logs the newly selected sort as its sort string.
     */
    override fun onSortBottomSheetSelectionChanged() {
        super.onSortBottomSheetSelectionChanged()
        viewModel.logSortChangeEvent(
            viewModel.getSortString(
                viewModel.getPropertySearchQueryModel()?.sort
            )
        )
    }
}
