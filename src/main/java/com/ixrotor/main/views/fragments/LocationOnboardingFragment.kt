/*
 * Runs the location step of onboarding. On view creation it asks for fine-location permission, and
 * the answer decides whether to read the current position, ask the user to turn on location
 * settings, or just refresh the chips and the property count. A position is reverse-geocoded to a
 * locality name, matched against two city-name tables and turned into a preselected city in the
 * shared locationInfoObj. The selected locations live in the view model's mUserAddedLocations;
 * updateLocations copies them into the chip adapter and the search query model before a count
 * request, whose LiveData result rewrites the host activity's next button.
 */
package com.ixrotor.main.views.fragments

import android.Manifest
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Rect
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R as AppR
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.enums.CityId
import com.ixrotor.main.enums.CityTitle
import com.ixrotor.main.views.activities.OnBoardingActivity
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PopularLocations
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.GPSTracker
import com.talrinia.common.util.Logger
import com.talrinia.locations.interfaces.CallbackAddLocationChip
import com.talrinia.locations.model.LocationDataModel
import com.talrinia.locations.model.LocationTypeEnum
import com.talrinia.locations.ui.activity.AddLocationActivityRevision1
import com.talrinia.locations.ui.adapter.PopularRecentsAdapter
import com.talrinia.locations.ui.adapter.SelectedLocationAdapter
import com.talrinia.pm.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener
import androidx.lifecycle.LiveData
import java.util.Locale
import locations.viewmodels.FavouritesBrowseViewModel

/**
 * Acts as the callback for both location adapters, which report chip adds and removals through
 * CallbackAddLocationChip. Layout, view model class and context mode are supplied to BaseFragment
 * through the overrides below.
 */
class LocationOnboardingFragment : BaseFragment<FavouritesBrowseViewModel, ViewDataBinding>(),
    CallbackAddLocationChip {

    companion object{
        const val TAG = "location_onboarding"

        /**
         * Passed as "3" through toString() as the first argument of every analytics log call in
         * this fragment.
         */
        const val LOCATION = 3
    }
    /**
     * Set from the geocoded locality in createLocationObject, and set to an empty string when no
     * address is found. Reading it before the first geocode throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cityName : String
    /**
     * Breadcrumb level used when getPopularLocations retries after an empty result. It is reset to
     * 0 on success and raised by one on each empty result, and retries stop once it reaches 4.
     */
    var popularoffset = 0

    /**
     * Created lazily in the permission callback, only when still null, so later grants reuse the
     * same client.
     */
    var fusedLocationProviderClient: FusedLocationProviderClient? = null
    var gpsTracker: GPSTracker? = null
    private var popularRecentsAdapter: PopularRecentsAdapter? = null
    private var selectedLocationAdapter: SelectedLocationAdapter? = null

    /**
     * Request code handed to the location picker in startLocationActivity.
     */
    private val ACTION_SEARCH_LOCATION = 999
    /**
     * Request code sent by requestLocation and matched in onRequestPermissionsResult.
     */
    val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1

    private var mShimmerViewContainer: ShimmerFrameLayout? = null
    var rvRecentPopular: RecyclerView? = null
    private var rvSelectedLocations: RecyclerView? = null
    private lateinit var selectLocation: LinearLayout
    private var loaderAnimation: RelativeLayout? = null

    /**
     * The single object that holds the GPS-derived city. setValuesForLocation fills in this same
     * instance each time instead of creating a new one, and then adds it to the selected list.
     */
    val locationInfoObj = LocationInfo()
    /**
     * Section models shown by popularRecentsAdapter. getPopularLocations replaces only the POPULAR
     * entry; other entries are kept.
     */
    private val locationDetailList = ArrayList<LocationDataModel>()

    /**
     * Only used here for analytics events.
     */
    private val appBaseViewModel: MainViewModel by viewModels { viewModelFactory }

    /**
     * Both maps are rebuilt by addLocality on every createLocationObject call and share the same
     * keys.
     */
    private lateinit var locality : HashMap<String,String>
    private lateinit var arLocality : HashMap<String,String>

    override fun getLayoutRes(): Int = AppR.layout.fragment_location_onboarding

    override fun getViewModel(): Class<FavouritesBrowseViewModel> =
        FavouritesBrowseViewModel::class.java

    override fun isToUseActivityContext(): Boolean = true

    /**
     * Decides what happens after the permission dialog. A grant leads to a GPS read, a settings
     * prompt or a plain refresh, and a denial leads to a refresh and a count. Both outcomes log
     * the share-prompt analytics event.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION -> {
                // The grant branch needs a non-empty result, a granted first entry and
                // shouldFetchLocationFromGps() being true. A grant while that flag is false falls
                // to the else branch and is logged as DENY.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && viewModel.shouldFetchLocationFromGps()
                ) {
                    // If this recheck fails, nothing else runs, including the ALLOW log.
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // A new tracker is built on every grant, so isGPSTrackingEnabled reflects
                        // the current device state.
                        gpsTracker = GPSTracker(context)

                        if (fusedLocationProviderClient == null)
                            fusedLocationProviderClient = context?.let {
                                LocationServices.getFusedLocationProviderClient(
                                    it
                                )
                            }

                        // GPS on and online: the first visit from the location screen fetches
                        // coordinates, and later visits only refresh. setValuesForLocation clears
                        // isFromLocationScreen, so coordinates are fetched once.
                        if (gpsTracker!!.isGPSTrackingEnabled && viewModel.isConnectedToInternet()) {
                            if (viewModel.isFromLocationScreen) {
                                getCityLocationCoordinates()
                            } else {
                                updateLocations()
                            }
                        } else if (viewModel.isFromGPSAccess) {
                            // The loader shown here stays until getPopularLocations hides it.
                            loaderAnimation?.visibility = View.VISIBLE
                            showProgress()
                            gpsAccess()
                        } else {
                            // updateLocations may already request a count when isGetPropertyCount
                            // is set; getPropertyCount then runs again here.
                            updateLocations()
                            getPropertyCount()
                        }

                        // Logged after whichever of the three branches ran.
                        viewModel.logLocationSharePromptEvent(
                            viewModel.propertySearchQueryModel,
                            GADataLayerEnums.ALLOW.value
                        )
                    }

                } else {
                    updateLocations()
                    viewModel.logLocationSharePromptEvent(
                        viewModel.propertySearchQueryModel,
                        GADataLayerEnums.DENY.value
                    )
                    getPropertyCount()
                }
            }
        }
    }

    /**
     * The second map holds the alternate-language name under each key of the first, so one CityId
     * id finds both spellings of a city. A CityId id missing from a map yields null, which never
     * equals the non-null locality string it is compared with.
     */
    private fun addLocality(){

        locality = HashMap()
        locality["5002"] = "Dubai"
        locality["6020"] = "Abu Dhabi"
        locality["5351"] = "Sharjah"
        locality["5385"] = "Ajman"
        locality["6057"] = "Al Ain"
        locality["5509"] = "Ras Al-Khaimah"
        locality["5544"] = "Umm Al Quwain"
        locality["6542"] = "Fujairah"

        arLocality = HashMap()
        arLocality["5002"] = "\u062f\u0628\u064a"
        arLocality["6020"] = "\u0627\u0628\u0648\u0638\u0628\u064a"
        arLocality["5351"] = "\u0627\u0644\u0634\u0627\u0631\u0642\u0629"
        arLocality["5385"] = "\u0639\u062c\u0645\u0627\u0646"
        arLocality["6057"] = "\u0627\u0644\u0639\u064a\u0646"
        arLocality["5509"] = "\u0631\u0623\u0633 \u0627\u0644\u062e\u064a\u0645\u0629"
        arLocality["5544"] = "\u0623\u0645 \u0627\u0644\u0642\u064a\u0648\u064a\u0646"
        arLocality["6542"] = "\u0627\u0644\u0641\u062c\u064a\u0631\u0629"

    }

    /**
     * Turns a device position into a preselected city. A matched locality fills locationInfoObj
     * through setValuesForLocation. No match, a null location or a geocoder failure all end in the
     * else branch, which only refreshes, sets a country-level id and requests a count.
     */
    private fun createLocationObject(location: Location?) {
        val latitude = location?.latitude
        val longitude = location?.longitude

        var listAddress: List<Address>? = null

        if (location != null) {
            try {
                // Geocoder follows the device locale, so the returned locality may come in either
                // language. That is why each branch below checks both maps.
                val geoCoder = Geocoder(requireContext(), Locale.getDefault())
                // Asks for at most one address. Any exception is logged, and listAddress stays
                // null.
                listAddress = geoCoder.getFromLocation(
                    latitude!!, longitude!!, 1
                )
            } catch (e: Exception) {
                Logger.logCrashlyticsException(e)
            }
        }

        // An empty list or a null locality both give an empty string, which matches no table value
        // and so reaches the else branch.
        val selectedLocalityName: String = listAddress?.firstOrNull()?.locality ?: ""

        cityName = selectedLocalityName

        addLocality()

        // Example: a locality equal to locality[CityId.Sharjah.id] skips the first two checks,
        // sets originalId to "5" and selects that city. Coordinates are stringified only in
        // matched branches, which need a geocoded address and so a non-null location.
        if (selectedLocalityName == locality[CityId.DUBAI.id] || selectedLocalityName == arLocality[CityId.DUBAI.id]) {
            locationInfoObj.originalId = "2"
            setValuesForLocation(
                CityTitle.DUBAI.title,
                CityId.DUBAI.id,
                locality[CityId.DUBAI.id],
                latitude.toString(),
                longitude.toString(),
                arLocality[CityId.DUBAI.id],
            )
        } else if (selectedLocalityName == locality[CityId.AbuDhabi.id] || selectedLocalityName == arLocality[CityId.AbuDhabi.id]) {
            locationInfoObj.originalId = "3"
            setValuesForLocation(
                CityTitle.AbuDhabi.title,
                CityId.AbuDhabi.id,
                locality[CityId.AbuDhabi.id],
                latitude.toString(),
                longitude.toString(),
                arLocality[CityId.AbuDhabi.id],
            )

        } else if (selectedLocalityName == locality[CityId.Sharjah.id] || selectedLocalityName == arLocality[CityId.Sharjah.id]) {
            locationInfoObj.originalId = "5"
            setValuesForLocation(
                CityTitle.Sharjah.title,
                CityId.Sharjah.id,
                locality[CityId.Sharjah.id],
                latitude.toString(),
                longitude.toString(),
                arLocality[CityId.Sharjah.id],
            )

        } else if (selectedLocalityName == locality[CityId.Ajman.id] || selectedLocalityName == arLocality[CityId.Ajman.id]) {
            locationInfoObj.originalId = "4"
            setValuesForLocation(
                CityTitle.Ajman.title,
                CityId.Ajman.id,
                locality[CityId.Ajman.id],
                latitude.toString(),
                longitude.toString(),
                arLocality[CityId.Ajman.id],
            )

        } else if (selectedLocalityName == locality[CityId.AlAin.id] || selectedLocalityName == arLocality[CityId.AlAin.id]) {
            locationInfoObj.originalId = "6"
            setValuesForLocation(
                CityTitle.AlAin.title,
                CityId.AlAin.id,
                locality[CityId.AlAin.id],
                latitude.toString(),
                longitude.toString(),
                arLocality[CityId.AlAin.id],
            )

        } else if (selectedLocalityName == locality[CityId.RasAlKhaimah.id] || selectedLocalityName == arLocality[CityId.RasAlKhaimah.id]) {
            locationInfoObj.originalId = "7"
            setValuesForLocation(
                CityTitle.RasAlKhaimah.title,
                CityId.RasAlKhaimah.id,
                locality[CityId.RasAlKhaimah.id],
                latitude.toString(),
                longitude.toString(),
                arLocality[CityId.RasAlKhaimah.id],
            )

        } else if (selectedLocalityName == locality[CityId.UmmAlQuwain.id] || selectedLocalityName == arLocality[CityId.UmmAlQuwain.id]) {
            locationInfoObj.originalId = "8"
            setValuesForLocation(
                CityTitle.UmmAlQuwain.title,
                CityId.UmmAlQuwain.id,
                locality[CityId.UmmAlQuwain.id],
                latitude.toString(),
                longitude.toString(),
                arLocality[CityId.UmmAlQuwain.id],
            )

        } else if (selectedLocalityName == locality[CityId.Fujairah.id] || selectedLocalityName == arLocality[CityId.Fujairah.id]) {
          locationInfoObj.originalId = "9"
          setValuesForLocation(
              CityTitle.Fujairah.title,
              CityId.Fujairah.id,
              locality[CityId.Fujairah.id],
              latitude.toString(),
              longitude.toString(),
              arLocality[CityId.Fujairah.id],
          )

        }else {
            // The fallback changes only locationInfoObj.locationId; the object is not added to the
            // selected list here.
            updateLocations()
            // The build flavor chooses between the EGYPT and UAE country ids as the fallback.
            if (Configuration.FLAVOR_app == "bayuteg") {
                locationInfoObj.locationId = CityId.EGYPT.id
            } else {
                locationInfoObj.locationId = CityId.UAE.id
            }
            getPropertyCount()
        }
    }

    /**
     * Checks whether the device meets a high-accuracy location request. On a resolvable failure it
     * shows the system dialog through the host activity, so the result reaches that activity, not
     * this fragment. The success listener and the send failure do nothing.
     */
    private fun gpsAccess() {
        val builder = LocationSettingsRequest.Builder()
        val locationRequest = LocationRequest()
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        builder.addLocationRequest(locationRequest)
        val client = LocationServices.getSettingsClient(requireContext())
        val task = client.checkLocationSettings(builder.build())
        task.addOnSuccessListener { }
        task.addOnFailureListener { e ->
            if (e is ResolvableApiException) {
                try {
                    e.startResolutionForResult(requireActivity(), 1001)
                } catch (sendEx: IntentSender.SendIntentException) {

                }
            }
        }
    }

    /**
     * Builds the popular-location keys at breadcrumb level i. Each entry needs a breadcrumb, a
     * language-1 breadcrumb map and a slug. One leading and one trailing separator are trimmed,
     * both strings are split, and element i of each is taken. Example: ";a;b;" and ",A,B," with i
     * = 1 give "a;b" and "A,B", then PopularLocations("b", "B"). A null input returns null, and an
     * input with no usable entries returns an empty list.
     */
    private fun mapPopularLocations(
        recentPopularLocations: ArrayList<LocationInfo>?,
        i: Int
    ): ArrayList<PopularLocations>? {
        if (recentPopularLocations == null) {
            return null
        }
        val recentPopularLocationsList = ArrayList<PopularLocations>()
        for (locationInfo in recentPopularLocations) {
            if (locationInfo.breadCrumb != null && locationInfo.locationBreadCrumbMapLang1 != null && locationInfo.locationSlug != null
            ) {
                var breadCrumb = locationInfo.breadCrumb
                var crumbLang1 = locationInfo.locationBreadCrumbMapLang1
                // Strip leading and trailing separators before splitting
                if (breadCrumb.startsWith(";")) {
                    breadCrumb = breadCrumb.substring(1)
                }
                if (breadCrumb.endsWith(";")) {
                    breadCrumb = breadCrumb.substring(0, breadCrumb.length - 1)
                }
                if (crumbLang1.startsWith(",")) {
                    crumbLang1 = crumbLang1.substring(1)
                }
                if (crumbLang1.endsWith(",")) {
                    crumbLang1 = crumbLang1.substring(0, crumbLang1.length - 1)
                }
                val breadCrumbList = breadCrumb.split(";".toRegex())
                    .toTypedArray()
                val breadCrumbLang1List = crumbLang1.split(",".toRegex())
                    .toTypedArray()
                // Entries whose breadcrumb is too short for level i are skipped instead of
                // failing. contains relies on PopularLocations equality to drop duplicates.
                if (breadCrumbList.size > i && breadCrumbLang1List.size > i) {
                    val recentLocationSearch = PopularLocations(breadCrumbList[i], breadCrumbLang1List[i])
                    if (!recentPopularLocationsList.contains(recentLocationSearch)) {
                        recentPopularLocationsList.add(recentLocationSearch)
                    }
                }
            }
        }
        return recentPopularLocationsList
    }

    /**
     * Removes the location from the view model list, points the query model at that list again,
     * drops the chip, refreshes the popular section so it reflects the change, and recounts
     * properties.
     */
    private fun removeSelectedLocationFromRecyclerView(locationInfo: LocationInfo) {
        if (viewModel.mUserAddedLocations.contains(locationInfo)) {
            viewModel.mUserAddedLocations.remove(locationInfo)
        }
        viewModel.propertySearchQueryModel.locationList = viewModel.mUserAddedLocations
        selectedLocationAdapter!!.removeItem(locationInfo)
        popularRecentsAdapter?.updatePopularAndRecents(locationDetailList)
        getPropertyCount()
    }

    /**
     * Called from the end of initUI, after both adapters exist. A missing selected-locations
     * RecyclerView throws here.
     */
    private fun setLocationAdapters() {
        rvRecentPopular?.adapter = popularRecentsAdapter
        rvSelectedLocations!!.adapter = selectedLocationAdapter
    }

    /**
     * Fills the shared locationInfoObj as a level-1 city. The titleLang1 argument is used only for
     * the slug, while the titleLang1 field gets cityTitleLang1. Ids and titles are set before the
     * breadcrumb helpers receive the object, and coordinates after. Clearing isFromLocationScreen
     * stops later permission grants from fetching coordinates again.
     */
    private fun setValuesForLocation(titleLang1: String?, locationId: String?, cityTitleLang1: String?, latitude: String?, longitude: String?, titleLang2: String?) {
        locationInfoObj.locationId = locationId
        locationInfoObj.cityId = locationId
        locationInfoObj.titleLang1 = cityTitleLang1
        locationInfoObj.titleLang2 = titleLang2
        locationInfoObj.cityTitleLang1 = cityTitleLang1
        locationInfoObj.cityTitleLang2 = titleLang2
        locationInfoObj.setLocationBreadCrumbIdsForOnBoarding(locationInfoObj)
        locationInfoObj.setLocationBreadCrumbNameForOnBoarding(
            locationInfoObj,
            viewModel.preferenceHandler.language,
            context
        )
        locationInfoObj.latitude = latitude
        locationInfoObj.longitude = longitude
        locationInfoObj.setLocationSlugForOnBoarding(titleLang1)
        locationInfoObj.level = "1"
        viewModel.isFromLocationScreen = false
        addSelectedLocationsToRecyclerView(locationInfoObj)
    }

    override fun addLocationInRecents(locationInfo: LocationInfo) {
    }

    /**
     * Returns true only when the location was newly added. At or over LOCATION_SELECTION_LIMIT it
     * shows the limit error on the host activity and returns false. A duplicate, or a missing
     * adapter, returns false after hiding the error, with nothing logged.
     */
    override fun addSelectedLocation(locationInfo: LocationInfo): Boolean {
        if (selectedLocationAdapter != null) {
            val integer = selectedLocationAdapter?.getSelectedCityList()?.size
            if (integer!! >= Configuration.LOCATION_SELECTION_LIMIT) {
                (activity as? OnBoardingActivity)?.errorText?.text = getString(R.string.STR_SELECTION_LIMIT_5)
                (activity as? OnBoardingActivity)?.errorImage?.setImageResource(R.drawable.ic_caution)
                (activity as? OnBoardingActivity)?.showLimitErrorMessage()
                return false
            }
        }
        (activity as? OnBoardingActivity)?.hideLimitErrorMessage()
        if (selectedLocationAdapter != null) {
            if (!selectedLocationAdapter?.listItems?.contains(locationInfo)!!) {
                addSelectedLocationsToRecyclerView(locationInfo)
                viewModel.logSelectItemEvent(LOCATION.toString(), PageNamesEnum.LOCATION.value, viewModel.propertySearchQueryModel, locationInfo.titleLang1)
                return true
            }
        }
        return false
    }

    /**
     * Runs the view model's parentChildRemovalLogic on the new location before appending it. The
     * append is skipped if the location is already in the list, and the chips are refreshed once.
     */
    fun addSelectedLocationsToRecyclerView(locationInfo: LocationInfo) {
        viewModel.parentChildRemovalLogic(locationInfo)
        if (!viewModel.mUserAddedLocations.contains(locationInfo)) {
            viewModel.mUserAddedLocations.add(locationInfo)
        }
        updateLocations()
    }

    /**
     * Batch form of the method above: each location goes through the same removal logic and
     * duplicate check, then a single updateLocations call follows.
     */
    fun addSelectedLocationsToRecyclerView(addedLocations: List<LocationInfo>) {
        for (locationInfo in addedLocations) {
            viewModel.parentChildRemovalLogic(locationInfo)
            if (!viewModel.mUserAddedLocations.contains(locationInfo)) {
                viewModel.mUserAddedLocations.add(locationInfo)
            }
        }
        updateLocations()
    }

    /**
     * One-shot high-accuracy position read that cannot be cancelled. Nothing happens while the
     * client is null. A successful null location still reaches createLocationObject and takes its
     * fallback branch.
     */
    fun getCityLocationCoordinates() {
        fusedLocationProviderClient?.getCurrentLocation(
            LocationRequest.PRIORITY_HIGH_ACCURACY,
            NonCancellableToken()
        )
            ?.addOnSuccessListener {
                // The callback can arrive after the fragment is detached. createLocationObject
                // calls requireContext, which would throw then.
                if (isAdded) {
                    createLocationObject(it)
                }
            }
    }

    /**
     * Callback that loads popular suggestions for breadcrumb level index. It hides the GPS loader,
     * starts the shimmer, maps the breadcrumbs and observes the repository's lookup. A non-empty
     * result replaces the POPULAR section. Example: index 0 empty leads to retries at 1, 2 and 3;
     * if all are empty, popularoffset ends at 4 and the shimmer stays on.
     */
    override fun getPopularLocations(recentPopularLocations: ArrayList<LocationInfo>?, index: Int) {
        hideProgress()
        loaderAnimation?.visibility = View.GONE
        showHideShimmer(true)
        val recentPopularLocationsList = mapPopularLocations(recentPopularLocations, index)
        var locationsFromAlgoliaLiveData: LiveData<List<LocationInfo>> = viewModel.locationsRepository.getLocationsFromAlgoliaAsync(viewModel, recentPopularLocationsList, null,
            recentPopularLocations, "", false, null) as LiveData<List<LocationInfo>>
        // viewLifecycleOwner throws when there is no view, so nothing is observed once the
        // fragment is detached.
        if(isAdded) {
              locationsFromAlgoliaLiveData.observe(viewLifecycleOwner) { locationInfo ->
                  if (locationInfo?.isNotEmpty() == true) {
                      // Offline, the shimmer keeps running even though the list is filled.
                      if(viewModel.isConnectedToInternet()) {
                          showHideShimmer(false)
                      }

                      popularoffset = 0
                      popularRecentsAdapter?.updateSelectedLocations(recentPopularLocationsList ?: arrayListOf())
                      locationDetailList.removeAll { item -> item.itemType === LocationTypeEnum.POPULAR }
                      locationDetailList.add(
                          LocationDataModel(
                              locationInfo as ArrayList<LocationInfo>,
                              LocationTypeEnum.POPULAR
                          )
                      )
                      popularRecentsAdapter?.updateList(
                          locationDetailList,
                          getString(R.string.popular)
                      )

                  } else {

                      popularoffset++

                      if (popularoffset < 4) {
                          getPopularLocations(recentPopularLocations, popularoffset)
                      }
                  }
              }
          }
    }

    /**
     * Shows the loading dots and has the repository post the count into noOfProperties, whose
     * observer in initUI hides the dots again. Without a context nothing is requested, and the
     * dots stay visible.
     */
    fun getPropertyCount() {
        showHideDotsAnimation(true)
        context?.let {
            viewModel.listingRepository.getTotalPropertiesCountForOnboarding(
                it,
                viewModel.propertySearchQueryModel,
                viewModel.noOfProperties
            )
        }
    }

    /**
     * Binds the views, sets up the chip list and the count observer, and builds both adapters.
     * onViewCreated runs it before requestLocation, because the permission callback uses these
     * views and adapters.
     */
    fun initUI(view: View) {
        loaderAnimation = view.findViewById(AppR.id.gps_dialog_loader)
        mShimmerViewContainer =
            view.findViewById(AppR.id.shimmer_view_container_onboarding)
        rvRecentPopular = view.findViewById(R.id.rv_recent_popular)
        selectLocation = view.findViewById(AppR.id.select_location_container)
        selectLocation.setOnClickListener {
            startLocationActivity(
                view
            )
        }
        rvSelectedLocations = view.findViewById(AppR.id.rv_selected_locations)
        val layoutManager = FlexboxLayoutManager(context)
        rvSelectedLocations?.layoutManager = layoutManager
        // A negative bottom offset makes chip rows overlap by 15 pixels, so the flexbox rows sit
        // closer together.
        rvSelectedLocations?.addItemDecoration(SpaceItemDecoration(-15))

        viewModel.noOfProperties.observe(viewLifecycleOwner) {
            // "-1" is the loading marker set in onViewCreated. Any other value must be an integer
            // string, because it goes through toInt. Example: "12" puts the count text for 12 on
            // the button and hides the error, while "0" replaces that text with show_properties
            // and shows the no-properties error.
            if(it!= "-1") {
                showHideDotsAnimation(false)
                val btnNext =
                    (activity as? OnBoardingActivity)?.btnNext
                btnNext?.text = String.format(
                    Locale(viewModel.preferenceHandler.language),
                    getString(AppR.string.filter_search_btn_property_count),
                    viewModel.getSearchTextString(
                        it.toInt()
                    )
                )
                if(it == "0") {
                    val btnNext =
                        (activity as? OnBoardingActivity)?.btnNext
                    btnNext?.text = String.format(
                        Locale(viewModel.preferenceHandler.language),
                        getString(AppR.string.show_properties),
                        viewModel.getSearchTextString(
                            it.toInt()
                        )
                    )
                    (activity as? OnBoardingActivity)?.errorText?.text =
                        getString(AppR.string.str_onboarding_no_properties_found)
                    (activity as? OnBoardingActivity)?.errorImage?.setImageResource(AppR.drawable.ic_no_property)
                    (activity as? OnBoardingActivity)?.showLimitErrorMessage()
                }
                else {
                    (activity as? OnBoardingActivity)?.hideLimitErrorMessage()
                }
            }
            else{
                showHideDotsAnimation(true)
            }
        }

        // Starts with an empty list; getPopularLocations fills it later. Its view-more callback
        // only logs an analytics event.
        popularRecentsAdapter =
            PopularRecentsAdapter(
                this,
                Configuration.getLanguageEnum(viewModel.preferenceHandler),
                ArrayList(),
                isPopularSelectionEnabled = true,
                isAdsPopulateEnabled = true,
                isShowMoreEnabled = false,
                viewMoreCallBack = {
                    viewModel.logViewMoreEvent(
                        LOCATION.toString(),
                        PageNamesEnum.LOCATION.value,
                        viewModel.propertySearchQueryModel
                    )
                }
            )

        selectedLocationAdapter =
            SelectedLocationAdapter(this, Configuration.getLanguageEnum(viewModel.preferenceHandler), true)

        setLocationAdapters()
    }

    /**
     * Re-arms isGetPropertyCount so the next updateLocations recounts, and stops both loading
     * animations.
     */
    fun onBackPress() {
        viewModel.logBackClickEvent(
            LOCATION.toString(),
            PageNamesEnum.LOCATION.value,
            viewModel.propertySearchQueryModel,
            viewModel.propertySearchQueryModel.locationIds
        )
        viewModel.isGetPropertyCount = true
        showHideDotsAnimation(false)
        showHideShimmer(false)
    }

    fun onNextButtonClick() {
        viewModel.logNextClickEvent(
            LOCATION.toString(),
            PageNamesEnum.LOCATION.value,
            viewModel.propertySearchQueryModel,
            viewModel.propertySearchQueryModel.locationIds
        )
    }

    fun onSkipButtonClick() {
        viewModel.logSkipClickEvent(
            LOCATION.toString(),
            PageNamesEnum.LOCATION.value,
            viewModel.propertySearchQueryModel,
            viewModel.propertySearchQueryModel.locationIds
        )
    }

    /**
     * The count is reset to "-1" before initUI registers its observer, so the button shows the
     * loading dots instead of a stale count from an earlier visit.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.noOfProperties.value = "-1"
        initUI(view)
        requestLocation()
        viewModel.logOnboardingScreensOpenEvent(
            LOCATION.toString(),
            PageNamesEnum.LOCATION.value,
            viewModel.propertySearchQueryModel
        )
    }

    override fun removeAllSelectedLocations(locationInfoList: List<LocationInfo>) {
    }

    /**
     * The removal runs first, then a location-dismiss analytics event is logged.
     */
    override fun removeSelectedLocation(locationInfo: LocationInfo) {
        removeSelectedLocationFromRecyclerView(locationInfo)
        appBaseViewModel.logDismissLocationEventRev1(
            true,
            viewModel.propertySearchQueryModel
        )
    }

    /**
     * Skipped when the fragment is not attached. The answer arrives in onRequestPermissionsResult
     * under PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION.
     */
    fun requestLocation() {
        if (activity != null && isAdded) {
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION
            )
        }
    }

    /**
     * Always reports that no cancellation was requested. onCanceledRequested returns a token from
     * a fresh source and never registers the listener, so the listener is never called.
     */
    private class NonCancellableToken :
        CancellationToken() {
        override fun onCanceledRequested(onTokenCanceledListener: OnTokenCanceledListener): CancellationToken {
            return CancellationTokenSource().token
        }

        override fun isCancellationRequested(): Boolean {
            return false
        }
    }

    /**
     * Does nothing unless the host is OnBoardingActivity with a non-null threeDots view. Showing
     * the dots also blanks the button text; hiding them leaves the text for the count observer to
     * rewrite.
     */
    fun showHideDotsAnimation(isShow : Boolean){
        if((activity as? OnBoardingActivity)?.threeDots != null) {
            if(isShow){
                (activity as? OnBoardingActivity)?.btnNext?.setText("")
                (activity as? OnBoardingActivity)?.threeDots!!.visibility = View.VISIBLE
            }
            else {
                (activity as? OnBoardingActivity)?.threeDots!!.visibility = View.GONE
            }
        }
    }

    /**
     * Sets only the bottom offset of each item, so a negative spaceHeight pulls the next row
     * upward.
     */
    class SpaceItemDecoration(private val spaceHeight: Int) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.bottom = spaceHeight
        }
    }

    /**
     * The adapter's flexbox layout is turned off while the shimmer placeholder runs and turned
     * back on when it stops.
     */
    protected fun showHideShimmer(isVisible: Boolean) {
        if (isVisible) {
            popularRecentsAdapter?.setFlexBoxLayout(false)
            mShimmerViewContainer?.startShimmer()
            mShimmerViewContainer?.visibility = View.VISIBLE
        } else {
            mShimmerViewContainer?.stopShimmer()
            mShimmerViewContainer?.visibility = View.GONE
            popularRecentsAdapter?.setFlexBoxLayout(true)
        }
    }

    /**
     * Opens the multi-select location picker, seeded with the current selection and no exclusions.
     * The TextView is looked up inside the clicked view v, and the activity class to launch is
     * passed as the last argument of start. Commute search is turned off and isAddLocationObject
     * is set before the launch.
     */
    fun startLocationActivity(v: View) {
        viewModel.propertySearchQueryModel.isCommuteBasedSearchEnabled = false
        val textView = v.findViewById<TextView>(R.id.type_loc_et)

        appBaseViewModel.logLocationSuggestionOpenEvent(
            viewModel.propertySearchQueryModel.purpose.slug,
            true
        )
        viewModel.isAddLocationObject = true

        val excludedLocations: ArrayList<LocationInfo>? = null
        AddLocationActivityRevision1.IntentBuilder()
            .isSingleSelection(false)
            .isShowPropertyCount(resources.getBoolean(AppR.bool.is_show_property_count))
            .view(textView, true, requireActivity())
            .selectedCity(null)
            .propertySearchQueryModel(viewModel.propertySearchQueryModel)
            .selectedLocations(viewModel.propertySearchQueryModel.locationList as ArrayList<LocationInfo>?)
            .excludedLocations(excludedLocations)
            .requestCode(ACTION_SEARCH_LOCATION)
            .showExcludeLocationCell(false)
            .fromScreen("filter_search")
            .isFromOnBoarding(true)
            .start(
                requireActivity(),
                300,
                requireContext(),
                com.ixrotor.main.locations.ui.activity.AddLocationActivityRevision1::class.java
            )
    }

    /**
     * Central refresh. It pushes mUserAddedLocations into the chip adapter and the query model,
     * scrolls to the first chip and refreshes the popular section. A count is requested only when
     * isGetPropertyCount is set. A false flag makes this call hide the error instead and then
     * resets the flag to true, so only that one call skips the count.
     */
    fun updateLocations(){
        selectedLocationAdapter?.addItems(viewModel.mUserAddedLocations)
        viewModel.propertySearchQueryModel.locationList = viewModel.mUserAddedLocations
        rvSelectedLocations?.scrollToPosition(0)
        popularRecentsAdapter?.updatePopularAndRecents(locationDetailList)

        if (viewModel.isGetPropertyCount) {
            getPropertyCount()
        } else {
            (activity as? OnBoardingActivity)?.hideLimitErrorMessage()
            viewModel.isGetPropertyCount = true
        }
    }

}
