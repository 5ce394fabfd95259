package com.talrinia.browselisting.listing.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.interfaces.FilterSearchInterface
import com.talrinia.browselisting.listing.ui.activity.FilterSearchActivityRevision1
import com.talrinia.browselisting.listing.ui.dialog.EmailAlertDialog
import com.talrinia.browselisting.listing.ui.dialog.SaveSearchDialog
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.browselisting.ui.SaveSearchBottomSheet
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.interfaces.BottomNavVisibility
import com.talrinia.common.model.PropertyInfo
import com.google.gson.Gson
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.Logger
import com.talrinia.networking.models.api6.SavedSearchInfo
import com.google.android.material.snackbar.Snackbar

/**
 * Host of a search: the filter screen, the results list, the recommended properties and the map
 * are child fragments of this one, found by their localized tags. The floating buttons switch
 * between list and map; the subclass supplies the screens and the analytics.
 */
open class FilterSearchBaseFragment<VM : SearchResultsViewModelBase> : BaseFragment<VM, ViewDataBinding>(),
    FilterSearchInterface, FragmentManager.OnBackStackChangedListener, EmailAlertDialog.AlertDialogListener,
    SaveSearchBottomSheet.SaveSearchBottomSheetListener {

    var fromScreen: String? = null
    var screenName: String? = null
    var isFromNearby: Boolean = false
    var isFromDeeplink: Boolean = false
    var isFromOnBoarding: Boolean = false
    var isShowLastSearchBanner: Boolean = false
    var statusBarSize: Int = 0
    var isMapVisible: Boolean = false
    var isFilterFragmentOnTop: Boolean = false
    var titleText: String? = null
    var bottomNavVisibility: BottomNavVisibility? = null

    var fabMap: View? = null
    var fabSort: View? = null
    var llFab: ViewGroup? = null
    var fabToggleListingsAndProjects: View? = null

    /** 1 while the map shows its listing card over the buttons, 0 otherwise. */
    var fabMapState: Int = 0
    var fabMapOffset: Float = 0f
    var fabNoOffset: Float = 0f
    var fabProjectOffset: Float = 0f

    override fun getViewModel(): Class<VM> {
        return SearchResultsViewModelBase::class.java as Class<VM>
    }

    /** In the filter search activity the host shares the activity's view model, as its filter and results lists do. */
    override fun isToUseActivityContext(): Boolean = activity is FilterSearchActivityRevision1<*>

    override fun getLayoutRes(): Int {
        return R.layout.activity_filter_search
    }

    open fun getFilterFragment(): Fragment {
        return FilterFragmentRevision1<VM>()
    }

    protected open fun getSearchResultFragment(): Fragment {
        return SearchResultFragment<VM>()
    }

    open fun getRecommendedPropertiesFragmentRevision1(): Fragment {
        return RecommendedPropertiesFragmentRevision1<VM>()
    }

    protected open fun getMapBaseSearchFragment(): Fragment {
        return MapBaseSearchFragment<VM>()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bottomNavVisibility = context as? BottomNavVisibility
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            (args.getParcelable<PropertySearchQueryModel>(PROPERTY_SEARCH_QUERY_MODEL))?.let {
                viewModel.setPropertySearchQueryModel(it)
            }
            viewModel.setToOpenResultScreen(args.getBoolean(IS_TO_OPEN_RESULT_SCREEN))
            viewModel.setToAllowOpenFilter(args.getBoolean(IS_TO_ALLOW_OPEN_FILTER, true))
            args.getString(FLOW_TYPE)?.let { viewModel.flowType = it }
            fromScreen = args.getString(FROM_SCREEN)
            screenName = args.getString(SCREEN_NAME)
            isFromNearby = args.getBoolean(IS_FROM_NEARBY)
            isFromDeeplink = args.getBoolean(IS_FROM_DEEP_LINK)
            isFromOnBoarding = args.getBoolean(IS_FROM_ON_BOARDING)
            isShowLastSearchBanner = args.getBoolean(IS_SHOW_LAST_SEARCH_BANNER)
            args.getParcelable<SavedSearchInfo>(SAVED_SEARCH_INFO)?.let { viewModel.savedSearchInfo = it }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Deep link arguments are written after getInstance, so they are read again here.
        isFromDeeplink = arguments?.getBoolean(IS_FROM_DEEP_LINK) ?: isFromDeeplink
        initUI(view)
        childFragmentManager.addOnBackStackChangedListener(this)
        if (savedInstanceState == null) {
            replaceFragment(getSearchResultFragment(), getString(R.string.STR_SEARCH_RESULT), false, false)
            // Without the result screen the search starts on the filter, when filters may open.
            if (!viewModel.isToOpenResultScreen() && viewModel.isToAllowOpenFilter()) {
                openFilter()
            } else if (arguments?.getBoolean(SHOULD_OPEN_MAP) == true) {
                showMap()
            }
        } else {
            onBackStackChanged()
        }
    }

    open fun initUI(view: View?) {
        llFab = view?.findViewById(R.id.ll_fab)
        fabMap = view?.findViewById(R.id.fab_map)
        fabSort = view?.findViewById(R.id.fab_sort)
        fabMapOffset = resources.getDimension(R.dimen._60sdp)
        fabProjectOffset = resources.getDimension(R.dimen._60sdp)
        fabSort?.setOnClickListener {
            (childFragmentManager.findFragmentByTag(getString(R.string.STR_SEARCH_RESULT)) as? SearchResultFragment<*>)?.openSortBottomSheet()
        }
        fabMap?.setOnClickListener {
            if (isMapVisible) {
                hideMap()
                onFabListClick()
            } else {
                showMap()
                onFabMapClick()
            }
        }
    }

    /**
     * Adds the fragment over the current child; with addToBackStack the back button returns to
     * the previous one. Animations are the default fragment ones.
     */
    fun replaceFragment(fragment: Fragment, tag: String, addToBackStack: Boolean, animate: Boolean) {
        if (!isAdded) return
        val transaction = childFragmentManager.beginTransaction()
        if (animate) {
            transaction.setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        }
        transaction.add(R.id.fragment_container, fragment, tag)
        if (addToBackStack) {
            transaction.addToBackStack(tag)
        }
        transaction.commitAllowingStateLoss()
    }

    open fun openFilter() {
        queryBeforeFilter = viewModel.getPropertySearchQueryModel()?.let { PropertySearchQueryModel.clone(Gson(), it) }
        val filterFragment = getFilterFragment()
        replaceFragment(filterFragment, getString(R.string.STR_FILTERS), true, true)
    }

    private fun showMap() {
        val tag = getString(R.string.search_listing_lbl_map_view)
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            replaceFragment(getMapBaseSearchFragment(), tag, true, true)
        }
        isMapVisible = true
        logMapToggleEvent(tag)
        onMapSearchScreenShow()
        toggleFabView()
    }

    private fun hideMap() {
        val tag = getString(R.string.search_listing_lbl_map_view)
        if (childFragmentManager.findFragmentByTag(tag) != null) {
            childFragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        isMapVisible = false
        resetFabMapState()
        logMapToggleEvent(getString(R.string.STR_SEARCH_RESULT))
        onListingShow()
        toggleFabView()
    }

    /**
     * Back from the filter returns to the results, back from the map to the list; with neither
     * on top the search is left.
     */
    open fun onClose(view: View?) {
        if (isFilterFragmentOnTop) {
            childFragmentManager.popBackStack(getString(R.string.STR_FILTERS), FragmentManager.POP_BACK_STACK_INCLUSIVE)
            actionBackOnFilter()
        } else if (isMapVisible) {
            hideMap()
        } else {
            navigateToHome()
        }
    }

    override fun handleClose() {
        onClose(null)
    }

    override fun setTitle(title: String) {
        titleText = title
    }

    /** The query as it was when the filter screen opened; the cancel actions go back to it. */
    private var queryBeforeFilter: PropertySearchQueryModel? = null

    override fun applyFilters() {
        viewModel.saveSearchQuery(Configuration.RECENT_LOCATIONS_LIMIT, true)
        viewModel.updatePostPropertySearchQueryModelJob()
        handleClose()
    }

    override fun applyDefaultFilters() {
        if (viewModel.isProjectsView()) {
            viewModel.resetPropertySearchQueryModelForProjects(requireContext())
        } else {
            viewModel.resetPropertySearchQueryModel(requireContext())
        }
    }

    override fun applyDefaultFiltersDialogMode() {
        viewModel.resetPropertySearchQueryModel(requireContext())
    }

    /** Defaults, but the selected locations stay. */
    override fun applyDefaultFiltersWithLocationHisID() {
        val locations = viewModel.getPropertySearchQueryModel()?.locationList
        viewModel.resetPropertySearchQueryModel(requireContext())
        locations?.let { viewModel.getPropertySearchQueryModel()?.locationList = it }
    }

    /** Defaults, but the commute locations and the commute switch stay. */
    override fun applyDefaultFiltersInCommuteMode() {
        val previous = viewModel.getPropertySearchQueryModel()
        viewModel.resetPropertySearchQueryModel(requireContext())
        viewModel.getPropertySearchQueryModel()?.apply {
            commuteLocationA = previous?.commuteLocationA
            commuteLocationB = previous?.commuteLocationB
            isCommuteBasedSearchEnabled = previous?.isCommuteBasedSearchEnabled ?: false
        }
    }

    /** Defaults for the purpose the previous filters had. */
    override fun applyResetFiltersInFilterMode(previousFilters: PropertySearchQueryModel) {
        viewModel.getPropertySearchQueryModel()?.resetDefaultValues(previousFilters.purpose)
        viewModel.updatePostPropertySearchQueryModelJob()
    }

    override fun applyDefaultPriceFiltersInCommuteModeWithoutQuery() {
        viewModel.getPropertySearchQueryModel()?.apply {
            priceMin = 0L
            priceMax = 0L
            areaMin = 0.0
            areaMax = 0.0
        }
    }

    /** The area unit and currency of the previous filters are kept after a price reset. */
    override fun applyResetedAreaUnitAndCurrencyToCommuteLocations(previousFilters: PropertySearchQueryModel) {
        viewModel.getPropertySearchQueryModel()?.apply {
            areaInfo = previousFilters.areaInfo
            currencyInfo = previousFilters.currencyInfo
        }
        viewModel.updatePostPropertySearchQueryModelJob()
    }

    override fun applyCBSCancelFilters() {
        applyCancelFilters()
    }

    override fun applyCancelFilters() {
        queryBeforeFilter?.let { viewModel.propertySearchQueryModel.value = it }
        queryBeforeFilter = null
        handleClose()
    }

    override fun onBackStackChanged() {
        val count = childFragmentManager.backStackEntryCount
        val topTag = if (count > 0) childFragmentManager.getBackStackEntryAt(count - 1).name else null
        isFilterFragmentOnTop = topTag == getString(R.string.STR_FILTERS)
        isMapVisible = childFragmentManager.findFragmentByTag(getString(R.string.search_listing_lbl_map_view)) != null
        if (!isFilterFragmentOnTop) {
            titleText = null
        }
        toggleFabView()
    }

    open fun toggleFabView() {
        fabMap?.visibility = if (isFilterFragmentOnTop) View.GONE else View.VISIBLE
        fabSort?.visibility = if (isFilterFragmentOnTop || isMapVisible) View.GONE else View.VISIBLE
        bottomNavVisibility?.showHideBottomNav(if (isFilterFragmentOnTop) View.GONE else View.VISIBLE)
    }

    fun changeFabVisibility(visibility: Int) {
        llFab?.visibility = visibility
    }

    fun disableFabView() {
        llFab?.visibility = View.GONE
    }

    fun enableFabView() {
        llFab?.visibility = View.VISIBLE
    }

    open fun resetFabMapState() {
        fabMapState = 0
    }

    /**
     * The map's listing card slid in or out: the buttons follow it.
     */
    fun animateFabMapListings() {
        fabMapState = if (fabMapState == 1) 0 else 1
        onFabMapClick()
    }

    open fun onFabListClick() {
        setFabPosition(fabNoOffset)
        animateFab()
    }

    open fun onFabMapClick() {
        setFabPosition(if (fabMapState == 1) fabMapOffset else fabNoOffset)
        animateFab()
    }

    private var fabTargetOffset: Float = 0f

    fun setFabPosition(offset: Float) {
        fabTargetOffset = offset
    }

    fun animateFab() {
        llFab?.animate()?.translationY(-fabTargetOffset)?.setDuration(FAB_ANIMATION_DURATION)?.start()
    }

    fun showSnackOnFilterFragment(message: String) {
        val filterView = childFragmentManager.findFragmentByTag(getString(R.string.STR_FILTERS))?.view ?: view
        filterView?.let { Snackbar.make(it, message, Snackbar.LENGTH_SHORT).show() }
    }

    open fun actionBackOnFilter() {
        titleText = null
    }

    open fun navigateToHome() {
        bottomNavVisibility?.showHideBottomNav(View.VISIBLE)
    }

    open fun openHomeActivityWithClearStack() {
        activity?.finish()
    }

    open fun startLoginFlow() {
    }

    open fun onUserLoggedIn() {
    }

    open fun logMapToggleEvent(screen: String?) {
    }

    open fun logPropertySetUpAlertEvent() {
    }

    open fun logSaveSearchDialogOpenEvent() {
    }

    open fun openAlertDialog() {
    }

    open fun triggerPageViewEvent() {
        searchResultPageView()
    }

    open fun searchResultPageView() {
    }

    open fun onListingShow() {
    }

    open fun onMapSearchScreenShow() {
    }

    open fun onSortBottomSheetSelectionChanged() {
    }

    open fun pushImpression(propertySearchQueryModel: PropertySearchQueryModel?, results: List<PropertyInfo>?, isFromOnboarding: Boolean) {
    }

    open fun pushImpressionStories(propertySearchQueryModel: PropertySearchQueryModel?, results: List<PropertyInfo>) {
    }

    open fun updateSaveSearches(intent: Intent?, isSavedSearch: Boolean) {
    }

    open fun updateSavedSearchesFavouritesFrag(intent: Intent?, screenToOpen: Int) {
        updateSaveSearches(intent, false)
    }

    open fun openSavedFavedFrag(intent: Intent?, screenToOpen: Int) {
        updateSaveSearches(intent, false)
    }

    override fun onSaveClick(searchTitle: String) {
    }

    override fun onApiLoading(isLoading: Boolean) {
        if (isLoading) showProgress() else hideProgress()
    }

    override fun onSavedSearchSuccess(savedSearchInfo: SavedSearchInfo?, message: String?, isNewSavedSearch: Boolean, searchName: String) {
        viewModel.savedSearchInfo = savedSearchInfo
        message?.let { msg -> view?.let { Snackbar.make(it, msg, Snackbar.LENGTH_SHORT).show() } }
        updateSaveSearches(null, true)
    }

    override fun notifyDialogObserver(event: ViewModelEventsEnum, status_Code: Int, data: String?) {
        if (!data.isNullOrEmpty()) {
            view?.let { Snackbar.make(it, data, Snackbar.LENGTH_SHORT).show() }
        }
    }

    override fun onSuccessRegister() {
        onUserLoggedIn()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Children were started from this fragment's host, so their results are forwarded.
        for (fragment in childFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroyView() {
        childFragmentManager.removeOnBackStackChangedListener(this)
        super.onDestroyView()
    }

    companion object {
        const val PROPERTY_SEARCH_QUERY_MODEL = "propertySearchQueryModel"
        const val IS_TO_OPEN_RESULT_SCREEN = "isToOpenResultScreen"
        const val IS_TO_ALLOW_OPEN_FILTER = "isToAllowOpenFilterScreen"
        const val IS_FROM_HOME = "is_from_home"
        const val FROM_SCREEN = "from_screen"
        const val SCREEN_NAME = "screen-name"
        const val IS_SHOW_LAST_SEARCH_BANNER = "is_show_last_search_banner"
        const val FLOW_TYPE = "flow_type"
        const val IS_FROM_NEARBY = "is_from_nearby"
        const val IS_FROM_ON_BOARDING = "is_from_on_boarding"
        const val IS_FROM_DEEP_LINK = "is_from_deep_link"
        const val SHOULD_OPEN_MAP = "should_open_map"
        const val FAB_ANIMATION_DURATION = 250L
        const val SAVED_SEARCH_INFO = "SAVE_SEARCH_INFO"

        /** Set by the filter screens once the previous applied filters sheet was offered. */
        @JvmField
        var SHOULD_OPEN_PREVIOUS_APPLIED_FILTERS: Boolean = true

        @JvmStatic
        fun notifyBackStackChanged(fragment: FilterSearchBaseFragment<*>) {
            try {
                fragment.onBackStackChanged()
            } catch (e: Exception) {
                Logger.logException(e)
            }
        }

        /**
         * Fills the given fragment's arguments with the search and returns it; the result keys
         * are the ones the subclasses read back.
         */
        @JvmStatic
        @JvmOverloads
        fun getInstance(
            propertySearchQueryModel: PropertySearchQueryModel?,
            isToOpenResultScreen: Boolean,
            isToAllowOpenFilter: Boolean,
            isFromHome: Boolean,
            fromScreen: String?,
            screenName: String?,
            isShowLastSearchBanner: Boolean,
            flowType: String?,
            isFromNearby: Boolean,
            fragment: Fragment,
            isFromOnBoarding: Boolean = false,
            resultSource: String? = null,
            isWeb: String? = null,
            searchType: String? = null,
            listingPageType: String? = null,
            pageSection: String? = null,
            isFromGpt: Boolean = false
        ): Fragment? {
            val bundle = fragment.arguments ?: Bundle()
            bundle.putParcelable(PROPERTY_SEARCH_QUERY_MODEL, propertySearchQueryModel)
            bundle.putBoolean(IS_TO_OPEN_RESULT_SCREEN, isToOpenResultScreen)
            bundle.putBoolean(IS_TO_ALLOW_OPEN_FILTER, isToAllowOpenFilter)
            bundle.putBoolean(IS_FROM_HOME, isFromHome)
            bundle.putString(FROM_SCREEN, fromScreen)
            bundle.putString(SCREEN_NAME, screenName)
            bundle.putBoolean(IS_SHOW_LAST_SEARCH_BANNER, isShowLastSearchBanner)
            bundle.putString(FLOW_TYPE, flowType)
            bundle.putBoolean(IS_FROM_NEARBY, isFromNearby)
            bundle.putBoolean(IS_FROM_ON_BOARDING, isFromOnBoarding)
            bundle.putString("result_source_key", resultSource)
            bundle.putString("is_from_web", isWeb)
            bundle.putString("search_type", searchType)
            bundle.putString("listing_pagetype", listingPageType)
            bundle.putString("page_section", pageSection)
            bundle.putBoolean("IS_FROM_GPT", isFromGpt)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * The search tab's form, which also carries the previous search and the home screen's
         * search flags. The arguments the base form knows go through it in the same order; the
         * others are added to the fragment's arguments under their own names.
         */
        fun getInstance(
            propertySearchQueryModel: PropertySearchQueryModel?,
            isLoginNeeded: Boolean,
            isRedirect: Boolean,
            shouldResetData: Boolean,
            savedSearchInfo: SavedSearchInfo?,
            activityName: String?,
            addToBackStack: Boolean,
            flowType: String?,
            updatePopularLocationTypeId: Boolean,
            fragment: Fragment,
            lastPropertySearchQueryModel: PropertySearchQueryModel?,
            ignoreSCError: Boolean,
            secondSearch: Boolean = false,
            isFromOnBoarding: Boolean = false,
            isOffPlanSR: Boolean = false,
            searchType: String? = null,
            pageType: String? = null,
            scrollToDefaultListingWhenLoaded: Boolean = false,
            isFromOpenDetailCard: Boolean = false
        ): Fragment? {
            val instance = getInstance(
                propertySearchQueryModel, isLoginNeeded, isRedirect, shouldResetData, null,
                activityName, addToBackStack, flowType, updatePopularLocationTypeId, fragment, isFromOnBoarding,
                searchType = searchType, listingPageType = pageType
            )
            instance?.arguments?.apply {
                putParcelable(SAVED_SEARCH_INFO, savedSearchInfo)
                putParcelable("last_property_search_query_model", lastPropertySearchQueryModel)
                putBoolean("ignore_sc_error", ignoreSCError)
                putBoolean("second_search", secondSearch)
                putBoolean("open_projects_view", isOffPlanSR)
                putBoolean("scroll_to_default_listing_when_loaded", scrollToDefaultListingWhenLoaded)
                putBoolean("is_from_open_detail_card", isFromOpenDetailCard)
            }
            return instance
        }

        /**
         * Opens a saved search: the base form's arguments, with the saved search in place of the
         * screen it came from.
         */
        fun getInstance(
            propertySearchQueryModel: PropertySearchQueryModel?,
            isLoginNeeded: Boolean,
            isRedirect: Boolean,
            shouldResetData: Boolean,
            savedSearchInfo: SavedSearchInfo,
            activityName: String?,
            addToBackStack: Boolean,
            flowType: String?,
            updatePopularLocationTypeId: Boolean,
            fragment: Fragment,
            isFromOnBoarding: Boolean,
            searchType: String? = null,
            pageType: String? = null
        ): Fragment? {
            val instance = getInstance(
                propertySearchQueryModel, isLoginNeeded, isRedirect, shouldResetData, null,
                activityName, addToBackStack, flowType, updatePopularLocationTypeId, fragment, isFromOnBoarding,
                searchType = searchType, listingPageType = pageType
            )
            instance?.arguments?.putParcelable(SAVED_SEARCH_INFO, savedSearchInfo)
            return instance
        }
    }
}
