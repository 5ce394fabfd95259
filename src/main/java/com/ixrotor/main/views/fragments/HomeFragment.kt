/*
 * Drives the home screen: onViewCreated builds the section list in the view model, hands it to a
 * HomeSectionAdapter on a vertical RecyclerView, then observes view-model LiveData for favourites,
 * nearby locations and saved searches, pushing each result into the adapter. Favourites load once
 * any running favourites sync has finished, and load again when a default network becomes
 * available or an unfavourite succeeds. Adapter clicks arrive through the HomeItemSelectListener
 * overrides and go to the hosting HomeActivity2, the location picker, the detail screen or a web
 * page; when the host is not a HomeActivity2, those navigation calls do nothing. The inner
 * callback classes share the fragment's adapter, viewModel, externalId and locationInfoHashMap.
 */
package com.ixrotor.main.views.fragments

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrotor.main.enums.HomeCardType
import com.ixrotor.main.enums.HomeSectionType
import com.ixrotor.main.locations.ui.activity.AddLocationActivityRevision1
import com.ixrotor.main.models.PropertyResourceInfo
import com.ixrotor.main.scenes.home.adapters.HomeSectionAdapter
import com.ixrotor.main.views.activities.ContainerActivity
import com.ixrotor.main.views.activities.home.HomeActivity2
import com.talrinia.browselisting.detail.events.PropertyUnFavoriteEvent
import com.talrinia.browselisting.detail.ui.activity.PropertyDetailActivityRevision3
import com.talrinia.browselisting.enums.FavouriteSavedTabsEnum
import com.talrinia.common.enums.FlowTypeEnum
import com.talrinia.common.model.BlogItemModel
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.GPSTracker
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import listeners.HomeItemSelectListener
import android.net.ConnectivityManager
import android.net.Network
import android.view.Gravity
import androidx.lifecycle.Observer
import com.bayut.bayuteg.R
import com.ixrotor.main.FavouritesSyncManager
import com.ixrotor.main.browselisting.ui.bottomsheets.PropertyHistoryBottomSheet
import com.talrinia.browselisting.listing.model.RecentlyViewedProperty
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.FavouritesModel
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.Resource
import com.talrinia.common.util.Event
import com.talrinia.common.ui.dialog.ConfirmationDialog
import com.talrinia.locations.ui.activity.AddLocationActivityRevision1.LocationTypeEnum as PickerLocationType
import com.talrinia.networking.models.api6.SavedSearchInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import org.greenrobot.eventbus.EventBus

/**
 * The view fields assigned in onViewCreated, and viewModel and gson, are inherited rather than
 * declared here.
 */
abstract class HomeFragment : BaseHomeFragment(), HomeItemSelectListener {

    /**
     * Stays null until onViewCreated creates it, and every use goes through ?., so a callback that
     * runs while it is null changes nothing on screen.
     */
    var adapter: HomeSectionAdapter? = null
    /**
     * Caches locations under both locationSlug and locationSlugL1 for rebuilding saved-search
     * queries. Nothing in this class clears it, so entries from earlier loads remain.
     */
    val locationInfoHashMap = HashMap<String, LocationInfo>()

    /** Id of the listing being removed from favourites; read again by the result callback. */
    var externalId: String = ""

    /**
     * The same instance must be passed to both register in onViewCreated and unregister in
     * onDestroyView, so it is held in a field instead of being created per call.
     */
    private val networkCallback = NetworkAvailabilityCallback()

    override fun getLayoutRes(): Int = R.layout.fragment_home

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // homeSectionRv must be assigned here before the layout manager and adapter are attached
        // to it below.
        homeRootLayout = view.findViewById(R.id.home_root_layout)
        appBar = view.findViewById(R.id.app_bar)
        toolbarBackground = view.findViewById(R.id.toolbar_background)
        homeSectionRv = view.findViewById(R.id.home_section_rv)
        initHeader()

        // The sections are built once per view; the view model decides which of them appear.
        viewModel.dataList.clear()
        // Both calls fill the same list in turn, and that list is what the adapter is constructed
        // with.
        viewModel.addHomeSections(viewModel.dataList)
        viewModel.addAdditionalSections(viewModel.dataList)
        adapter = HomeSectionAdapter(
            viewModel.dataList,
            viewModel,
            Configuration.getLanguageEnum(viewModel.preferenceHandler),
            this,
            requireContext()
        )
        homeSectionRv?.layoutManager = LinearLayoutManager(requireContext())
        homeSectionRv?.adapter = adapter

        // The value arrives untyped: anything that is not a list becomes an empty list, and
        // elements that are not FavouritesModel are dropped, so the section empties instead of
        // failing on an unexpected value.
        viewModel.offlineFavouriteModelLiveData.observe(viewLifecycleOwner) { favourites ->
            loggedOutFavObserver((favourites as? List<*>)?.filterIsInstance<FavouritesModel>() ?: emptyList())
        }
        // Errors return early, so a failed server load leaves the favourites already on screen. A
        // success is unwrapped to its data, and any other value is treated as the list itself.
        viewModel.favouriteModelLiveData.observe(viewLifecycleOwner) { result ->
            if (result is ApiError) return@observe
            val favourites = if (result is ApiSuccess<*>) result.data else result
            loggedOutFavObserver((favourites as? List<*>)?.filterIsInstance<FavouritesModel>() ?: emptyList())
        }
        viewModel.nearbyLocations.observe(viewLifecycleOwner) { locations ->
            adapter?.setNearbyLocationsList(locations)
        }
        // contentIfNotHandled makes each event act once; a repeated delivery, a non-Resource value
        // or null data returns early. The location ids the searches need are fetched next, and
        // SavedSearchesCallback runs with the searches and whatever locations come back.
        viewModel.saveSearchInfoLiveData.observe(viewLifecycleOwner) { event ->
            val searches = ((event as? Event<*>)?.contentIfNotHandled as? Resource<*>)?.data as? List<SavedSearchInfo> ?: return@observe
            viewModel.getLocationsByIdsDynamic(viewModel.getLocationIdsToFetch(searches)?.filterNotNull())
                .observe(viewLifecycleOwner) { SavedSearchesCallback(searches)(it as? List<LocationInfo>) }
        }
        // Saved searches are requested only for a logged-in user.
        if (viewModel.appUserManager.isUserLoggedIn) viewModel.processSavedSearchesListingRequest()
        // Launched in the fragment's lifecycleScope, so the first favourites load waits for any
        // sync that is already running.
        lifecycleScope.launch { syncFavourites() }

        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // If a network is already up, onAvailable can fire right after registration and reload
        // favourites, so this comes after the adapter and observers are in place.
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
        // Runs on every view creation. When the permission is already granted, nearby locations
        // load at once.
        RequestPermissionsAction().invoke()
    }

    override fun onDestroyView() {
        // Unregistering before super keeps the callback from reaching a fragment whose view is
        // gone.
        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.unregisterNetworkCallback(networkCallback)
        super.onDestroyView()
    }

    /** Logged-in users read their favourites from the server, others from the local table. */
    fun getFavoritesList() {
        if (viewModel.appUserManager.isUserLoggedIn) {
            viewModel.getFavouriteModelLiveDataResponse()
        } else {
            viewModel.getOfflineFavouriteModelLiveDataResponse()
        }
    }

    /**
     * Keeps the ids of the favourites and loads their listings; an empty list empties the
     * favourites section without a request.
     */
    fun loggedOutFavObserver(favouritesModels: List<FavouritesModel>) {
        // The ids are replaced on every call and stored in the view model first, because the
        // request below receives no list of its own.
        viewModel.favoritesModelsList = favouritesModels.toMutableList()
        if (favouritesModels.isEmpty()) {
            viewModel.propertyInfoList = ArrayList()
            adapter?.setFavoritesList(viewModel.propertyInfoList)
            return
        }
        // A null LiveData means no request is observed and the section keeps its current list.
        // Only a success updates it, and a success whose data is not a list yields an empty
        // section.
        viewModel.processFavouritesAlgoliaRequest(false)?.observe(viewLifecycleOwner) { result ->
            if (result is ApiSuccess<*>) {
                viewModel.propertyInfoList = (result.data as? List<*>)?.filterIsInstance<PropertyInfo>()?.toMutableList() ?: ArrayList()
                adapter?.setFavoritesList(viewModel.propertyInfoList)
            }
        }
    }

    /** Asks for the location permission the nearby section needs; with it, nearby places load. */
    fun requestMissingPermissions() {
        // When the permission is missing, the adapter shows its permission prompt and the system
        // dialog is requested; the answer comes back through onRequestPermissionsResult.
        val granted = ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        adapter?.showPermissionUI(!granted)
        if (!granted) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_PERMISSION_REQUEST)
        } else {
            loadNearbyLocations()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, since one permission is requested. A denial, or an
        // empty result array from a cancelled request, leaves the prompt showing.
        if (requestCode == LOCATION_PERMISSION_REQUEST && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            adapter?.showPermissionUI(false)
            loadNearbyLocations()
        }
    }

    private fun loadNearbyLocations() {
        // Nothing loads while GPSTracker reports tracking disabled. Otherwise the adapter gets the
        // coordinates, and the view model gets them as strings with NEARBY_LOCATIONS_COUNT (10) as
        // the count; results return through the nearbyLocations observer.
        val gpsTracker = GPSTracker(requireContext())
        if (gpsTracker.getIsGPSTrackingEnabled()) {
            adapter?.setSourceLocation(gpsTracker.latitude, gpsTracker.longitude)
            viewModel.fetchNearbyLocationsFromAlgolia(
                gpsTracker.latitude.toString(), gpsTracker.longitude.toString(), null, NEARBY_LOCATIONS_COUNT
            )
        }
    }

    /** Hides the offline state once the network is back and reloads what needs the network. */
    fun hideNoInternetLayoutAndTryAgain() {
        // Called on the UI thread by NetworkAvailabilityCallback. It first dismisses the snackbar,
        // then reloads favourites from the matching source.
        hideInternetErrorSnackbar()
        getFavoritesList()
    }

    /**
     * When show is false or there is no parent view, this hides the snackbar instead of showing
     * it. The anchor id is looked up inside parentLayout, so an id not found there leaves the
     * snackbar unanchored. Gravity applies only when the snackbar's view uses FrameLayout params.
     */
    fun showInternetErrorSnackbar(show: Boolean, parentLayout: View?, gravity: Int, anchorViewID: Int, duration: Int = Snackbar.LENGTH_LONG) {
        if (!show || parentLayout == null) {
            hideInternetErrorSnackbar()
            return
        }
        val snackbar = Snackbar.make(parentLayout, R.string.no_internet_connection, duration)
        parentLayout.findViewById<View>(anchorViewID)?.let { snackbar.anchorView = it }
        (snackbar.view.layoutParams as? FrameLayout.LayoutParams)?.gravity = gravity
        snackbar.show()
    }

    fun postPropertyUnFavoriteEvent(externalId: String) {
        // Collects ids into one sticky event. An existing sticky event gets the id appended and is
        // posted again, so removing A and then B posts a list [A, B]. Removing the same id twice
        // adds it twice.
        var event = DefaultScopeProvider().getStickyEvent(PropertyUnFavoriteEvent::class.java)
        if (event == null) event = PropertyUnFavoriteEvent(ArrayList())
        event.externalId.add(externalId)
        DefaultScopeProvider().postSticky(event)
    }

    /**
     * isLastSearch keeps the search screen's data, since shouldResetData is its negation, and
     * isBackButtonEnabled decides whether the search screen is added to the back stack.
     */
    fun openBottomNavSearch(
        propertySearchQueryModel: PropertySearchQueryModel?,
        screenCategory: String = "HomeFragment",
        isLastSearch: Boolean = false,
        isBackButtonEnabled: Boolean = false,
        shouldLaunchOnBoardingScreen: Boolean = false
    ) {
        (activity as? HomeActivity2)?.openBottomNavSearchScreen(
            propertySearchQueryModel = propertySearchQueryModel,
            isLoginNeeded = false,
            isRedirect = true,
            shouldResetData = !isLastSearch,
            savedSearchInfo = null,
            activityName = screenCategory,
            addToBackStack = isBackButtonEnabled,
            flowType = FlowTypeEnum.FLOW_TYPE_LISTING.value,
            updatePopularLocationTypeId = false,
            ignoreSCError = false,
            secondSearch = false
        )
    }

    /**
     * Opens the location picker for a search; the activity receives the chosen locations under
     * the given request code (999, the picker's OPEN_LOCATION_REQUEST_CODE, for properties; 102
     * for new projects).
     */
    fun startLocationActivity(view: View, isShowRecentSearches: Boolean = true, requestCode: Int = 999, isShowPropertyCount: Boolean = true) {
        val intent = Intent(requireActivity(), AddLocationActivityRevision1::class.java)
        // The picker opens in multi-select with an empty preselection.
        intent.putExtra("is_single_selection", false)
        intent.putParcelableArrayListExtra("selected_locations", ArrayList<LocationInfo>())
        intent.putExtra("from_screen", "HomeFragment")
        intent.putExtra("search_query_model", viewModel.propertySearchQueryModel)
        // The request code is also sent as an extra, alongside being the code
        // startActivityForResult uses.
        intent.putExtra("request_code", requestCode)
        // The picker lists recent searches only when "locationTypesToShow" holds their type.
        intent.putIntegerArrayListExtra("locationTypesToShow", ArrayList(PickerLocationType.allLocationTypeList
            .filter { isShowRecentSearches || it != PickerLocationType.LOCATION_TYPE_RECENT.type }))
        // Property counts show only when the caller asks for them and the is_show_property_count
        // boolean resource is also true.
        intent.putExtra("is_show_property_count", isShowPropertyCount && resources.getBoolean(R.bool.is_show_property_count))
        requireActivity().startActivityForResult(intent, requestCode)
    }

    fun openMoreScreen() {
        (activity as? HomeActivity2)?.openMoreScreen()
    }

    override fun openWebView(url: String, title: String) {
        ContainerActivity.open(activity, url, title)
    }

    /**
     * Saved searches and favourites open their own screens; every other section type opens the
     * search screen.
     */
    override fun onClick(homeSectionType: HomeSectionType) {
        when (homeSectionType) {
            HomeSectionType.SAVED_SEARCHES_SECTION -> (activity as? HomeActivity2)?.openSavedSearches()
            HomeSectionType.FAVORITES_SECTION -> (activity as? HomeActivity2)?.openFavSavSearchFrag(FavouriteSavedTabsEnum.FAVOURITE, false)
            else -> (activity as? HomeActivity2)?.onSearchClick(true)
        }
    }

    /**
     * For a location, the clone is edited rather than viewModel.propertySearchQueryModel, and its
     * locations become just the tapped one. Blog items open in a web view, and any other item type
     * is ignored.
     */
    override fun onItemSelected(position: Int, item: Any, homeSectionType: HomeSectionType) {
        when (item) {
            is LocationInfo -> openBottomNavSearch(
                PropertySearchQueryModel.clone(gson, viewModel.propertySearchQueryModel).apply {
                    locationList.clear()
                    locationList.add(item)
                }
            )
            is BlogItemModel -> openWebView(item.pageUrl, item.title)
        }
    }

    /**
     * Uses the stored last query when there is one; otherwise it falls back to the current value
     * of getPropertySearchQuery(). isLastSearch = true keeps the search screen from resetting its
     * data.
     */
    override fun openLastSearch() {
        openBottomNavSearch(
            PropertySearchQueryModel.clone(gson, viewModel.lastPropertySearchQueryModel ?: viewModel.getPropertySearchQuery().value),
            isLastSearch = true
        )
    }

    override fun onAddPropertyCardClick() {
        (activity as? HomeActivity2)?.openAddPropertyActivity()
    }

    override fun onCommuteSearchClick() {
        (activity as? HomeActivity2)?.onSearchClick(true)
    }

    override fun onHomeRailClick(homeCardType: HomeCardType) {
        (activity as? HomeActivity2)?.onSearchClick(true)
    }

    override fun onTruBrokerBannerClicked() {
        // With no attached activity, nothing opens.
        activity?.let { viewModel.openTruBroker(it) }
    }

    /**
     * Unlike openBottomNavSearch, this passes the saved search itself with the saved-search flow
     * type, always resets data and never adds to the back stack.
     */
    override fun onSavedSearchClickListener(savedSearchInfo: SavedSearchInfo, propertySearchQueryModel: PropertySearchQueryModel) {
        (activity as? HomeActivity2)?.openBottomNavSearchScreen(
            propertySearchQueryModel = propertySearchQueryModel,
            isLoginNeeded = false,
            isRedirect = true,
            shouldResetData = true,
            savedSearchInfo = savedSearchInfo,
            activityName = "HomeFragment",
            addToBackStack = false,
            flowType = FlowTypeEnum.FLOW_TYPE_SAVED_SEARCH.value,
            updatePopularLocationTypeId = false,
            ignoreSCError = false,
            secondSearch = false
        )
    }

    override fun onPopularSearchClickListener(propertyResourceInfo: PropertyResourceInfo) {
        // A popular search that cannot be turned into a query does nothing. Otherwise its location
        // is looked up, and the search opens only if one is found.
        val model = viewModel.convertPopularSearchToQueryModel(propertyResourceInfo) ?: return
        val callback = PopularSearchLocationCallback(model)
        viewModel.getLocationAgainstId(model).observe(viewLifecycleOwner) { callback(it as? LocationInfo) }
    }

    override fun openPropertyDetail(propertyInfo: PropertyInfo) {
        // indexOf gives -1 when the property is not in the favourites list, and that value is
        // passed as the position in both argument slots.
        val position = viewModel.propertyInfoList.indexOf(propertyInfo)
        PropertyDetailActivityRevision3.openActivityForResult(
            requireActivity(),
            arrayListOf(propertyInfo),
            null,
            PROPERTY_DETAIL_REQUEST,
            position,
            false,
            null,
            false,
            com.ixrotor.main.detail.ui.PropertyDetailActivityRevision3::class.java,
            position,
            propertyInfo.externalID,
            0,
            false,
            false,
            PageNamesEnum.PAGE_HOME.value
        )
    }

    override fun onMarkUnFavorite(externalId: String, position: Int) {
        // Nothing is removed until the user confirms. The position and id travel in
        // UnfavoriteConfirmationCallback.
        ConfirmationDialog(
            requireContext(),
            getString(R.string.STR_DELETE_FAVOURITE),
            UnfavoriteConfirmationCallback(position, externalId)
        ).show()
    }

    override fun onHistoryBadgeClick(propertyInfo: PropertyInfo, position: Int, pageNamesEnum: PageNamesEnum) {
        // The event is logged before the bottom sheet opens.
        viewModel.logHistoryBadgeEvent(propertyInfo, position, pageNamesEnum)
        showPropertyHistory(propertyInfo, position, pageNamesEnum)
    }

    /**
     * These badge and payment callbacks take no action on the home screen.
     */
    override fun onOffPlanBadgeClick(propertyInfo: PropertyInfo, position: Int) {
    }

    override fun onPaymentBottomSheetDismiss(propertyInfo: PropertyInfo) {
    }

    override fun onPaymentInfoIconClicked(propertyInfo: PropertyInfo) {
    }

    override fun onShareTruBrokerClicked(propertyInfo: PropertyInfo) {
    }

    override fun onTruBrokerBadgeClick(propertyInfo: PropertyInfo) {
    }

    override fun onTruCheckBadgeClick(propertyInfo: PropertyInfo, position: Int) {
    }

    override fun onViewStoryClick(propertyInfo: PropertyInfo) {
    }

    override fun onViewedContactedBadgeClick(propertyInfo: PropertyInfo, badgeText: String, position: Int) {
    }

    companion object {
        /**
         * The two request codes differ from each other and from 999 and 102, which the location
         * picker uses.
         */
        private const val LOCATION_PERMISSION_REQUEST = 1001
        private const val PROPERTY_DETAIL_REQUEST = 1002
        private const val NEARBY_LOCATIONS_COUNT = 10
    }

    private suspend fun syncFavourites() {
        // join returns at once when there is no job (null) or when it has already finished. The
        // switch to the main thread before getFavoritesList is explicit, since that call reaches
        // LiveData and the adapter.
        FavouritesSyncManager.syncFavouritesJob?.join()
        withContext(Dispatchers.Main) {
            getFavoritesList()
        }
    }

    /**
     * Wraps the permission request as a () -> Unit. onViewCreated creates one and invokes it
     * straight away.
     */
    inner class RequestPermissionsAction :
        (() -> Unit) {
        override fun invoke() {
            requestMissingPermissions()
        }
    }

    inner class NetworkAvailabilityCallback : ConnectivityManager.NetworkCallback() {
        /**
         * onAvailable runs on a ConnectivityManager thread, so the reload is posted to the UI
         * thread, and it is skipped when no activity is attached. It fires each time a default
         * network becomes available.
         */
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            activity?.runOnUiThread {
                hideNoInternetLayoutAndTryAgain()
            }
        }
    }

    private fun showPropertyHistory(
        property: PropertyInfo,
        listPosition: Int,
        pageName: PageNamesEnum,
    ) {
        val propertyHistoryBottomSheet =
            PropertyHistoryBottomSheet.getInstance(property, listPosition, pageName, null)
        // Showing it through childFragmentManager ties the sheet to this fragment rather than to
        // the activity.
        propertyHistoryBottomSheet.show(childFragmentManager, "PropertyHistoryBottomSheet")
    }

    inner class PopularSearchLocationCallback(
        private val propertySearchQueryModel: PropertySearchQueryModel,
    ) :
        (LocationInfo?) -> Unit {
        /**
         * A null location means the search never opens. The query given to the constructor is
         * changed in place by adding the found location.
         */
        override fun invoke(locationInfo: LocationInfo?) {
            locationInfo?.let { location ->
                propertySearchQueryModel.locationList.add(location)
                openBottomNavSearch(propertySearchQueryModel = propertySearchQueryModel)
            }
        }
    }

    inner class SavedSearchesCallback(
        private val savedSearchInfoList: List<SavedSearchInfo>?,
    ) :
        (List<LocationInfo>?) -> Unit {
        /**
         * Each location is stored under both slugs, so a search that refers to either level finds
         * it, and a later location with the same slug replaces the earlier one. A null list still
         * rebuilds the query models from the map as it stands, and the query list is set before
         * the adapter receives the searches.
         */
        override fun invoke(locationInfoList: List<LocationInfo>?) {
            locationInfoList?.forEach { locationInfo ->
                locationInfoHashMap[locationInfo.locationSlug] = locationInfo
                locationInfoHashMap[locationInfo.locationSlugL1] = locationInfo
            }
            viewModel.queryModelList =
                viewModel.getQueryModelListForSavedSearches(
                    savedSearchInfoList = savedSearchInfoList ?: arrayListOf(),
                    locationsMap = locationInfoHashMap,
                    context = context
                )
            adapter?.setSavedSearchList(savedSearchInfoList)
        }
    }

    inner class RecentlyViewedCollector :
        FlowCollector<RecentlyViewedProperty> {
        /**
         * Updates only the first favourite whose id matches and whose viewed status differs. For
         * example, a value for X marked viewed, while X is listed as not viewed, flips it and
         * redraws the favourites once; an unchanged status causes no redraw.
         */
        override suspend fun emit(value: RecentlyViewedProperty) {
            val item =
                viewModel.propertyInfoList.firstOrNull {
                    it.externalID == value.propertyId && it.propertyViewedStatusEnum != value.getViewedStatusEnum()
                }
            item?.let {
                item.propertyViewedStatusEnum = value.getViewedStatusEnum()
                adapter?.refreshFavoritesList()
            }
        }
    }

    inner class UnfavoriteConfirmationCallback(val position: Int, val propertyId: String) :
        ConfirmationDialog.ConfirmationDialogCallBack {
        /**
         * The id goes into the shared externalId before the toggle and again on each result,
         * because UnfavoriteResultCallback reads that field instead of taking the id. For a
         * logged-out user, the sticky event is posted straight away without waiting for the
         * result.
         */
        override fun onDialogPositiveButtonResponse() {
            if (position in 0..viewModel.propertyInfoList.size) {
                externalId = propertyId
                viewModel.toggleFavorite(externalId, isFavorite = false)
                    ?.observe(viewLifecycleOwner) {
                        externalId = propertyId
                        UnfavoriteResultCallback()(it as ApiResult<Boolean>)
                    }
                if (!viewModel.appUserManager.isUserLoggedIn)
                    postPropertyUnFavoriteEvent(propertyId)
            }
        }

        override fun onDialogNegativeButton() {
        }
    }

    inner class UnfavoriteResultCallback : (ApiResult<Boolean>) -> Unit {
        override fun invoke(result: ApiResult<Boolean>) {
            // A result counts as success only when userManager has a user id; then the event is
            // posted and favourites reload. A no-internet error shows the offline snackbar at the
            // bottom, and other errors are ignored.
            if (result is ApiSuccess && viewModel.userManager.userId != null) {
                postPropertyUnFavoriteEvent(externalId)
                getFavoritesList()
            } else if (result is ApiError && result.error == ErrorResponseEnum.NO_INTERNET_CONNECTION) {
                showInternetErrorSnackbar(
                    show = true,
                    parentLayout = homeRootLayout,
                    gravity = Gravity.BOTTOM,
                    anchorViewID = R.id.snackbar
                )
            }
        }
    }

    /**
     * Returns EventBus.getDefault() on each call. postPropertyUnFavoriteEvent invokes it as
     * DefaultScopeProvider() for both the read and the post.
     */
    private object DefaultScopeProvider :
        () -> EventBus {
        override fun invoke(): EventBus {
            return EventBus.getDefault()
        }
    }

    /**
     * Casts the receiver to HomeFragment, so any other receiver throws ClassCastException, and
     * returns a reference to loggedOutFavObserver bound to it.
     */
    private fun LoggedOutFavObserverCallback(receiver: Any?): Function1<List<FavouritesModel>, Unit> {
        return (receiver as HomeFragment)::loggedOutFavObserver
    }

    /**
     * Adapts a function to a LiveData Observer. Equality and hash code follow the wrapped
     * function, so two wrappers around the same function count as the same observer.
     */
    private class FunctionObserver(private val function: Function1<Any?, Unit>) :
        Observer<Any?>, FunctionAdapter {
        override fun onChanged(value: Any?) {
            function(value)
        }

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
        }

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }
    }

    /**
     * A function reference bound to a receiver that forwards each list to that receiver's
     * loggedOutFavObserver. The receiver must be a HomeFragment, or the cast fails.
     */
    private inner class LoggedOutFavObserverReference(receiver: Any?) :
        FunctionReferenceImpl(1, receiver, HomeFragment::class.java, "loggedOutFavObserver", "loggedOutFavObserver(Ljava/util/List;)V", 0),
        Function1<List<FavouritesModel>, Any?> {
        override fun invoke(favouritesModels: List<FavouritesModel>) {
            (receiver as HomeFragment).loggedOutFavObserver(favouritesModels)
        }
    }
}
