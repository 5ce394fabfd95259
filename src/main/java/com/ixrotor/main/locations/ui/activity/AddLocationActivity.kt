/*
 * Specializes a shared add-location screen. It supplies its own view model type and sends
 * analytics calls to a second view model built by the same factory. When a resource flag is on, it
 * changes how locations are filtered and which city level is used. onCreate copies intent extras
 * into the view model: map selection mode, restricted search and coordinate updates. Those values
 * decide whether the done button and bottom bar show and whether a map pin screen opens straight
 * away. onActivityResult handles two request codes: 100 replaces the user's locations with one map
 * pin location, and 200 adds a single location.
 */
package com.ixrotor.main.locations.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels

import com.airbnb.lottie.LottieAnimationView
import com.bayut.bayuteg.R
import com.ixrotor.main.analytics.enums.AnalyticsEventParam as Enums
import com.ixrotor.main.base.MainViewModel as BaseViewModelRev1
import app.locations.di.LocationSearchViewModel as AppAddLocationViewModel
import com.ixrotor.main.utils.constant.AppConstants
import com.ixrotor.main.views.activities.MapPinLocationActivity as MapViewActivity
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.util.Utils
import com.talrinia.locations.ui.activity.AddLocationActivity as BaseAddLocationActivity

class AddLocationActivity : BaseAddLocationActivity<AppAddLocationViewModel>() {
    /**
     * Read from the LAT_LNG_UPDATE extra in onCreate; when true, the first passed location is sent
     * straight to the map location flow.
     */
    var isLatLongUpdate = false
    /**
     * Nullable because the lookup in initPulseAnimationView can return null; every use goes
     * through safe calls.
     */
    var pulseAnimationView: LottieAnimationView? = null
    /**
     * Assigned only when use_close_for_add_locations is true, so reading it in any other case
     * throws.
     */
    lateinit var toolbarCancelButton: ImageButton
    /**
     * A second view model, built by the same factory as the main one, used here only for logging
     * events.
     */
    private val appBaseViewModel: BaseViewModelRev1 by viewModels(factoryProducer = { viewModelFactory })

    fun getSELECTED_LOCATION() = SELECTED_LOCATION

    private val SELECTED_LOCATION = "selected_location"

    override fun getAddLocationClassName(): Class<AddLocationActivity> = AddLocationActivity::class.java

    override fun getViewModel(): Class<AppAddLocationViewModel> = AppAddLocationViewModel::class.java

    override fun logLocationEvent(locationName: String?) {
        appBaseViewModel.logLocationAccessEvent(
            locationName,
            PageNamesEnum.PAGE_ADD_LOCATION.value
        )
    }

    /**
     * The body is empty, so no added-location event is logged from this screen.
     */
    override fun logLocationAddedEvent(
        location: LocationInfo, interactedFrom: String,
        contentType: String
    ) {
    }

    override fun firebaseRemoveChipEvent(isMap: Boolean) {
        appBaseViewModel.logDismissLocationEventRev1(isMap, null)
    }

    override fun logClearLocationEventRev1(locNames: String, isMap: Boolean) {
        appBaseViewModel.logClearLocationEventRev1(locNames, isMap)
    }

    // With REGA/Nafaz enabled only non-excluded locations below the city level are kept
    protected override fun filterLocationInfos(locationInfos: MutableList<LocationInfo>): MutableList<LocationInfo> {
        var locationsList = locationInfos
        val selectedCountryLevel: String
        if ((isFromAddActivity
                    && resources.getBoolean(R.bool.is_rega_nafaz_enabled)
                    && !viewModel.isSearchRestrictedByName)
        ) {
            val locationInfoFilledList: MutableList<LocationInfo> = ArrayList()
            // Under the same conditions, getCityLevel returns ALGOLIA_CITY_LEVEL, so the cutoff is
            // that constant.
            selectedCountryLevel = getCityLevel()

            for (locationInfo in locationsList) {
                var addLocation = false
                // Levels are compared as strings, so a level is kept only when it sorts after the
                // city level string; equal or earlier levels are dropped.
                if (locationInfo.getLevel().compareTo(selectedCountryLevel) > 0) {
                    if (!viewModel.excludedLocationIds.contains(locationInfo.getLocationId())) {
                        addLocation = true
                    }
                }
                if (addLocation) {
                    locationInfoFilledList.add(locationInfo)
                }
            }
            locationsList = locationInfoFilledList
        } else {
            // When the flag, the add-activity state or the name restriction rule this out,
            // filtering falls back to the base class.
            locationsList = super.filterLocationInfos(locationsList)
        }
        return locationsList
    }

    override fun launchMapViewActivity() {
        super.launchMapViewActivity()
        // Runs after the base launch; hiding the pulse also clears the first-run flag, so the hint
        // does not come back on later opens.
        viewModel.setExcludeLocClicked()
        hideShowPulseAnimation(false)

        viewModel.logMapCTAPressedEvent(
            propertySearchQueryModel, Enums.ADD_LOCATIONS_SCREEN.value
        )
        // Filters are built from the current query model, its area unit and the default currency,
        // then passed to the map screen with the selected city.
        val searchQueryFilters = viewModel.makeSearchQueryFilters(
            this, propertySearchQueryModel, viewModel.getAreaUnitForSearch(
                propertySearchQueryModel
            ), viewModel.currencyRepository.defaultCurrencyUnit
        )
        MapViewActivity.open(
            this,
            propertySearchQueryModel,
            this.selectedCity,
            searchQueryFilters,
            hasOtherLocationsSelected()
        )
    }

    /**
     * True only when the query model exists, at least one user location is added, and the query
     * has no pinned map location.
     */
    fun hasOtherLocationsSelected(): Boolean {
        return propertySearchQueryModel != null && viewModel.getUserAddedLocations().size > 0 && !propertySearchQueryModel.hasPinMapLocation() && viewModel.getUserAddedLocations().size > 0
    }

    override fun logSearchLocationEvent() {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Swaps the toolbar cancel icon for a close icon; this is the only place
        // toolbarCancelButton is assigned.
        if (resources != null && resources
                .getBoolean(R.bool.use_close_for_add_locations)
        ) {
            toolbarCancelButton = findViewById(R.id.cancel_ib_tb)
            toolbarCancelButton.setImageResource(R.drawable.ic_close_add_location)
        }

        if (intent != null) {
            // Must be set before hideShowActionButtons runs at the end of onCreate, which reads
            // it.
            viewModel.setMapLocationSelection(
                intent.getBooleanExtra(
                    "has_map_location_selection",
                    false
                )
            )
            isLatLongUpdate = intent.getBooleanExtra(LAT_LNG_UPDATE, false)
            if (isLatLongUpdate) {
                // Only the first parcelable is used, and it is cast to LocationInfo; an element of
                // another type makes the cast throw.
                val selectedLocations = intent.getParcelableArrayListExtra<Parcelable>(
                    SELECTED_LOCATIONS
                )
                if (selectedLocations != null && selectedLocations.size > 0) {
                    val info = selectedLocations[0] as LocationInfo
                    viewModel.startMapLocationActivity(
                        this, info,
                        intent.getStringExtra("selected_coordinates_source"), true,
                        isFromEditProperty
                    )
                }
            }
            // Read later by filterLocationInfos to decide whether the level filter applies.
            viewModel.isSearchRestrictedByName =
                intent.getBooleanExtra("is_restrict_by_search_enabled", false)
        }
        hideShowActionButtons()
        initPulseAnimationView()
    }

    private fun hideShowActionButtons() {
        val doneTv = findViewById<TextView>(R.id.done_tv)
        val bottomBar = findViewById<RelativeLayout>(R.id.bottom_bar)


        // If either view is missing from the layout, neither visibility changes.
        if (doneTv != null && bottomBar != null) {
            // In map selection mode the done action is hidden, since the result is returned from
            // the map flow instead.
            if (viewModel.hasMapLocationSelection()) {
                doneTv.visibility = View.GONE
                bottomBar.visibility = View.GONE
            } else {
                doneTv.visibility = View.VISIBLE
                bottomBar.visibility = View.VISIBLE
            }
        }
    }

    protected override fun getCityLevel(): String {
        // Both isFromAddActivity and the resource flag must be true; otherwise the base class
        // level is used.
        return if ((isFromAddActivity
                    && resources.getBoolean(R.bool.is_rega_nafaz_enabled))
        ) AppConstants.ALGOLIA_CITY_LEVEL else super.getCityLevel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // A map pin result replaces every chip and stored location with the single returned
            // location, returns RESULT_OK and closes the screen.
            100 -> if (resultCode == RESULT_OK) {
                val location =
                    if (data != null) data.getParcelableExtra<LocationInfo?>("map_pin_location") else null
                if (viewModel.getUserAddedLocations() != null) {
                    flowLayout.removeAllViews()
                    viewModel.getUserAddedLocations().clear()
                    viewModel.getUserAddedLocations().add(location)
                    returnResult(RESULT_OK)
                    finish()
                }
            }

            200 -> {
                if (resultCode == RESULT_OK) {
                    try {
                        // Stays null when data is null; null is not equal to false, so the screen
                        // then stays open after adding.
                        var keepLocationOpen: Boolean? = null
                        if (data != null) {
                            keepLocationOpen = data.getBooleanExtra(KEEP_LOCATION_SCREEN, false)
                        }
                        val locationInfo =
                            if (data != null) data.getParcelableExtra<LocationInfo>(
                                SELECTED_LOCATIONS
                            ) else null
                        // Added as an excluded location or an included one, depending on
                        // isExcludingLocations.
                        viewModel.addLocationToSelectedList(locationInfo, isExcludingLocations)
                        val intent: Intent = Intent().putExtra(SELECTED_LOCATIONS, locationInfo)
                        // Finishes only when the caller sent KEEP_LOCATION_SCREEN as false or left
                        // it out.
                        if (keepLocationOpen == false) {
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Showing plays and reveals the animation; hiding cancels it and stores first-run as false, so
     * the hint is shown once.
     */
    private fun hideShowPulseAnimation(isAnimShow: Boolean) {
        if (isAnimShow) {
            pulseAnimationView?.playAnimation()
            pulseAnimationView?.visibility = View.VISIBLE
        } else {
            pulseAnimationView?.cancelAnimation()
            pulseAnimationView?.visibility = View.GONE
            viewModel.setMapListingFirstRun(false)
        }
    }

    private fun initPulseAnimationView() {
        pulseAnimationView = findViewById(R.id.lottie_pulse_animation)
        // The pulse is visible on creation only while the view model still reports the first map
        // run.
        hideShowPulseAnimation(viewModel.isMapListingFirstRun())
    }

    override fun logOpenScreenEvent() {
        // The remote config flag picks the page name; only this variant sends the query model and
        // an onboarding parameter.
        if (viewModel.firebaseRemoteConfig()
                .getBoolean("is_home_screen_variant_2")
        ) {
            appBaseViewModel.pushEvent(
                FcmEventsEnums.EVENT_OPEN_SCREEN, PageNamesEnum.PAGE_LOCATION_SUGGESTION,
                propertySearchQueryModel, null
            )
            val params = Bundle()
            // The key is written only when true, so a missing key means the user did not come from
            // onboarding.
            if (isFromOnboarding) {
                params.putBoolean("isFromOnboarding", isFromOnboarding)
            }
            appBaseViewModel.pushEvent(
                FcmEventsEnums.EVENT_PAGE_VIEW, PageNamesEnum.PAGE_LOCATION_SUGGESTION,
                propertySearchQueryModel, null, params
            )
        } else {
            appBaseViewModel.pushEvent(FcmEventsEnums.EVENT_OPEN_SCREEN, PageNamesEnum.PAGE_ADD_LOCATION, null, null)
            appBaseViewModel.pushEvent(FcmEventsEnums.EVENT_PAGE_VIEW, PageNamesEnum.PAGE_ADD_LOCATION, null, null)
        }
    }

    override fun onClose() {
        // Under variant 2, the base close is skipped. The chip view's typed text is cleared and
        // the search icon hidden, then the keyboard is closed and the activity finishes with its
        // shared-element transition.
        if (viewModel.firebaseRemoteConfig()
                .getBoolean("is_home_screen_variant_2")
        ) {
            viewModel.logLocationSearchClose(isFromOnboarding)
            if (this.isChipView()) {
                etTypeLocation.text?.clear()
                icSearchRev1.visibility = View.GONE
            }
            Utils.hideSoftKeyboard(this)
            supportFinishAfterTransition()
        } else {
            super.onClose()
        }
    }

    protected override fun returnResult(addLocation: Int) {
        super.returnResult(addLocation)
        // The suggestion search is logged only for the add-locations request code (112), after the
        // base class has returned the result.
        if (mRequestCode == REQUEST_CODE_ADD_LOCATIONS) {
            viewModel.logLocationSuggestionSearch(viewModel.userAddedLocations, isFromOnboarding)
        }
    }

    override fun logResetLocationEvent() {
        // Logged only in chip view; otherwise resetting sends no event.
        if (this.isChipView()) appBaseViewModel.logResetLocationEventRev1(isFromOnboarding)
    }

    override fun logExcludeLocationsClickEvent() {
        appBaseViewModel.logExcludeLocationsClickEvent()
    }

    companion object {
        /**
         * The request code checked by returnResult before it logs the suggestion search.
         */
        const val REQUEST_CODE_ADD_LOCATIONS: Int = 112
        /**
         * Intent extra keys shared with callers and with the screens this activity starts.
         */
        const val LAT_LNG_UPDATE: String = "coordinates_update"
        const val SELECTED_LOCATIONS: String = "selected_locations"
        const val KEEP_LOCATION_SCREEN: String = "keep_location_screen"
    }
}
