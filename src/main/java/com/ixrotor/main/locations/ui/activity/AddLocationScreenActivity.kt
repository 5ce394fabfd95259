/*
 * Runs the add-location screen on top of the generic AddLocationActivity, backed by
 * LocationSearchViewModel, and sends most analytics through a separate activity-scoped
 * MainViewModel. The remote-config flag "is_home_screen_variant_2" decides which page names the
 * open-screen events use and whether closing goes through the base class. onCreate reads intent
 * extras into the view model before it sets up the action buttons and the pulse animation, and it
 * can start the map screen at once for a coordinates update. Map pins and single picks come back
 * through onActivityResult, and the map button builds search filters before it opens
 * MapPinLocationActivity.
 */
package com.ixrotor.main.locations.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import com.airbnb.lottie.LottieAnimationView
import com.bayut.bayuteg.R
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.utils.constant.AppConstants
import com.ixrotor.main.views.activities.MapPinLocationActivity
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.util.Utils
import com.talrinia.locations.ui.activity.AddLocationActivity
import app.locations.di.LocationSearchViewModel

class AddLocationScreenActivity : AddLocationActivity<LocationSearchViewModel>() {

    /**
     * Gives the generic base the concrete screen class.
     */
    override fun getAddLocationClassName(): Class<AddLocationScreenActivity> {
        return AddLocationScreenActivity::class.java
    }

    /**
     * The base uses this to pick the view-model class, so the casts to LocationSearchViewModel
     * below depend on it.
     */
    override fun getViewModel(): Class<LocationSearchViewModel> {
        return LocationSearchViewModel::class.java
    }

    /**
     * Built with the same viewModelFactory as the base view model; most analytics calls in this
     * screen go through it.
     */
    private val appBaseViewModel by viewModels<MainViewModel> { viewModelFactory }

    override fun logOpenScreenEvent() {
        val viewModel = viewModel as LocationSearchViewModel
        // When the flag is on, both events use PAGE_LOCATION_SUGGESTION with the current query
        // model; when it is off, they use PAGE_ADD_LOCATION with nulls. Each branch pushes an
        // open-screen event and then a page-view event.
        if (viewModel.firebaseRemoteConfig().getBoolean("is_home_screen_variant_2")) {

            appBaseViewModel.pushEvent(
                FcmEventsEnums.EVENT_OPEN_SCREEN,
                PageNamesEnum.PAGE_LOCATION_SUGGESTION,
                propertySearchQueryModel,
                null
            )

            // The bundle gets the onboarding key only when the value is true, so other page views
            // send an empty bundle.
            val bundle = Bundle()
            if (isFromOnboarding) {
                bundle.putBoolean("isFromOnboarding", isFromOnboarding)
            }
            appBaseViewModel.pushEvent(
                FcmEventsEnums.EVENT_PAGE_VIEW,
                PageNamesEnum.PAGE_LOCATION_SUGGESTION,
                propertySearchQueryModel,
                null,
                bundle
            )
        } else {
            appBaseViewModel.pushEvent(
                FcmEventsEnums.EVENT_OPEN_SCREEN,
                PageNamesEnum.PAGE_ADD_LOCATION,
                null,
                null
            )

            appBaseViewModel.pushEvent(
                FcmEventsEnums.EVENT_PAGE_VIEW,
                PageNamesEnum.PAGE_ADD_LOCATION,
                null,
                null
            )
        }
    }

    override fun logLocationAddedEvent(
        location: LocationInfo,
        interactedFrom: String,
        contentType: String
    ) {
        // not using; empty
    }

    override fun logSearchLocationEvent() {
        // not using
    }

    override fun logResetLocationEvent() {
        // A reset is logged only in chip view; otherwise the call does nothing.
        if (isChipView) {
            appBaseViewModel.logResetLocationEventRev1(isFromOnboarding)
        }
    }

    override fun logClearLocationEventRev1(locNames: String, fromChip: Boolean) {
        appBaseViewModel.logClearLocationEventRev1(locNames, fromChip)
    }

    override fun logLocationEvent(location: String?) {
        appBaseViewModel.logLocationAccessEvent(location, PageNamesEnum.PAGE_ADD_LOCATION.value)
    }

    override fun firebaseRemoveChipEvent(removed: Boolean) {
        appBaseViewModel.logDismissLocationEventRev1(removed, null)
    }

    override fun filterLocationInfos(locationInfos: List<LocationInfo>): List<LocationInfo> {
        // The narrowed filter runs only when three things hold: the screen came from the add flow,
        // the rega_nafaz resource is on, and search is not restricted by name. It then keeps
        // entries above cityLevel and drops any id in excludedLocationIds, even one whose level
        // passes.
        return if (isFromAddActivity && resources.getBoolean(com.talrinia.pm.R.bool.is_rega_nafaz_enabled) && !viewModel.isSearchRestrictedByName) {
            locationInfos.filter {
                it.level > cityLevel && !viewModel.excludedLocationIds.contains(it.locationId)
            }
        } else {
            super.filterLocationInfos(locationInfos)
        }
    }

    val SELECTED_LOCATION = "selected_location"

    override fun logExcludeLocationsClickEvent() {
        appBaseViewModel.logExcludeLocationsClickEvent()
    }

    override fun getCityLevel(): String {
        // Uses the same first two conditions as filterLocationInfos, so in that case the filter
        // compares levels against ALGOLIA_CITY_LEVEL.
        return if (isFromAddActivity && resources.getBoolean(com.talrinia.pm.R.bool.is_rega_nafaz_enabled)) {
            AppConstants.ALGOLIA_CITY_LEVEL
        } else {
            super.getCityLevel()
        }
    }

    override fun onClose() {
        val viewModel = viewModel as LocationSearchViewModel
        // With the flag on, the close is logged first and the screen then finishes with a
        // transition; base onClose is skipped.
        if (viewModel.firebaseRemoteConfig().getBoolean("is_home_screen_variant_2")) {
            viewModel.logLocationSearchClose(isFromOnboarding)
            // clear location text and close keyboard
            if (isChipView) {
                etTypeLocation.text?.clear()
                icSearchRev1.visibility = View.GONE
            }
            Utils.hideSoftKeyboard(this)
            supportFinishAfterTransition()
        } else {
            super.onClose()
        }
    }

    /**
     * Assigned only when use_close_for_add_locations is true; reading it in any other case throws
     * UninitializedPropertyAccessException.
     */
    lateinit var toolbarCancelButton: ImageButton
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The safe call and the == true check make a null resources count as false.
        if (resources?.getBoolean(com.talrinia.pm.R.bool.use_close_for_add_locations) == true) {
            toolbarCancelButton = findViewById<View>(com.talrinia.pm.R.id.cancel_ib_tb) as ImageButton
            toolbarCancelButton.setImageResource(com.talrinia.pm.R.drawable.ic_close_add_location)
        }

        // The map-selection flag must be set here, before hideShowActionButtons reads it.
        if (intent != null) {
            viewModel.setMapLocationSelection(
                intent.getBooleanExtra(
                    "has_map_location_selection",
                    false
                )
            )
            isLatLongUpdate = intent.getBooleanExtra(LAT_LNG_UPDATE, false)
            // Only the first selected location is passed to the map screen, and only when the list
            // is non-empty.
            if (isLatLongUpdate) {
                val selectedLocations =
                    intent.getParcelableArrayListExtra<LocationInfo>(SELECTED_LOCATIONS)
                if (selectedLocations != null && selectedLocations.size > 0) {
                    viewModel.startMapLocationActivity(
                        this,
                        selectedLocations[0],
                        intent.getStringExtra("selected_coordinates_source"),
                        true,
                        isFromEditProperty
                    )
                }
            }
            // filterLocationInfos reads this flag later.
            viewModel.isSearchRestrictedByName =
                intent.getBooleanExtra("is_restrict_by_search_enabled", false)
        }
        hideShowActionButtons()
        initPulseAnimationView()
    }

    private fun hideShowActionButtons() {
        val doneButton = (findViewById<View>(R.id.done_tv) as TextView?)
        val bottomBar = findViewById<View>(com.talrinia.pm.R.id.bottom_bar) as RelativeLayout?
        if (doneButton != null && bottomBar != null) {
            val hasLocationMapSelection =
                viewModel.hasMapLocationSelection()
            if (hasLocationMapSelection) {
                doneButton.visibility = View.GONE
                bottomBar.visibility = View.GONE
            } else {
                doneButton.visibility = View.VISIBLE
                bottomBar.visibility = View.VISIBLE
            }
        }
    }

    override fun returnResult(resultCode: Int) {
        // The base result is returned first; the suggestion search is logged only for request code
        // 112.
        super.returnResult(resultCode)

        if (mRequestCode == REQUEST_CODE_ADD_LOCATIONS) {
            viewModel.logLocationSuggestionSearch(
                viewModel.userAddedLocations,
                isFromOnboarding
            )
        }
    }

    var pulseAnimationView: LottieAnimationView? = null
    private fun initPulseAnimationView() {
        pulseAnimationView = findViewById<View>(com.talrinia.pm.R.id.lottie_pulse_animation) as LottieAnimationView?
        val hideShow = viewModel.isMapListingFirstRun()
        hideShowPulseAnimation(hideShow)
    }

    private fun hideShowPulseAnimation(show: Boolean) {
        if (show) {
            pulseAnimationView?.playAnimation()
            pulseAnimationView?.visibility = View.VISIBLE
        } else {
            pulseAnimationView?.cancelAnimation()
            pulseAnimationView?.visibility = View.GONE
            viewModel.setMapListingFirstRun(false)
        }
    }

    /**
     * Filled from LAT_LNG_UPDATE in onCreate.
     */
    var isLatLongUpdate = false
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // location pinned on the map
            100 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val locationInfo =
                        data?.getParcelableExtra<LocationInfo>("map_pin_location")
                    // The pinned location replaces every chosen location and every chip, and the
                    // result is returned at once.
                    if (null != viewModel.userAddedLocations) {
                        flowLayout.removeAllViews()
                        viewModel.userAddedLocations.clear()
                        viewModel.userAddedLocations.add(
                            locationInfo
                        )
                        returnResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }

            // single location returned from a child screen
            200 -> {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // keepLocationScreen is a nullable Boolean, so only an explicit false
                        // finishes the screen. If data is null the value is null, and null ==
                        // false is false, so the screen stays open.
                        val keepLocationScreen =
                            data?.getBooleanExtra(KEEP_LOCATION_SCREEN, false)
                        val location =
                            data?.getParcelableExtra<LocationInfo>(SELECTED_LOCATIONS)
                        viewModel.addLocationToSelectedList(
                            location,
                            isExcludingLocations
                        )
                        // The result intent carries only this one location under
                        // SELECTED_LOCATIONS.
                        val resultIntent = Intent()
                        resultIntent.putExtra(SELECTED_LOCATIONS, location)
                        if (keepLocationScreen == false) {
                            setResult(Activity.RESULT_OK, resultIntent)
                            finish()
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun launchMapViewActivity() {
        // Order: base launch, mark exclude as clicked, hide the pulse (which also clears the
        // first-run flag), log the tap, build the filters, then open the map.
        super.launchMapViewActivity()
        val viewModel = viewModel as LocationSearchViewModel
        viewModel.setExcludeLocClicked()
        hideShowPulseAnimation(false)
        viewModel.logMapCTAPressedEvent(
            propertySearchQueryModel,
            AnalyticsEventParam.ADD_LOCATIONS_SCREEN.value
        )

        // The filters use the query's area unit and the repository's default currency.
        val queries = viewModel.makeSearchQueryFilters(
            this,
            propertySearchQueryModel,
            viewModel.getAreaUnitForSearch(propertySearchQueryModel),
            viewModel.currencyRepository.defaultCurrencyUnit
        )

        MapPinLocationActivity.open(
            this,
            propertySearchQueryModel,
            selectedCity, // pass city location info here 
            queries,
            hasOtherLocationsSelected()
        )
    }

    /**
     * True only when a query model exists, the user has added at least one location, and the query
     * has no pinned map location.
     */
    fun hasOtherLocationsSelected(): Boolean {
        val viewModel = (viewModel as LocationSearchViewModel)
        return ((propertySearchQueryModel != null) && (viewModel.userAddedLocations.size > 0) && !propertySearchQueryModel.hasPinMapLocation()
                && viewModel.userAddedLocations.size > 0)
    }

    companion object {
        /**
         * Intent keys and a request code shared with callers; REQUEST_CODE_ADD_LOCATIONS is
         * compared with mRequestCode in returnResult.
         */
        const val KEEP_LOCATION_SCREEN = "keep_location_screen"
        const val LAT_LNG_UPDATE = "coordinates_update"
        const val REQUEST_CODE_ADD_LOCATIONS = 112
        const val SELECTED_LOCATIONS = "selected_locations"
    }
}
