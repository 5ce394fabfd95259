/*
 * Shows a Mapbox map for a location, either as a fixed marker or, in draggable mode, as a spot
 * chosen by panning the camera, and hands the chosen coordinates back to the caller. open packs
 * the geography, title, marker text, snippet and draggable flag into an intent started for result
 * with REQUEST_CODE. onCreate reads them back and loads a style; once the style is ready it either
 * installs the move listener or adds a marker. Every camera move end rewrites geography, and
 * onDone returns it. The map view's lifecycle methods are forwarded from the matching activity
 * callbacks.
 */
package com.talrinia.common.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.Geography
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.Logger
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.annotations.IconFactory
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import dagger.android.support.DaggerAppCompatActivity
import app.databinding.MapBinding
import app.res.BooleanIds
import app.res.ColorRes
import app.res.DrawableRes
import app.res.LayoutIds
import app.res.ResourceIds

class MapBoxActivity : DaggerAppCompatActivity() {
    private var mapboxMap: MapboxMap? = null

    /**
     * Becomes true on the first finished camera move and is returned to the caller by onDone.
     */
    var isLocationPinMoved = false
    private var isDraggable = false
    lateinit var binding: MapBinding
    /**
     * Starts from the intent's location and is created empty if none was passed. After each drag
     * its lat and lng are overwritten with the camera target.
     */
    var geography: Geography? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Mapbox must be initialised with the access token before the layout holding the map view
        // is inflated.
        Mapbox.getInstance(this, Configuration.MAP_BOX_KEY)
        binding = DataBindingUtil.setContentView(this, LayoutIds.activityMaps)

        updateStatusBarColor()

        val title = intent.getStringExtra(TITLE)
        isDraggable = intent.getBooleanExtra(KEY_IS_DRAGGABLE, false)
        geography = intent.getParcelableExtra("Geography")

        binding.subtitle.text = title

        // The title row is shown only when the passed title equals the mapTitle string; a null or
        // different title hides it.
        binding.title.visibility =
            if (title != resources.getString(ResourceIds.mapTitle))
                View.GONE
            else
                View.VISIBLE

        setupToolbar()

        // The map view needs onCreate with the saved state before getMapAsync and the later
        // lifecycle forwarding.
        binding.map.onCreate(savedInstanceState)

        // Both branches behave the same once the style loads; only the style source differs,
        // chosen by a boolean resource.
        if (resources.getBoolean(BooleanIds.useCustomMapStyle)) {
            binding.map.getMapAsync { map ->
                map.setStyle(Style.Builder().fromUri("asset://bayut_map_style.json")) {
                    mapboxMap = map
                    if (isDraggable) {
                        setupDraggable(map)
                        // In draggable mode the camera is centred on any passed location and no
                        // marker is added.
                        geography?.let { location -> animateCamera(map, location.lat, location.lng, ZOOM_LEVEL) }
                    } else {
                        geography?.let { location -> addMarker(map, ZOOM_LEVEL, location.lat, location.lng) }
                    }
                }
            }
        } else {
            binding.map.getMapAsync { map ->
                map.setStyle("mapbox://styles/mapbox/streets-v11") {
                    mapboxMap = map
                    if (isDraggable) {
                        setupDraggable(map)
                        geography?.let { location ->
                            animateCamera(map, location.lat, location.lng, ZOOM_LEVEL)
                        }
                    } else {
                        geography?.let { location -> addMarker(map, ZOOM_LEVEL, location.lat, location.lng) }
                    }
                }
            }
        }
    }

    private fun addMarker(mapboxMap: MapboxMap, zoom: Float, lat: Double, lng: Double) {
        var icon = IconFactory.getInstance(this@MapBoxActivity)
            .fromResource(DrawableRes.mapMarker)

        // Any exception while adding the marker is logged and also skips the camera move.
        try {
            mapboxMap.addMarker(
                MarkerOptions()
                    .position(LatLng(lat, lng))
                    .icon(icon)
                    .title(intent.getStringExtra(MARKER_TEXT))
                    .snippet(intent.getStringExtra(MARKER_SNIPPET))
            )

            animateCamera(mapboxMap, lat, lng, zoom)
        } catch (e: Exception) {
            Logger.d("MapBox", "location not found " + e.message)
        }
    }

    private fun animateCamera(mapboxMap: MapboxMap, lat: Double, lng: Double, zoom: Float) {
        // Animates over 1000 ms to the target at the given zoom, which callers pass as 15.
        mapboxMap.animateCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition.Builder()
                    .target(LatLng(lat, lng))
                    .zoom(zoom.toDouble())
                    .build()
            ), 1000
        )
    }

    private fun setupDraggable(mapboxMap: MapboxMap) {
        // The image view is made visible only in draggable mode.
        binding.image.visibility = View.VISIBLE

        mapboxMap.addOnMoveListener(object : MapboxMap.OnMoveListener {
            override fun onMoveBegin(detector: com.mapbox.android.gestures.MoveGestureDetector) {

            }

            override fun onMove(detector: com.mapbox.android.gestures.MoveGestureDetector) {

            }

            override fun onMoveEnd(detector: com.mapbox.android.gestures.MoveGestureDetector) {
                if (geography == null) {
                    geography = Geography()
                }

                // If the camera target is null, the coordinates stay unchanged but the moved flag
                // is still set.
                if (mapboxMap.cameraPosition.target != null) {
                    geography?.lat=mapboxMap.cameraPosition.target!!.latitude
                    geography?.lng=mapboxMap.cameraPosition.target!!.longitude
                }

                isLocationPinMoved = true
            }
        })
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(false)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
    }

    fun onClose(view: View) {
        // Takes the same path as the up button: onSupportNavigateUp runs onBackPressed, so no
        // result is set and the caller sees RESULT_CANCELED.
        onSupportNavigateUp()
    }

    fun onDone(view: View) {
        val intent = Intent()
        // Without a passed geography or a drag there is no location, so the screen closes as cancelled.
        val geo = geography
        if (geo == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        // The caller reads these three extra keys. When no drag happened, the coordinates come
        // from the passed location.
        intent.putExtra("latitude", geo.lat)
        intent.putExtra("longitude", geo.lng)
        intent.putExtra("KEY_LOCATION_PIN_MOVED", isLocationPinMoved)

        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    public override fun onStart() {
        super.onStart()
        binding.map.onStart()
    }

    public override fun onResume() {
        super.onResume()
        binding.map.onResume()
    }

    public override fun onPause() {
        super.onPause()
        binding.map.onPause()
    }

    public override fun onStop() {
        super.onStop()
        binding.map.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.map.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.map.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.map.onSaveInstanceState(outState)
    }

    companion object {
        /**
         * Passed to startActivityForResult in open, so the caller's onActivityResult must match on
         * 2000.
         */
        const val REQUEST_CODE = 2000

        private const val TITLE = "title"
        private const val ZOOM_LEVEL = 15f
        private const val KEY_IS_DRAGGABLE = "isDraggable"
        private const val MARKER_TEXT = "markerText"
        private const val MARKER_SNIPPET = "markerSnippet"

        @JvmStatic
        fun open(
            activity: Activity,
            geography: Geography?,
            title: String?,
            isDraggable: Boolean,
            markerText: String?,
            markerSnippet: String?
        ) {
            val intent = Intent(activity, MapBoxActivity::class.java)
            // The "Geography" key must stay the same as the one read in onCreate.
            intent.putExtra("Geography",geography)
            intent.putExtra(TITLE, title)
            intent.putExtra(MARKER_TEXT, markerText)
            intent.putExtra(MARKER_SNIPPET, markerSnippet)
            intent.putExtra(KEY_IS_DRAGGABLE, isDraggable)
            activity.startActivityForResult(intent,REQUEST_CODE)
        }
    }

    fun getStatusBarBgColor(): Int {
        // Returns a colour resource id, not a colour value. The light id is chosen only when the
        // isStatusBarLightEnabled boolean is set.
        return if (resources != null && resources.getBoolean(BooleanIds.isStatusBarLightEnabled)) {
            ColorRes.statusBarLightColor
        } else {
            ColorRes.statusBarDefaultColor
        }
    }

    fun isStatusBarContentLight(bgColor: Int): Boolean {
        // Given getStatusBarBgColor's result, this is true exactly when the light-status-bar
        // boolean is set.
        return resources != null && resources.getBoolean(BooleanIds.isStatusBarLightEnabled) && bgColor == ColorRes.statusBarLightColor
    }

    fun updateStatusBarColor() {
        // A resource id of zero or below skips all status bar changes.
        if (getStatusBarBgColor() <= 0) {
            return
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(getStatusBarBgColor())
        if (isStatusBarContentLight(getStatusBarBgColor())) {
            // Setting the flag replaces every other systemUiVisibility flag, while the else branch
            // clears only the light-status-bar bit.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    fun getFirebaseScreenName(): String? {
        return PageNamesEnum.PAGE_MAP.value
    }

    override fun onSupportNavigateUp(): Boolean {
        // super.onBackPressed finishes the activity before the parent's up-navigation result is
        // returned.
        super.onBackPressed()
        return super.onSupportNavigateUp()
    }
}
