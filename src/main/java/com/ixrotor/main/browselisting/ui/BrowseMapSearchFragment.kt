/*
 * Map-based property search screen that fits this app's analytics, favourites handling and
 * location behaviour into the shared map search base fragment by overriding its hooks. Most
 * overrides forward an event, with the current search query, to either the screen's
 * ListingSearchViewModel or the activity-scoped MainViewModel. A local broadcast receiver,
 * registered in onCreate and unregistered in onDestroy, reacts to login and logout by pushing or
 * reloading favourites, re-marking the listed properties through updateFavourites and refreshing
 * the adapter. resetMapPosition centres the camera on the device's last known location when Play
 * services, permissions and the view model allow it, and otherwise defers to the base behaviour.
 */
package com.ixrotor.main.browselisting.ui

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.ixrotor.main.FavouritesSyncManager
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.detail.ui.PropertyDetailActivityRevision3
import com.ixrotor.main.utils.AuthNavigator
import com.ixrotor.main.utils.AnalyticsBundles
import com.ixrotor.main.utils.MoEngageUtils
import com.ixrotor.main.utils.PlayServicesHelper
import com.ixrotor.main.utils.SavedIconBadgeState
import com.ixrotor.main.viewmodels.ListingSearchViewModel
import com.ixrotor.main.views.activities.home.HomeActivity2
import com.talrinia.browselisting.listing.ui.activity.FilterSearchActivity
import com.talrinia.browselisting.listing.ui.fragment.MapBaseSearchFragment
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.enums.FirebaseScreensValue
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.FavouritesModel
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.GPSTracker
import com.talrinia.locations.ui.activity.AddLocationActivityRevision1
import com.talrinia.login.R
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The generic argument ties the base fragment's viewModel to ListingSearchViewModel, the same
 * class that getViewModel returns.
 */
class BrowseMapSearchFragment : MapBaseSearchFragment<ListingSearchViewModel>() {

    /**
     * Scoped to the host activity rather than to this fragment, so it is the activity's instance
     * and outlives this fragment's view.
     */
    private val appBaseViewModel: MainViewModel by activityViewModels { viewModelFactory }
    /**
     * Created on the first resetMapPosition call that passes every check, then reused on later
     * calls.
     */
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    /**
     * First read inside resetMapPosition, after isLocationPermissionGranted has already returned
     * false for a null context, so the tracker is built with a non-null context.
     */
    private val gpsTracker: GPSTracker by lazy { GPSTracker(context) }
    private val loginLogoutReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Runs before the isAdded check, so GPT data is cleared on every login or logout
            // broadcast, even when the fragment is detached.
            appBaseViewModel.clearGptData()
            if (isAdded) {
                // Login branch: local favourites are pushed first, then the coroutine waits for
                // the sync job before it reads the server favourites.
                if (viewModel.getAppUserManager().isUserLoggedIn) {
                    pushLocalFavouritesToServer()
                    lifecycleScope.launch(Dispatchers.IO) {
                        // wait for API call be done.
                        FavouritesSyncManager.syncFavouritesJob?.join()
                        // Switches back to the main thread because LiveData.observe must be called
                        // from it.
                        withContext(Dispatchers.Main) {
                            viewModel.favouritesRequest?.let {
                                it.observe(viewLifecycleOwner, Observer {
                                    if (it is ApiSuccess<*>) {
                                        // If the adapter or its list is not set up yet, the result
                                        // is ignored and nothing is refreshed.
                                        val propertyInfoList = mPropertyListAdapter?.propertyInfoList
                                        if (propertyInfoList != null) {
                                            updateFavourites(
                                                propertyInfoList,
                                                it.data as List<FavouritesModel>
                                            )
                                            mPropertyListAdapter?.notifyDataSetChanged()
                                        }
                                    }
                                })
                            }
                        }
                    }
                } else {
                    // Logout branch: a null or empty favourites list clears every favourite flag
                    // on the shown properties; otherwise the flags are recomputed from the stored
                    // favourites.
                    viewModel.favsForLoggedOutUser
                        ?.observe(viewLifecycleOwner, Observer { favouritesModels ->
                            if (!favouritesModels.isNullOrEmpty()) {
                                val propertyInfoList = mPropertyListAdapter?.propertyInfoList
                                if (propertyInfoList != null) {
                                    updateFavourites(
                                        propertyInfoList,
                                        favouritesModels as List<FavouritesModel>
                                    )
                                }
                            } else {
                                mPropertyListAdapter?.propertyInfoList?.forEach { propertyInfo ->
                                    if (propertyInfo.isFavourite)
                                        propertyInfo.isFavourite = false
                                }
                            }

                            // The refresh runs in both cases here, whereas the login branch
                            // refreshes only after a successful result with a non-null list.
                            mPropertyListAdapter?.notifyDataSetChanged()
                        })
                }
            }
        }
    }

    /**
     * Both fine and coarse permission must be granted; a detached fragment with a null context
     * counts as not granted.
     */
    private fun isLocationPermissionGranted(): Boolean {
        val context = context ?: return false
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Observed with the fragment itself as owner, not its view. Only a success whose data is
     * exactly true marks favourites as pushed and records the push time.
     */
    private fun pushLocalFavouritesToServer() {
        if (viewModel.getAppUserManager().isUserLoggedIn) {
            val favoritesPushResult = appBaseViewModel.pushLocalFavoritesToServer()
            favoritesPushResult.observe(
                this,
                Observer { apiResult: ApiResult<*> ->
                    if (apiResult is ApiSuccess<*> && apiResult.data == true) {
                        viewModel.setFavoritesPushed(true)
                        viewModel.updateFavoritesPushedTime()
                    }
                })
            // User attributes are sent for tracking only when a login user and a context both
            // exist.
            viewModel.getAppUserManager().loginUser?.let { loginUser ->
                context?.let { context->
                    MoEngageUtils.trackUserAttributes(context, loginUser, viewModel.isKeyCloakEnabled())
                }
            }
        }
    }


    /**
     * Registered with LocalBroadcastManager, so only broadcasts sent in-process through it with
     * this action reach the receiver.
     */
    private fun registerBroadcastReceiver() {
        val filter = IntentFilter()
        filter.addAction("login_logout_broadcast")
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(loginLogoutReceiver, filter)
    }

    private fun unRegisterBroadcastReceiver() {
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(loginLogoutReceiver)
    }

    override fun getViewModel(): Class<ListingSearchViewModel> {
        return ListingSearchViewModel::class.java
    }

    /**
     * Registration is paired with the unregister in onDestroy, so the receiver stays registered
     * across view recreation while the fragment exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBroadcastReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterBroadcastReceiver()
    }

    override fun logLocationSelectionEvent() {
        viewModel.logLocationSelectionEvent()
    }

    override fun logLocationSelectionOpenEvent() {
        appBaseViewModel.logLocationSuggestionOpenEvent(
            viewModel.getPropertySearchQueryModel()?.purpose?.gaName,
            false
        )
    }

    /**
     * mPropertyList is indexed by adapterPosition, so the position must lie inside that list.
     */
    override fun onFavoriteToggle(adapterPosition: Int) {
        appBaseViewModel.pushEvent(
            FcmEventsEnums.EVENT_FAV_TOGGLE, PageNamesEnum.PAGE_MAP_SEARCH,
            viewModel.getPropertySearchQueryModel(), mPropertyList[adapterPosition]
        )
    }

    /**
     * At most the first 25 properties are reported: 40 results give subList(0, 25), while 10
     * results give subList(0, 10).
     */
    override fun logMapPropertyImpression(propertyInfoList: List<PropertyInfo>) {
        appBaseViewModel.pushEvent(
            FcmEventsEnums.EVENT_SEARCH_RESULT_IMPRESSION, PageNamesEnum.PAGE_MAP_VIEW,
            viewModel.getPropertySearchQueryModel(), propertyInfoList.subList(0, Math.min(propertyInfoList.size,25)),
            viewModel.getSearchResultImpressionBundle()
        )

    }

    override fun onPushSearchResults() {
        appBaseViewModel.pushEvent(
            FcmEventsEnums.EVENT_OPEN_SCREEN,
            PageNamesEnum.PAGE_MAP_SEARCH,
            viewModel.getPropertySearchQueryModel(),
            null
        )
    }


    /**
     * The map-view card click is logged only when the view model allows it. The select-content
     * event always fires, carrying the listing's externalID and its adapter position in the custom
     * attributes.
     */
    override fun onPropertySelected(
        propertySelected: PropertyInfo,
        selectedAdapterPosition: Int,
    ) {
        if (viewModel.shouldFireMapViewClickEvent())
            viewModel.logMapPropertyCardClick(propertySelected)
        appBaseViewModel.eventSelectContent(
            FirebaseEventsEnums.PROPERTY.value,
            propertySelected.externalID,
            viewModel.getPropertySearchQueryModel()?.purpose?.slug,
            AnalyticsBundles.createMapPropertyCustomAttributes(
                selectedAdapterPosition,
                FirebaseScreensValue.map_base_search.value
            )
        )
    }

    /**
     * Logged as a property selection with no custom attributes, unlike the card path in
     * onPropertySelected.
     */
    override fun onMapPropertySelected() {
        appBaseViewModel.eventSelectContent(
            FirebaseEventsEnums.PROPERTY.value,
            """""",
            viewModel.getPropertySearchQueryModel()?.purpose?.slug,
            Bundle()
        )
    }

    /**
     * Cluster selection carries no listing, so only the event name and the purpose slug are
     * meaningful.
     */
    override fun onMapClusterSelected() {
        appBaseViewModel.eventSelectContent(
            FirebaseEventsEnums.MAP_CLUSTER.value,
            "",
            viewModel.getPropertySearchQueryModel()?.purpose?.slug,
            Bundle()
        )
    }

    /**
     * onHiddenChanged fires only on hide/show transitions, so a new search event is sent each time
     * the fragment is shown again, not on its first display.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel.sendNewSearchEvent()
        }
    }

    /**
     * The marker kind is passed as 1 here and 2 in onM2MarkerClick; only this marker also counts
     * as an edit search.
     */
    override fun onM1MarkerClick() {
        // firebase marker click event
        viewModel.logMapMarkerClickEvent(1)
        // analytics edit search event
        viewModel.sendEditSearchEvent()
    }

    override fun onM2MarkerClick() {
        // firebase marker click event
        viewModel.logMapMarkerClickEvent(2)
    }

    override fun onTruCheckBadgeClicked(propertySelected: PropertyInfo, position: Int) {
        (viewModel as SearchResultsViewModelBase).logTruCheckBadgeClickedEvent(
            propertySelected,
            position,
            true,
            null
        )
    }

    override fun getPropertyDetailRevision3ClassName(): Class<out PropertyDetailActivityRevision3> {
        return PropertyDetailActivityRevision3::class.java
    }

    override fun getAddLocationActivityRev1ClassName(): Class<out AddLocationActivityRevision1<*>> {
        // Returns the class declared in the app module rather than the imported
        // AddLocationActivityRevision1, so the base fragment launches the app's own subclass.
        return com.ixrotor.main.locations.ui.activity.AddLocationActivityRevision1::class.java
    }

    /**
     * Any failed check falls back to the base reset: Play services missing, user location not
     * required, permissions not both granted, GPS tracking off, a failed lookup, no last location,
     * or a location outside the associated country.
     */
    override fun resetMapPosition() {
        if (PlayServicesHelper.isGooglePlayServicesAvailable(context) && viewModel.isUserLocationRequiredOnMap() && isLocationPermissionGranted()) {
            fusedLocationProviderClient =
                fusedLocationProviderClient ?: context?.let { LocationServices.getFusedLocationProviderClient(it) }
            if (gpsTracker.isGPSTrackingEnabled) {
                fusedLocationProviderClient?.lastLocation?.addOnCompleteListener {
                    // A failed task is treated like an unknown location; a usable one eases the
                    // camera to it at zoom 12.0.
                    val location = if (it.isSuccessful) it.result else null
                    if (location != null && viewModel.isLocationFromAssociateCountry(location)) {
                        mapboxMap?.easeCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(
                                    location.latitude,
                                    location.longitude
                                ), 12.0
                            )
                        )
                    } else {
                        super.resetMapPosition()
                    }
                }
            } else {
                super.resetMapPosition()
            }
        } else {
            super.resetMapPosition()
        }
    }

    override fun onFavoriteActionSuccess(
        propertyInfo: PropertyInfo?,
        propertyQueryModel: PropertySearchQueryModel?,
        isMarkFavorite: Boolean,
        adapterPosition: Int
    ) {
        super.onFavoriteActionSuccess(propertyInfo, propertyQueryModel, isMarkFavorite, adapterPosition)
        // The badge is set only when a favourite is added while HomeActivity2.IS_SAVED_TAB is
        // false; the menu icon is refreshed only when the host is a HomeActivity2.
        if (isMarkFavorite && !HomeActivity2.IS_SAVED_TAB) {
            SavedIconBadgeState.INSTANCE.showSavedIconBadge = true
            val activity = activity
            if (activity != null && activity is HomeActivity2) activity.updateSavedMenuIcon()
        }
    }

    override fun onResume() {
        super.onResume()
        val activity = activity
        // A page view is pushed only when the fragment is visible and hosted in a
        // FilterSearchActivity; unlike the other events, it reads the query from the LiveData
        // value.
        if(isVisible) {
            if (activity is FilterSearchActivity<*>)
                appBaseViewModel.pushEvent(
                    FcmEventsEnums.EVENT_PAGE_VIEW,
                    PageNamesEnum.PAGE_MAP_SEARCH,
                    viewModel.propertySearchQueryModel.value, null
                )
        }
    }

    override fun getStatusBarBgColor(): Int {
        return R.color.transparent
    }

    /**
     * Light content is used at every scroll position, matching the transparent status bar colour.
     */
    override fun isStatusBarContentLight(scrollPosition: Int): Boolean {
        return true

    }

    /**
     * The base login flow runs first, then the login activity is opened for a result tagged with
     * the map search page and ACTION_FAVOURITE_LOGIN.
     */
    override fun startLoginFlow(requestCode: Int) {
        super.startLoginFlow(requestCode)
        AuthNavigator.openLoginActivityForResult(
            this,
            requestCode,
            PageNamesEnum.PAGE_MAP_SEARCH,
            ACTION_FAVOURITE_LOGIN
        )
    }

    /**
     * For each property, the loop scans the favourites until one has a matching listingId. The
     * flag is reassigned on every comparison, so it ends true on a match and false when the scan
     * finishes without one. Example: with favourites A and B, a property with externalID B is set
     * false, then true, and the scan stops. With an empty favourites list, every flag is left
     * unchanged.
     */
    fun updateFavourites(propertyInfoList: List<PropertyInfo>, favourites: List<FavouritesModel>) {
        propertyInfoList.forEach { propertyInfo ->
            for (favouritesModel in favourites) {
                propertyInfo.isFavourite = propertyInfo.externalID == favouritesModel.listingId
                if (propertyInfo.isFavourite) {
                    // If property is favourite don't need to check other favourites.
                    break
                }
            }
        }
    }
}
