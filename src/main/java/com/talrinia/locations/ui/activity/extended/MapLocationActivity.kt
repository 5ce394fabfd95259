/*
 * Shows a map centered on a location handed in by the caller, lets the user pan so the pin at the
 * map center lands on the right spot, and returns the chosen coordinates as an activity result.
 * The companion open methods pack the location, coordinate source and flags into the intent.
 * initializeViews reads them back and parses the starting pin, which onMapReady uses to animate
 * the camera. Every camera stop stores the map center as the pin. Done writes it into
 * selectedLocation, while back and skip return the launching intent as it stands.
 */
package com.talrinia.locations.ui.activity.extended

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding

import com.talrinia.common.base.BaseActivity
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.Logger
import com.talrinia.common.util.StringUtils
import com.talrinia.locations.R
import com.talrinia.locations.viewmodel.extended.MapLocationViewModelRevision2
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style

/**
 * Subclasses can be started in its place through the customClass argument of the first open
 * method.
 */
open class MapLocationActivity : BaseActivity<MapLocationViewModelRevision2, ViewDataBinding>(), OnMapReadyCallback {

    private var mapView: MapView? = null

    private var btnBack: ImageButton? = null

    var btnDone: TextView? = null

    var tvLocationTitle: TextView? = null

    var btnChangeLocation: TextView? = null

    var btnSkipLocation: TextView? = null

    var toolbar: Toolbar? = null


    /**
     * Starts as the coordinates parsed from the passed location and is then replaced by the camera
     * center at each stop. If it is still null when Done is tapped, latitude and longitude become
     * the string "null".
     */
    var currentPinPosition: LatLng? = null

    // The first camera idle event comes from the initial setup, not from the user moving the map
    private var isSetingUp = true

    /**
     * Holds one of the LatLongSourceEnum values and defaults to "location" when the intent carries
     * none.
     */
    var selectedCoordinatesSource: String? = null

    var selectedLocation: LocationInfo? = null

    /**
     * Read from LAT_LNG_UPDATE. It chooses the content type logged on confirm, and its negation is
     * returned as KEEP_LOCATION_SCREEN on back.
     */
    var isLatLngUpdate: Boolean = false

    /**
     * Read from the literal "is_edit_property" extra and only passed on to analytics calls.
     */
    private var mapOpenedFromEditProperty = false

    /**
     * The extra keys are shared with the caller, which reads the same keys from the returned
     * intent.
     */
    companion object {

        const val SELECTED_LOCATIONS = "selected_locations"

        const val SELECTED_COORDINATES_SOURCE = "selected_coordinates_source"

        const val LAT_LNG_UPDATE = "coordinates_update"

        const val KEEP_LOCATION_SCREEN = "keep_location_screen"

        /**
         * Starts for result with request code 200 and passes no coordinate source, so the screen
         * starts with the "location" source.
         */
        fun open(sourceActivity: Activity, selectedLocations: LocationInfo?, latLngUpdate: Boolean?, customClass: Class<*>?) {
            val activityClass = customClass ?: MapLocationActivity::class.java
            val intent = Intent(sourceActivity, activityClass)
            intent.putExtra(SELECTED_LOCATIONS, selectedLocations)
            intent.putExtra(LAT_LNG_UPDATE, latLngUpdate)
            sourceActivity.startActivityForResult(intent, 200)
        }

        /**
         * Also sends the coordinate source and the edit-property flag under the same literal key
         * that onCreate reads.
         */
        fun open(sourceActivity: Activity, selectedLocations: LocationInfo?, latLngUpdateSource: String?, latLngUpdate: Boolean?, isEditProperty: Boolean, customClass: Class<*>?) {
            val intent = Intent(sourceActivity, MapLocationActivity::class.java)
            intent.putExtra(SELECTED_LOCATIONS, selectedLocations)
            intent.putExtra(SELECTED_COORDINATES_SOURCE, latLngUpdateSource)
            intent.putExtra(LAT_LNG_UPDATE, latLngUpdate)
            intent.putExtra("is_edit_property", isEditProperty)
            sourceActivity.startActivityForResult(intent, 200)
        }


    }

    /**
     * The value strings are what selectedCoordinatesSource holds and what is returned to the
     * caller.
     */
    enum class LatLongSourceEnum(val value: String) {
        LAT_LNG_SOURCE_LOCATION("location"),
        LAT_LNG_SOURCE_MAP("map"),
        LAT_LNG_SOURCE_PLOT_FINDER("plotfinder")
    }

    override fun getViewModel(): Class<MapLocationViewModelRevision2> {
        return MapLocationViewModelRevision2::class.java
    }

    override fun getFirebaseScreenName(): String {
        return MapLocationActivity.javaClass.name
    }

    /**
     * Mapbox has to be initialized before a MapView is created, and the layout returned here
     * contains one.
     */
    override fun getLayoutRes(): Int {
        Mapbox.getInstance(this, Configuration.MAP_BOX_KEY)
        return R.layout.activity_map_location
    }

    /**
     * Returns RESULT_OK rather than a cancel, carrying the launch extras plus
     * KEEP_LOCATION_SCREEN, which is true unless this was a coordinates update.
     */
    override fun onBackPressed() {
        intent.putExtra(KEEP_LOCATION_SCREEN, !isLatLngUpdate)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * mapView.onCreate receives the saved state before getMapAsync, as MapView expects its
     * lifecycle calls to start with onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mapView = findViewById<MapView>(R.id.map_view)
        mapView?.onCreate(savedInstanceState)
        mapView?.getMapAsync(this)

        mapOpenedFromEditProperty = intent.getBooleanExtra("is_edit_property", false)

        viewModel.logOpenMap()
        initializeViews()
    }

    override fun onMapReady(mapboxMap: MapboxMap) {
        mapboxMap.setStyle(Style.Builder().fromUri("mapbox://styles/mapbox/streets-v11")) {
            mapboxMap.uiSettings.isRotateGesturesEnabled = true
            mapboxMap.uiSettings.isTiltGesturesEnabled = true
        }

        // Example: opened with source "plotfinder", the first stop keeps "plotfinder" and only
        // clears the setup flag. A later drag switches the source to "map". The pin is updated on
        // every stop, including the first.
        mapboxMap.addOnCameraIdleListener {
            if (!isSetingUp) {
                selectedCoordinatesSource = LatLongSourceEnum.LAT_LNG_SOURCE_MAP.value
            } else {
                isSetingUp = false
            }
            currentPinPosition = mapboxMap.cameraPosition.target

            // Logs an analytics event on each camera stop, with empty strings when no location was
            // passed.
            viewModel.logMapPinSetEvent(selectedLocation?.locationId ?: "", selectedLocation?.titleLang1 ?: "", mapOpenedFromEditProperty)
            Logger.d("MAP-Coordinates", "lat: ${selectedLocation?.latitude}  long:${selectedLocation?.longitude}")
        }

        // Without a passed location the camera is not moved, and the pin comes only from the
        // camera's own stop.
        selectedLocation?.let {
            moveCameraToPosition(mapboxMap, currentPinPosition)
        }

    }

    /**
     * Animates over 2000 ms to zoom 13 centered on the pin. A null pin leaves the camera
     * untouched.
     */
    private fun moveCameraToPosition(mapboxMap: MapboxMap, pinPosition: LatLng?) {

        if (pinPosition == null) return

        val cameraPosition = CameraPosition.Builder()
                .target(pinPosition)
                .zoom(13.0)
                .build()
        mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 2000)

    }

    /**
     * Each lifecycle callback below forwards to the MapView, which needs them to manage its
     * rendering and resources. onDestroy forwards before calling super.
     */
    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        mapView?.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        mapView?.onDestroy()
        super.onDestroy()
    }


    /**
     * Finishes without calling setResult, so unless a result was set earlier the caller receives
     * RESULT_CANCELED.
     */
    fun changeLocation(view: View) {
        finish()
    }

    /**
     * Returns the launch intent unchanged, so the caller gets back its original location, without
     * a new source or KEEP_LOCATION_SCREEN.
     */
    fun skipLocation(view: View) {
        viewModel.logMapPinSkipEvent()
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Unparsable strings become 0.0 in getLocationFromLocationInfo. For example, latitude "abc"
     * with longitude "74.3" yields (0.0, 74.3). The configured default is used only if
     * constructing LatLng throws, such as for an out-of-range latitude.
     */
    private fun getLatLangFromLocationInfo(location: LocationInfo): LatLng? {
        val location = getLocationFromLocationInfo(location)
        return try {
            LatLng(location.latitude, location.longitude)
        } catch (e: Exception) {
            Configuration.defaultLatLanForLocationMap
        }

    }

    /**
     * The provider name is only a label. The Location object serves as a holder for the two parsed
     * doubles.
     */
    private fun getLocationFromLocationInfo(location: LocationInfo): Location {
        val sourceLocation = Location("SourceLocation")
        sourceLocation.latitude = StringUtils.toDouble(location.latitude, 0.0)
        sourceLocation.longitude = StringUtils.toDouble(location.longitude, 0.0)
        return sourceLocation
    }

    private fun initializeViews() {
        toolbar = findViewById(R.id.toolbar)
        btnBack = findViewById(R.id.ib_back)
        btnDone = findViewById(R.id.tv_btn_done)
        tvLocationTitle = findViewById((R.id.tv_location_title))
        btnChangeLocation = findViewById(R.id.tv_btn_change)
        btnSkipLocation = findViewById(R.id.tv_btn_skip)

        setupToolbar()

        btnBack?.setOnClickListener {
            onBackPressed()
        }

        // The pin is copied into the location as strings before it is logged and returned. If no
        // location was passed, the result carries a null location but still includes the source.
        btnDone?.setOnClickListener {
            selectedLocation?.apply {
                latitude = currentPinPosition?.latitude.toString()
                longitude = currentPinPosition?.longitude.toString()
                viewModel.logMapPinConfirmEvent(this, viewModel.getContentTypeForPinConfirm(isLatLngUpdate), mapOpenedFromEditProperty)
            }
            intent.putExtra(SELECTED_LOCATIONS, selectedLocation)
            intent.putExtra(SELECTED_COORDINATES_SOURCE, selectedCoordinatesSource)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        // Reading the extras after the listeners are attached is harmless, since the listeners run
        // only on later clicks.
        selectedLocation = intent.getParcelableExtra(SELECTED_LOCATIONS)
        selectedCoordinatesSource = intent.getStringExtra(SELECTED_COORDINATES_SOURCE)
                ?: LatLongSourceEnum.LAT_LNG_SOURCE_LOCATION.value
        selectedLocation?.let { currentPinPosition = getLatLangFromLocationInfo(it) }
        isLatLngUpdate = intent.getBooleanExtra(LAT_LNG_UPDATE, false)

        // The title is picked in the language stored in the view model's preferences.
        tvLocationTitle?.text = selectedLocation?.getTitle(viewModel.preferenceHandler.language)
    }

    /**
     * Both the title and the up arrow are hidden, because navigation back goes through the ib_back
     * button.
     */
    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        }

    }


}
