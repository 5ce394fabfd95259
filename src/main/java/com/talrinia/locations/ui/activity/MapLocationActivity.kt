/*
 * Lets the user confirm a location by panning a Mapbox map so the pin sits at the camera centre,
 * then returns the result to the calling activity. The incoming LocationInfo and flags come from
 * the intent extras; onMapReady animates to the stored coordinates, and each camera stop records
 * the new centre in currentPinPosition. Done writes that centre back into the location and returns
 * it. Back, skip and change each finish the screen, and MapView is driven by forwarding every
 * activity lifecycle callback to it.
 */
package com.talrinia.locations.ui.activity

import android.app.Activity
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
import com.talrinia.locations.R
import com.talrinia.locations.viewmodel.MapLocationViewModel
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style
import java.math.BigDecimal

open class MapLocationActivity<VM : MapLocationViewModel> : BaseActivity<VM, ViewDataBinding>(), OnMapReadyCallback {
    companion object {
        const val SELECTED_LOCATIONS = "selected_locations"
        const val KEEP_LOCATION_SCREEN = "keep_location_screen"
        const val LAT_LNG_UPDATE = "coordinates_update"
    }

    private var mapView: MapView? = null
    var selectedLocation: LocationInfo? = null
    /**
     * Set from the "is_edit_property" intent extra and passed to each pin-confirm and pin-set
     * event.
     */
    private var mapOpenedFromEditProperty: Boolean = false
    /**
     * Seeded from the incoming location's coordinates, then replaced by the camera target each
     * time the map stops moving; Done saves this value, not the original coordinates.
     */
    var currentPinPosition: LatLng? = null

    var toolbar: Toolbar? = null
    private var btnBack: ImageButton? = null
    var btnDone: TextView? = null
    var tvLocationTitle: TextView? = null
    var btnChangeLocation: TextView? = null
    var btnSkipLocation: TextView? = null
    /**
     * True when the caller sent LAT_LNG_UPDATE; it picks the pin-confirm content type and decides
     * whether back asks the caller to keep its location screen.
     */
    var isLatLngUpdate = false

    override fun getViewModel(): Class<VM> {
        return MapLocationViewModel::class.java as Class<VM>
    }

    override fun getFirebaseScreenName(): String {
        return ""
    }

    override fun getLayoutRes(): Int {
        // Mapbox must be set up before the layout that holds the MapView is inflated, so it runs
        // here rather than after super.onCreate.
        Mapbox.getInstance(this, Configuration.MAP_BOX_KEY)
        return R.layout.activity_map_location
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mapView = findViewById(R.id.map_view)
        // The MapView has to get onCreate with the saved state before getMapAsync, or it cannot
        // restore itself or load the map.
        mapView?.onCreate(savedInstanceState)
        mapView?.getMapAsync(this)
        mapOpenedFromEditProperty = intent.getBooleanExtra("is_edit_property", false)
        initializeViews()
    }

    private fun initializeViews() {
        toolbar = findViewById(R.id.toolbar)
        btnBack = findViewById(R.id.ib_back)
        btnDone = findViewById(R.id.tv_btn_done)
        tvLocationTitle = findViewById(R.id.tv_location_title)
        btnChangeLocation = findViewById(R.id.tv_btn_change)
        btnSkipLocation = findViewById(R.id.tv_btn_skip)
        setupToolbar()

        btnBack?.setOnClickListener {
            onBackPressed()
        }
        btnDone?.setOnClickListener {
            selectedLocation?.let {
                // The pin coordinates are stored as strings in the LocationInfo, matching the
                // string fields that getLocationFromLocationInfo parses back with BigDecimal.
                it.latitude = currentPinPosition?.latitude.toString()
                it.longitude = currentPinPosition?.longitude.toString()
                viewModel.logMapPinConfirmEvent(
                    it,
                    viewModel.getContentTypeForPinConfirm(isLatLngUpdate),
                    mapOpenedFromEditProperty
                )
            }
            // The result reuses the launching intent, so the caller gets back its own extras plus
            // the updated location.
            intent.putExtra(SELECTED_LOCATIONS, selectedLocation)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        // The pin is seeded only when a location was passed; otherwise currentPinPosition stays
        // null until the first camera stop.
        selectedLocation = intent.getParcelableExtra(SELECTED_LOCATIONS)
        if (selectedLocation != null)
            currentPinPosition = getLatLangFromLocationInfo(selectedLocation!!)
        isLatLngUpdate = intent.getBooleanExtra(LAT_LNG_UPDATE, false)

        tvLocationTitle?.text = selectedLocation?.getTitle(viewModel.preferenceHandler.getLanguage())
    }

    /**
     * Any exception while building the LatLng falls back to the configured default map position.
     */
    private fun getLatLangFromLocationInfo(selectedLocation: LocationInfo): LatLng {
        val location = getLocationFromLocationInfo(selectedLocation)
        return try {
            LatLng(location.latitude, location.longitude)
        } catch (e: Exception) {
            Configuration.defaultLatLanForLocationMap
        }
    }

    private fun getLocationFromLocationInfo(locationModel: LocationInfo): Location {
        val targetLocation = Location("SourceLocation")
        try {
            // The string coordinates are parsed exactly with BigDecimal, for example "24.7136"
            // gives 24.7136. A parse failure is only logged, and the Location is returned with
            // whatever values were already set.
            targetLocation.latitude = BigDecimal(locationModel.latitude).toDouble()
            targetLocation.longitude = BigDecimal(locationModel.longitude).toDouble()
        } catch (e: Exception) {
            Logger.d("MapLocationActivity", e.toString())
        }

        return targetLocation
    }

    override fun onMapReady(mapboxMap: MapboxMap) {
        mapboxMap.setStyle(
            Style.Builder().fromUri("mapbox://styles/mapbox/streets-v11")
        ) { _ ->
            mapboxMap.uiSettings.setAttributionEnabled(true)
            mapboxMap.uiSettings.setScrollGesturesEnabled(true)
        }

        // Runs after every pan or zoom settles, so the pin always follows the map centre and a
        // pin-set event is logged for each stop.
        mapboxMap.addOnCameraIdleListener {
            currentPinPosition = mapboxMap.cameraPosition.target
            viewModel.logMapPinSetEvent(
                selectedLocation?.locationId ?: "", selectedLocation?.titleLang1 ?: "",
                mapOpenedFromEditProperty
            )
            val lat = selectedLocation?.latitude
            Logger.d("MAP-Coordinates", "lat: $lat  long:${selectedLocation?.longitude}")
        }
        // Without an incoming location, the camera stays at the style's default view.
        if (selectedLocation != null) {
            moveCameraToPosition(mapboxMap, currentPinPosition)
        }

    }


    /**
     * Animates over 2000 ms to the target at DEFAULT_ZOOM_LEVEL, and does nothing when the target
     * is null.
     */
    private fun moveCameraToPosition(
        mapboxMap: MapboxMap,
        lng: LatLng?
    ) {
        if (lng != null)
            mapboxMap.animateCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition.Builder().target(lng).zoom(
                        MapLocationActivityKt.DEFAULT_ZOOM_LEVEL.toDouble()
                    ).build()
                )
                , 2000
            )
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView?.onStop()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // The MapView is destroyed before super.onDestroy, releasing map resources while the
        // activity is still intact.
        mapView?.onDestroy()
        super.onDestroy()
    }

    /**
     * Returns RESULT_OK with KEEP_LOCATION_SCREEN set to the inverse of isLatLngUpdate, so a
     * screen opened for a coordinate update tells the caller false.
     */
    override fun onBackPressed() {
        intent.putExtra(KEEP_LOCATION_SCREEN, !isLatLngUpdate)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Returns RESULT_OK with the launching intent unchanged, so no location is sent back.
     */
    fun skipLocation(view: View) {
        viewModel.logMapPinSkipEvent()
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Finishes without setting a result, so the caller sees the default result.
     */
    fun changeLocation(view: View) {
        finish()
    }

}
