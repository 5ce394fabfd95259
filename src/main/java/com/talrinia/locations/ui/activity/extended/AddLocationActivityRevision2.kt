/*
 * An Add Location screen that picks its close behaviour from a remote config flag and hides the
 * done button and bottom bar when the view model reports map location selection. It also shows a
 * pulse animation only while the view model says the map listing is on its first run. On create it
 * reads intent extras, and for a coordinate update with a selected location it starts the map
 * location activity at once with the first one. Results from that activity (request code 200) or
 * from request code 100 update the view model's selected locations and are passed back to the
 * caller. The shown analytics hooks are overridden with empty bodies and no super call, so those
 * events are not logged here.
 */
package com.talrinia.locations.ui.activity.extended

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.Logger
import com.talrinia.common.util.Utils
import com.talrinia.locations.R
import com.talrinia.locations.ui.activity.AddLocationActivity
import com.talrinia.locations.viewmodel.extended.AddLocationViewModelRevision2

/**
 * Add Location Activity Revision2 screen.
 *
 * An extended version of the Add Location screen.
 */
open class AddLocationActivityRevision2 : AddLocationActivity<AddLocationViewModelRevision2>() {
    /**
     * With the remote flag on, it logs the close, clears typed text and hides the search icon in
     * chip view, hides the keyboard and finishes with the shared-element transition. With the flag
     * off, the base close runs instead.
     */
    override fun onClose() {
        val isHomeScreenRevised = viewModel.firebaseRemoteConfig().getBoolean("is_home_screen_variant_2")
        if(isHomeScreenRevised) {
            viewModel.logLocationSearchClose(isFromOnboarding)
            if(isChipView) {
                etTypeLocation.text?.clear()
                icSearchRev1.visibility = View.GONE
            }

            Utils.hideSoftKeyboard(this)
            supportFinishAfterTransition()
        }else{
            super.onClose()
        }
    }

    /**
     * Assigned only when the boolean resource is true, so reading it in any other case throws
     * UninitializedPropertyAccessException.
     */
    lateinit var toolbarCancelButton : ImageButton
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val r: Resources? = resources
        // The boolean resource decides whether the toolbar cancel button shows the close icon.
        if(r != null && r.getBoolean(R.bool.use_close_for_add_locations)) {
            toolbarCancelButton = findViewById<View>(R.id.cancel_ib_tb) as ImageButton
            toolbarCancelButton.setImageResource(R.drawable.ic_close_add_location)
        }
        intent?.let {
            viewModel.setMapLocationSelection(it.getBooleanExtra("has_map_location_selection", false))
            isLatLongUpdate = it.getBooleanExtra(LAT_LNG_UPDATE, false)
            if(isLatLongUpdate) {
                val selectedLocations = it.getParcelableArrayListExtra<LocationInfo>(SELECTED_LOCATIONS)
                // Only the first selected location is used, and a missing or empty list skips the
                // launch.
                if (selectedLocations != null && selectedLocations.size > 0) {
                    viewModel.startMapLocationActivity(this, selectedLocationInfo = selectedLocations[0],
                        locationIds = intent.getStringExtra("selected_coordinates_source"), isSearchCleared = true, isEditing = isFromEditProperty)
                }
            }
        }
        // Runs after setMapLocationSelection so that hasMapLocationSelection reflects the intent
        // extra.
        hideShowActionButtons()
        initPulseAnimationView()
    }

    override fun logOpenScreenEvent() {

    }

    override fun logResetLocationEvent() {

    }

    override fun logExcludeLocationsClickEvent() {

    }

    override fun logLocationAddedEvent(location: LocationInfo, interactedFrom: String, contentType: String) {
    }

    override fun logClearLocationEventRev1(locNames: String, isClearing: Boolean) {

    }

    override fun firebaseRemoveChipEvent(isRemoved: Boolean) {
      //Do nothing
    }

    /**
     * Nullable, so the safe calls in hideShowPulseAnimation do nothing if the layout has no lottie
     * view.
     */
    var pulseAnimationView : LottieAnimationView? = null

    val SELECTED_LOCATION = "selected_location"

    override fun logLocationEvent(eventName: String?) {

    }

    var isLatLongUpdate = false

    private fun hideShowActionButtons() {
        val doneButton = findViewById<TextView>(R.id.done_tv)
        val bottomBarGroup = findViewById<RelativeLayout>(R.id.bottom_bar)
        if(doneButton != null && bottomBarGroup != null) {
            if(viewModel.hasMapLocationSelection()) {
                doneButton.visibility = View.GONE
                bottomBarGroup.visibility = View.GONE
            } else {
                doneButton.visibility = View.VISIBLE
                bottomBarGroup.visibility = View.VISIBLE
            }
        }
    }

    private fun hideShowPulseAnimation(show:Boolean) {

        if(show) {
            this.pulseAnimationView?.playAnimation()
            this.pulseAnimationView?.visibility = View.VISIBLE
        } else {
            this.pulseAnimationView?.cancelAnimation()
            this.pulseAnimationView?.visibility = View.GONE
            // Any hide clears the view model's first-run flag, including the hide done at startup
            // when the flag was already false.
            this.viewModel.setMapListingFirstRun(false)
        }

    }
    private fun initPulseAnimationView() {
        pulseAnimationView = findViewById(R.id.lottie_pulse_animation)
        hideShowPulseAnimation(viewModel.isMapListingFirstRun())
    }
    /**
     * Launches the map view activity.
     */
    override fun launchMapViewActivity() {
       super.launchMapViewActivity()
        viewModel.setExcludeLocClicked()
        // Opening the map view always stops and hides the pulse.
        hideShowPulseAnimation(false)
    }

    override fun openFilterSearchActivity(propertySearchQueryModel: PropertySearchQueryModel) { }

    override fun onResume() {
        super.onResume()
        // Slide transitions are reapplied on every resume and pause, not only on launch and exit.
        openingTransition()
    }

    override fun onPause() {
        super.onPause()
        exitTransition()
    }

    open fun openingTransition() {
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    open fun exitTransition() {
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    open fun logLocationAddedEvent() {

    }

    override fun returnResult(resultCode: Int) {
        super.returnResult(resultCode)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when(requestCode) {
            MAP_LOCATION_ACTIVITY -> {
                if(resultCode == RESULT_OK) {
                    var locationInfo:LocationInfo? = null
                    var selectedLocationSource:String? = null
                    try {
                        // The value is null when data is null, and null == false is false, so the
                        // screen then stays open.
                        val keepLocationScreen = data?.getBooleanExtra(KEEP_LOCATION_SCREEN, false)
                        locationInfo = data?.getParcelableExtra(SELECTED_LOCATIONS)
                        selectedLocationSource = data?.getStringExtra("selected_coordinates_source")

                        Logger.d("DEBUG_LOCATION", locationInfo.toString())

                        // The location is added as an exclusion or an inclusion, depending on
                        // isExcludingLocations.
                        viewModel.addLocationToSelectedList(locationInfo, isExcludingLocations)

                        val i = Intent()
                        i.putExtra("selected_coordinates_source", selectedLocationSource)
                        i.putExtra(SELECTED_LOCATIONS, locationInfo)

                        // Only an explicit false extra sets RESULT_OK with the location and source
                        // and finishes.
                        if(keepLocationScreen == false) {
                            setResult(RESULT_OK, i)
                            finish()
                        }
                    }catch (e: Exception) {
                        e.printStackTrace()
                        return
                    }
                }
            }

            // The pin location from "map_pin_location" replaces every user-added location, and the
            // chip layout is cleared. For example, three chips become one entry, which is null if
            // data was null, before returnResult and finish.
            100 -> {
                if(resultCode == RESULT_OK) {
                    var locationInfo:LocationInfo? = null
                    if(data != null) {
                        locationInfo = data.getParcelableExtra("map_pin_location")
                    }
                    if(viewModel.userAddedLocations != null) {
                        flowLayout?.removeAllViews()
                        viewModel.userAddedLocations.clear()
                        viewModel.userAddedLocations.add(locationInfo)
                        returnResult(RESULT_OK)
                        finish()
                    }
                }
            }
        }

    }

    fun hasOtherLocationsSelected(): Boolean {
        // True only when a query model exists, at least one location was added and the query has
        // no pin map location.
        return propertySearchQueryModel != null && viewModel.userAddedLocations.size > 0 && !propertySearchQueryModel.hasPinMapLocation() && viewModel.userAddedLocations.size > 0
    }

    companion object {
        const val MAP_LOCATION_ACTIVITY = 200
        const val LAT_LNG_UPDATE = "coordinates_update"
        const val KEEP_LOCATION_SCREEN = "keep_location_screen"
        const val SELECTED_LOCATIONS = "selected_locations"
    }
    /**
     * Supplies the base class with this activity class and its view model class.
     */
    override fun getAddLocationClassName(): Class<AddLocationActivityRevision2> {
        return AddLocationActivityRevision2::class.java
    }

    override fun getViewModel(): Class<AddLocationViewModelRevision2> {
        return AddLocationViewModelRevision2::class.java
    }

    override fun logSearchLocationEvent() {

    }

}
