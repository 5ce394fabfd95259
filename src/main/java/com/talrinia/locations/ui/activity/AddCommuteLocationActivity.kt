/*
 * Lets the user pick a commute location, either by typing an address and choosing a search result
 * or by panning a map under a fixed marker, and returns the choice to the caller as an activity
 * result. onCreate reads from the intent which location (A or B) is being chosen, then initUi
 * wires the views. Typing calls fetchCommuteLocations, and the results come back through the view
 * model's commuteLocations LiveData into the adapter. The map path keeps latitude and longitude
 * equal to the camera centre and, on confirm, asks the view model for a reverse lookup. Both paths
 * end in navigateBack, and API failures arrive through onObserve.
 */
package com.talrinia.locations.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.model.CommuteLocationInfo
import com.talrinia.common.util.AppAlerts
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.Utils
import com.talrinia.locations.R
import com.talrinia.locations.model.CommuteLocationEnum
import com.talrinia.locations.ui.adapter.AddCommuteLocationAdapter
import com.talrinia.locations.viewmodel.AddCommuteLocationViewModel
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.android.gestures.MoveGestureDetector

/**
 * Declared open and generic over VM, and it is also the adapter's click listener, so a tapped
 * search row goes straight to onCommuteLocationClick.
 */
open class AddCommuteLocationActivity<VM : AddCommuteLocationViewModel> : BaseActivity<VM, ViewDataBinding>(), AddCommuteLocationAdapter.CommuteLocationClickListener {
    private var flRootLayout: FrameLayout? = null
    private var ivClose: ImageView? = null
    private var tvCommuteLocationTitle: TextView? = null
    private var etCommuteAddress: EditText? = null
    private var tvClear: View? = null
    private var llCommuteInfoContainer: LinearLayout? = null
    private var ivOpenMap: ImageView? = null
    private var rvCommuteLocations: RecyclerView? = null

    private var llCommuteSearchNoResultError: LinearLayout? = null
    private var tvDismissError: TextView? = null

    /**
     * Overlay that holds the map; it is slid in and out over the search UI rather than opened as a
     * separate screen.
     */
    private var clMapContainer: ConstraintLayout? = null
    private var mapView: MapView? = null
    /**
     * Assigned only after the map style has finished loading, so it stays null until then.
     */
    private var mapboxMap: MapboxMap? = null
    private var ivMapMarker: ImageView? = null
    private var tvConfirmMapLocation: TextView? = null
    private var tvMapHeading: TextView? = null
    private var ivCloseMap: ImageView? = null
    /**
     * Shown when a map location is confirmed and hidden again when the view model reports an API
     * failure.
     */
    private var loader: View? = null

    private var commuteLocationAdapter: AddCommuteLocationAdapter? = null

    /**
     * Set in onCreate from the intent; initUi, the logging calls and both marker methods read it,
     * so it must be set before any of them run.
     */
    private lateinit var locationTitleEnum: CommuteLocationEnum
    /**
     * Starting values only: onCreate replaces both with the configured map centre, and the camera
     * listeners then keep them equal to the current map centre.
     */
    private var latitude = 25.2048
    private var longitude = 55.2708

    override fun getLayoutRes(): Int {
        try {
            // Mapbox is initialised here, before the layout id is handed back; any exception is
            // swallowed and the layout id is still returned.
            Mapbox.getInstance(this, Configuration.MAP_BOX_KEY)
        } catch (e: java.lang.Exception) {
            // Initialisation errors are ignored
        }
        return R.layout.activity_add_commute_location
    }

    protected fun initUi() {
        flRootLayout = findViewById(R.id.fl_root_layout)

        ivClose = findViewById(R.id.iv_close)
        ivClose?.setOnClickListener { v: View? ->
            viewModel.logCommuteLocationCloseEvent()
            finish()
        }
        tvCommuteLocationTitle = findViewById(R.id.tv_commute_location_title)
        // Title text, text colour and background tint all come from the enum, so A and B are
        // styled differently.
        tvCommuteLocationTitle?.setText(locationTitleEnum.getTitle())
        tvCommuteLocationTitle?.setTextColor(ContextCompat.getColor(this, locationTitleEnum.getTextColor()))
        tvCommuteLocationTitle?.setBackgroundTintList(ContextCompat.getColorStateList(this, locationTitleEnum.getBgColor()))

        etCommuteAddress = findViewById(R.id.et_commute_address)
        // The 250 ms delay posts the focus and keyboard request through the view's message queue
        // instead of running it during setup.
        etCommuteAddress?.postDelayed({
            etCommuteAddress?.requestFocus()
            Utils.showSoftKeyboard(this, etCommuteAddress)
        }, 250)
        etCommuteAddress?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Visibility of the clear button uses the raw length, so a single space shows the
                // button even though no search runs.
                if (editable == null || editable.length == 0) {
                    tvClear?.setVisibility(View.GONE)
                } else {
                    tvClear?.setVisibility(View.VISIBLE)
                }

                // Search only once the trimmed query has at least three characters
                if (editable == null || editable.length == 0 ||
                    editable.trim().length < 3) {
                    // For example "  ab " trims to two characters, so the hint container returns,
                    // saved results are cleared and the list is emptied.
                    llCommuteInfoContainer?.setVisibility(View.VISIBLE)
                    rvCommuteLocations?.setVisibility(View.GONE)
                    viewModel?.clearSavedResults()
                    commuteLocationAdapter?.updateItems(ArrayList())
                } else {
                    llCommuteInfoContainer?.setVisibility(View.GONE)
                    rvCommuteLocations?.setVisibility(View.VISIBLE)
                    // The untrimmed text is sent; only the length check uses the trimmed form.
                    fetchCommuteLocations(editable.toString())
                }
            }
        })
        tvClear = findViewById(R.id.tv_clear)
        // Clearing the text fires the watcher above, which hides this button and resets the
        // results.
        tvClear?.setOnClickListener { v: View? ->
            etCommuteAddress?.getText()?.clear()
        }

        llCommuteInfoContainer = findViewById(R.id.ll_commute_info_container)
        ivOpenMap = findViewById(R.id.iv_open_map)
        ivOpenMap?.setOnClickListener { v: View? -> showMapContainer() }

        rvCommuteLocations = findViewById(R.id.rv_commute_locations)
        rvCommuteLocations?.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))
        commuteLocationAdapter = AddCommuteLocationAdapter(ArrayList(), this)
        rvCommuteLocations?.setAdapter(commuteLocationAdapter)

        llCommuteSearchNoResultError = findViewById(R.id.ll_commute_search_no_result_error)
        tvDismissError = findViewById(R.id.tv_dismiss_error)
        tvDismissError?.setOnClickListener { v: View? -> hideNoResultsMessage() }

        clMapContainer = findViewById(R.id.cl_map_container)
        ivCloseMap = findViewById(R.id.iv_close_map)
        ivCloseMap?.setOnClickListener { view: View? -> hideMapContainer() }

        tvMapHeading = findViewById(R.id.tv_map_heading)
        // A gets the first-address heading; any other value gets the second.
        tvMapHeading?.setText(if ((locationTitleEnum === CommuteLocationEnum.A)) getString(R.string.choose_first_address) else getString(R.string.choose_second_address))
        ivMapMarker = findViewById(R.id.iv_map_marker)
        // The marker image is set before the map exists, so the correct A or B pin is visible as
        // soon as the overlay opens.
        showDefaultMarker()
        tvConfirmMapLocation = findViewById(R.id.tv_confirm_map_location)
        tvConfirmMapLocation?.setOnClickListener {
            // When offline, no lookup is made and only a snackbar is shown.
            if (viewModel.networkUtils.isConnectedToInternet()) {
                showProgress()
                loader?.visibility = View.VISIBLE
                // Uses the last camera centre tracked by the map listeners, i.e. the point under
                // the fixed marker image.
                viewModel.fetchCommuteLocationReverseLookup(latitude, longitude)
                    .observe(this@AddCommuteLocationActivity) { geoCode: CommuteLocationInfo? ->
                        if (geoCode != null) {
                            // A null result does nothing here, so the screen stays open with the
                            // loader showing.
                            navigateBack(geoCode, "map")
                        }
                    }
            } else {
                AppAlerts.showSnackBar(flRootLayout, this,
                    getString(R.string.no_internet_connection_found), R.color.colorPrimaryDark, Gravity.BOTTOM,
                    "", R.color.white, null, arrayOfNulls(1))
            }
        }
        loader = findViewById(R.id.loader)
    }

    override fun onCommuteLocationClick(commuteLocationInfo: CommuteLocationInfo) {
        // The source string "list" lets the selection log tell this path apart from the map path,
        // which passes "map".
        navigateBack(commuteLocationInfo, "list")
    }

    /**
     * Logs the choice, then returns RESULT_OK with the location title under LOCATION_TITLE and the
     * chosen info under SELECTED_LOCATION before finishing.
     */
    private fun navigateBack(commuteLocationInfo: CommuteLocationInfo, selectionSource: String) {
        viewModel.logCommuteLocationSelectedEvent(locationTitleEnum, commuteLocationInfo.name, selectionSource)
        val intent = Intent()
        intent.putExtra(LOCATION_TITLE, locationTitleEnum.getTitle())
        intent.putExtra(SELECTED_LOCATION, commuteLocationInfo)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun fetchCommuteLocations(query: String) {
        // A boolean resource decides whether the search uses the locale, so it can differ per
        // resource configuration.
        val isUseLocaleForSearch = getResources().getBoolean(R.bool.use_locale_for_commute_location_search)
        // The failure message is resolved here and handed to the view model; on failure it comes
        // back as the data of ON_API_REQUEST_FAILURE in onObserve.
        viewModel.fetchCommuteLocations(query,
            StringUtils.getStringFromId(this, ErrorResponseEnum.API_REQUEST_FAILURE.getMessageTitle()),
            isUseLocaleForSearch)
    }

    private fun showMapContainer() {
        viewModel.logCommuteMapOpenEvent(locationTitleEnum)
        if (clMapContainer != null) {
            val animation = AnimationUtils.loadAnimation(this, R.anim.slide_in_up)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    // Made visible when the animation starts so the slide-in is seen; the keyboard
                    // is hidden below so it does not cover the map.
                    clMapContainer?.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
            })
            clMapContainer?.startAnimation(animation)
        }

        Utils.hideSoftKeyboard(this)
    }

    private fun hideMapContainer() {
        if (clMapContainer != null) {
            val animation = AnimationUtils.loadAnimation(this, R.anim.slide_out_down)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    // Hidden only when the slide-out ends, so the animation plays on a visible
                    // view.
                    clMapContainer?.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            clMapContainer?.startAnimation(animation)
        }
    }

    private fun showNoResultsMessage() {
        if (llCommuteSearchNoResultError != null) {
            val animSlideUp = AnimationUtils.loadAnimation(this, R.anim.slide_in_up)
            // The 500 ms duration overrides whatever duration the animation resource sets.
            animSlideUp.setDuration(500)
            animSlideUp.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    llCommuteSearchNoResultError?.setVisibility(View.VISIBLE)
                }

                override fun onAnimationEnd(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
            })
            llCommuteSearchNoResultError?.startAnimation(animSlideUp)
        }
    }

    private fun hideNoResultsMessage() {
        if (llCommuteSearchNoResultError != null) {
            val animSlideDown = AnimationUtils.loadAnimation(this, R.anim.slide_out_down)
            animSlideDown.setDuration(500)
            animSlideDown.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    llCommuteSearchNoResultError?.setVisibility(View.GONE)
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            llCommuteSearchNoResultError?.startAnimation(animSlideDown)
        }
    }

    /**
     * Together these listeners keep latitude and longitude equal to the map centre during and
     * after any camera change, including the initial animateCamera, and swap the marker image
     * while the user drags.
     */
    private fun setupMapboxMovementListener(map: MapboxMap) {
        // Camera idle: restore the default marker and remember the map centre
        map.addOnCameraIdleListener {
            showDefaultMarker()
            latitude = map.cameraPosition.target.latitude
            longitude = map.cameraPosition.target.longitude
        }
        // Camera move: keep the map centre up to date
        map.addOnCameraMoveListener {
            latitude = map.cameraPosition.target.latitude
            longitude = map.cameraPosition.target.longitude
        }
        map.addOnMoveListener(object : MapboxMap.OnMoveListener {
            override fun onMoveBegin(detector: MoveGestureDetector) {
                // The marker switches to its active image when a drag starts; the idle listener
                // above switches it back.
                showActiveMarker()
            }

            override fun onMove(detector: MoveGestureDetector) {}
            override fun onMoveEnd(detector: MoveGestureDetector) {}
        })
    }

    private fun animateCamera(map: MapboxMap, lat: Double, lng: Double, zoom: Float) {
        // The camera moves to the given point and zoom over 1000 ms; the zoom is widened to Double
        // for the builder.
        map.animateCamera(CameraUpdateFactory.newCameraPosition(
            CameraPosition.Builder()
                .target(LatLng(lat, lng))
                .zoom(zoom.toDouble())
                .build()), 1000)
    }

    private fun showActiveMarker() {
        if (locationTitleEnum === CommuteLocationEnum.A) {
            ivMapMarker?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_commute_location_a_marker_active))
        } else {
            ivMapMarker?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_commute_location_b_marker_active))
        }
    }

    private fun showDefaultMarker() {
        if (locationTitleEnum === CommuteLocationEnum.A) {
            ivMapMarker?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_commute_location_a_marker))
        } else {
            ivMapMarker?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_commute_location_b_marker))
        }
    }

    override fun getFirebaseScreenName(): String? {
        return null
    }

    @Suppress("UNCHECKED_CAST")
    override fun getViewModel(): Class<VM> {
        // Every VM gets the base view-model class; the cast cannot be checked at run time because
        // of erasure.
        return AddCommuteLocationViewModel::class.java as Class<VM>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = getIntent().getExtras()
        // Any title other than A's title maps to B.
        if (bundle != null && bundle[LOCATION_TITLE] != null) {
            locationTitleEnum = if ((bundle[LOCATION_TITLE] == CommuteLocationEnum.A.getTitle()))
                CommuteLocationEnum.A else CommuteLocationEnum.B
        }
        // Overwrites the field defaults so the map and any confirm start from the configured
        // centre.
        latitude = Configuration.COMMUTE_MAP_CENTER_LAT
        longitude = Configuration.COMMUTE_MAP_CENTER_LNG
        viewModel.logCommuteLocationOpenEvent(locationTitleEnum)
        // initUi must come after locationTitleEnum is set, because it reads the enum to style the
        // title, heading and marker.
        initUi()

        viewModel.commuteLocations.observe(this@AddCommuteLocationActivity
        ) { commuteLocationResponseModel ->
            if ((etCommuteAddress?.getText()?.trim()?.length ?: 0) < 3) {
                llCommuteInfoContainer?.setVisibility(View.VISIBLE)
                rvCommuteLocations?.setVisibility(View.GONE)
                viewModel?.clearSavedResults()
                commuteLocationAdapter?.updateItems(ArrayList())
            } else {
                if (commuteLocationResponseModel.second.isEmpty()) {
                    llCommuteInfoContainer?.setVisibility(View.VISIBLE)
                    rvCommuteLocations?.setVisibility(View.GONE)
                    // The no-results message is animated in only if it is currently hidden, so
                    // repeated empty responses do not replay the slide.
                    if (llCommuteSearchNoResultError?.getVisibility() == View.GONE) {
                        showNoResultsMessage()
                    }
                } else {
                    llCommuteInfoContainer?.setVisibility(View.GONE)
                    rvCommuteLocations?.setVisibility(View.VISIBLE)
                    if (llCommuteSearchNoResultError?.getVisibility() == View.VISIBLE) {
                        hideNoResultsMessage()
                    }
                }
                // The pair is saved and passed to the adapter even when its list is empty, which
                // clears rows left from the previous query.
                viewModel.saveCommuteLocationResult(commuteLocationResponseModel.first,
                    commuteLocationResponseModel.second)
                commuteLocationAdapter?.updateItems(commuteLocationResponseModel.second)
            }
        }

        mapView = findViewById(R.id.mapView)
        // The MapView is given the saved state; the lifecycle overrides below forward each later
        // event to it.
        mapView?.onCreate(savedInstanceState)
        mapView?.getMapAsync { map ->
            map.setStyle(Style.Builder().fromUri("asset://bayut_map_style.json")) {
                // The map is stored and its listeners attached only once the style from app assets
                // has loaded; the camera then flies to the configured centre and zoom.
                mapboxMap = map
                setupMapboxMovementListener(map)
                animateCamera(mapboxMap!!, latitude, longitude, Configuration.COMMUTE_DEFAULT_ZOOM)
            }
        }
    }

    public override fun onStart() {
        super.onStart()
        // MapView needs every activity lifecycle event forwarded to it; each override calls super
        // first and then the map.
        mapView?.onStart()
    }

    public override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    public override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    public override fun onStop() {
        super.onStop()
        mapView?.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView?.onDestroy()
    }

    override fun onObserve(event: ViewModelEventsEnum, data: Any?) {
        super.onObserve(event, data)
        when (event) {
            // data is cast to String, which holds because fetchCommuteLocations passes a string
            // message; progress and the loader started by confirm are hidden here.
            ViewModelEventsEnum.ON_API_REQUEST_FAILURE -> {
                AppAlerts.showSnackBar(flRootLayout, this,
                    data as String, R.color.text_color_3, Gravity.BOTTOM,
                    getString(R.string.dismiss), R.color.white, null, arrayOfNulls(1))
                hideProgress()
                loader?.visibility = View.GONE
            }
            else -> {}
        }
    }

    companion object {
        /**
         * Fixed request code for this screen, declared next to the extra keys.
         */
        const val REQUEST_CODE: Int = 1000
        /**
         * The same key names the title extra in the starting intent and in the result intent.
         */
        const val LOCATION_TITLE: String = "LOCATION_TITLE"
        const val SELECTED_LOCATION: String = "SELECTED_LOCATION"
    }
}
