/*
 * Extends the library's location search screen with app-specific launch handling, result handling,
 * a first-run pulse animation and analytics routing. On create, intent flags set whether map
 * selection is on and may send the first preselected location straight into coordinate editing.
 * Button visibility and the pulse are set up after that. onActivityResult handles two request
 * codes: 200 adds one picked location and may finish with it, and 100 replaces all user-added
 * locations with a single map pin. Each inherited logging hook goes to the search view model when
 * the screen serves transactions, and to the app-wide MainViewModel otherwise.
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
import app.locations.di.LocationSearchViewModel
import com.airbnb.lottie.LottieAnimationView
import com.bayut.bayuteg.R
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.views.activities.MapPinLocationActivity
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.LocationInfo

class AddLocationActivityRevision1 :
    com.talrinia.locations.ui.activity.AddLocationActivityRevision1<LocationSearchViewModel>() {

    /**
     * lateinit, assigned in onCreate after super.onCreate; reading it earlier throws.
     */
    lateinit var toolbarCancelButton: ImageButton
    /**
     * Set from the "coordinates_update" extra; true makes onCreate open coordinate editing at
     * once.
     */
    var isLatLongUpdate = false
    /**
     * Nullable, and every use is safe-called, so a layout without the pulse view simply skips the
     * animation.
     */
    var pulseAnimationView: LottieAnimationView? = null
    private val appBaseViewModel by viewModels<MainViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbarCancelButton = findViewById(com.talrinia.pm.R.id.cancel_ib_tb)
        toolbarCancelButton.setImageResource(com.talrinia.pm.R.drawable.ic_close_add_location)

        // Launch flags are applied before hideShowActionButtons, which reads
        // hasMapLocationSelection and so needs the flag set first.
        intent?.let {
            viewModel.setMapLocationSelection(it.getBooleanExtra("has_map_location_selection", false))
            isLatLongUpdate = it.getBooleanExtra("coordinates_update", false)
            // Only the first entry of "selected_locations" is used; a missing or empty list skips
            // coordinate editing and leaves the search screen showing.
            if (isLatLongUpdate) {
                intent?.getParcelableArrayListExtra<LocationInfo>("selected_locations")?.let { list ->
                    if (list.isNotEmpty()) {
                        list[0].also {
                            viewModel.startMapLocationActivity(
                                this, it, intent.getStringExtra("selected_coordinates_source"), true, isFromEditProperty
                            )
                        }
                    }
                }
            }
        }

        hideShowActionButtons()
        initPulseAnimationView()
    }

    override fun updateHint() {
        // etTypeLocation is nullable, so a missing field makes this a no-op; transactions flows
        // get their own hint text.
        etTypeLocation?.hint = if (viewModel.isFromTransactions()) {
            getString(R.string.lbl_hint_transactions_locations)
        } else {
            getString(com.talrinia.pm.R.string.location_lbl_search_location_rev_1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Nullable on purpose: with no result data it stays null and the screen stays open, while
        // data lacking the extra gives false and the screen finishes.
        var autoRedirectOnMainListing: Boolean? = null
        when (requestCode) {
            200 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Any exception while reading or adding is printed and swallowed, leaving the
                    // screen open without a result.
                    try {
                        autoRedirectOnMainListing = data?.getBooleanExtra(KEEP_LOCATION_SCREEN, false)
                        val selectedLocation = data?.getParcelableExtra<LocationInfo>("selected_locations")
                        viewModel.addLocationToSelectedList(selectedLocation, isExcludingLocations)
                        val intent = Intent()
                        intent.putExtra("selected_locations", selectedLocation)

                        // Example: extra true keeps the user here to add more locations; extra
                        // false returns this one location to the caller and closes.
                        if (autoRedirectOnMainListing == false) {
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            100 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val mapPinLocation: LocationInfo? = data?.getParcelableExtra("map_pin_location")
                    // Clearing before adding makes the map pin the only user-added location; the
                    // chips in flowLayout are removed so they match the emptied list.
                    if (viewModel.userAddedLocations != null) {
                        flowLayout?.removeAllViews()
                        viewModel.userAddedLocations.clear()
                        viewModel.userAddedLocations.add(mapPinLocation)
                        returnResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Tells the base class which concrete activity and view model classes to use.
     */
    override fun getAddLocationClassName(): Class<AddLocationActivityRevision1> {
        return AddLocationActivityRevision1::class.java
    }

    override fun getViewModel(): Class<LocationSearchViewModel> {
        return LocationSearchViewModel::class.java
    }

    /**
     * False when propertySearchQueryModel is null; otherwise true only when user-added locations
     * exist and the query holds no pinned map location.
     */
    private fun hasOtherLocationsSelected(): Boolean {
        return propertySearchQueryModel?.let {
            viewModel.userAddedLocations.isNotEmpty() && !it.hasPinMapLocation() && viewModel.userAddedLocations.isNotEmpty()
        } ?: false
    }

    /**
     * Both views must be found; if either is missing, neither visibility changes.
     */
    private fun hideShowActionButtons() {
        findViewById<TextView>(R.id.done_tv)?.let { doneView ->
            findViewById<RelativeLayout>(com.talrinia.pm.R.id.bottom_bar)?.let { bottomBar ->
                if (viewModel.hasMapLocationSelection()) {
                    doneView.visibility = View.GONE
                    bottomBar.visibility = View.GONE
                } else {
                    doneView.visibility = View.VISIBLE
                    bottomBar.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Hiding also clears the view model's first-run flag, so the pulse shows only until it is
     * first dismissed.
     */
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

    private fun initPulseAnimationView() {
        pulseAnimationView = findViewById(com.talrinia.pm.R.id.lottie_pulse_animation)
        // Visibility follows the first-run flag, e.g. true on a first visit plays the animation.
        hideShowPulseAnimation(viewModel.isMapListingFirstRun())
    }

    override fun logOpenScreenEvent() {
        appBaseViewModel.pushEvent(FcmEventsEnums.EVENT_OPEN_SCREEN, PageNamesEnum.PAGE_LOCATION_SUGGESTION, propertySearchQueryModel, null)
        // The page-view bundle carries isFromOnboarding only when it is true; otherwise it is sent
        // empty.
        Bundle().let {
            if (isFromOnboarding) {
                it.putBoolean("isFromOnboarding", isFromOnboarding)
            }
            appBaseViewModel.pushEvent(FcmEventsEnums.EVENT_PAGE_VIEW, PageNamesEnum.PAGE_LOCATION_SUGGESTION, propertySearchQueryModel, null, it)
        }
    }

    override fun logSearchLocationEvent() {
        appBaseViewModel.logSearchLocationEvent()
    }

    override fun logLocationAddedEvent(location: LocationInfo, interactedFrom: String, contentType: String) {
        appBaseViewModel.logLocationAddedEventEnum(location, interactedFrom, contentType)
    }

    override fun logExcludeLocationsClickEvent() {
        appBaseViewModel.logExcludeLocationsClickEvent()
    }

    /**
     * Same routing as the other hooks: transactions flows log via the search view model, all
     * others via MainViewModel.
     */
    override fun logClearLocationEventRev1(locNames: String, isAll: Boolean) {
        if (viewModel.isFromTransactions()) {
            viewModel.logClearLocationEventTransactions(locNames)
        } else {
            appBaseViewModel.logClearLocationEventRev1(locNames, isAll)
        }
    }

    /**
     * For transactions the exclusion flag is not passed on; the app-wide event receives it with a
     * null second argument.
     */
    override fun firebaseRemoveChipEvent(isExcludingLocation: Boolean) {
        if (viewModel.isFromTransactions()) {
            viewModel.logDismissLocationEventTransactions()
        } else {
            appBaseViewModel.logDismissLocationEventRev1(isExcludingLocation, null)
        }
    }

    override fun logResetLocationEvent() {
        if (viewModel.isFromTransactions()) {
            viewModel.logResetLocationEventTransactions()
        } else {
            appBaseViewModel.logResetLocationEventRev1(isFromOnboarding)
        }
    }

    /**
     * Order matters: the exclude-click state is marked and the pulse hidden (clearing first-run)
     * before the map opens, so returning from the map shows no pulse.
     */
    override fun launchMapViewActivity() {
        super.launchMapViewActivity()

        viewModel.setExcludeLocClicked()
        hideShowPulseAnimation(false)
        viewModel.logMapCTAPressedEvent(propertySearchQueryModel, AnalyticsEventParam.ADD_LOCATIONS_SCREEN.value)

        // The map receives filters built from the current query, its area unit and the default
        // currency, plus whether other locations are already chosen.
        MapPinLocationActivity.open(
            this, propertySearchQueryModel, selectedCity,
            viewModel.makeSearchQueryFilters(
                this, propertySearchQueryModel,
                viewModel.getAreaUnitForSearch(propertySearchQueryModel),
                viewModel.currencyRepository.defaultCurrencyUnit
            ), hasOtherLocationsSelected()
        )
    }

    companion object {
        /**
         * Result extra read for request code 200 to decide whether this screen stays open.
         */
        const val KEEP_LOCATION_SCREEN = "keep_location_screen"
        const val REQUEST_CODE_ADD_LOCATIONS = 112
    }
}
