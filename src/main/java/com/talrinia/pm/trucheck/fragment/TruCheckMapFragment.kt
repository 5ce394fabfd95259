/*
 * Shows a map centred on a property whose coordinates come from the activity intent, shades an
 * area of viewModel.radiusInMeters around it, and checks whether the device's last known location
 * lies inside that area before the user may continue. onViewCreated reads the coordinates and asks
 * for the map asynchronously; onMapReady draws the property marker and the area, then starts the
 * permission and location flow, which onResume repeats once mMap exists. The permission flow
 * branches between a rationale dialog, a system request and a settings dialog. On a usable fix,
 * fetchLocationData moves the user marker and frames both points, and updateLocationUI sets the
 * continue or refresh button, the status banner and the dashed route line.
 */
package com.talrinia.pm.trucheck.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.ui.dialog.BottomSheetAlert
import com.talrinia.common.util.Configuration
import com.talrinia.pm.R
import com.talrinia.pm.databinding.FragmentTruCheckMapBinding
import com.talrinia.pm.databinding.TruCheckSnackbarBinding
import com.talrinia.pm.databinding.TruCheckToolbarBinding
import com.talrinia.pm.trucheck.bottomsheets.TruCheckGuideLinesBottomSheet
import com.talrinia.pm.trucheck.viewModel.TruCheckViewModel
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import app.databinding.ItemRowBinding
import kotlin.math.cos
import kotlin.math.sin

class TruCheckMapFragment : BaseFragment<TruCheckViewModel, FragmentTruCheckMapBinding>(), OnMapReadyCallback {

    // Location permission request code
    companion object {
        /**
         * Matched in onRequestPermissionsResult; this fragment issues only this one request code.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_tru_check_map
    }

    override fun getViewModel(): Class<TruCheckViewModel>? {
        return TruCheckViewModel::class.java
    }

    /**
     * Set only in onMapReady; onResume checks isInitialized before touching it.
     */
    private lateinit var mMap                       : GoogleMap
    /**
     * Kept so drawDottedCurvedLine can remove the previous line first, leaving at most one route
     * line on the map.
     */
    private var currentPolyline                     : Polyline?             = null // Store current polyline
    /**
     * Created on the first accepted fix and moved on later ones, so there is one user marker.
     */
    private var yourMarker                          : Marker?               = null
    /**
     * The one dialog currently shown; each show method dismisses the previous one before opening,
     * and onPause dismisses and clears it.
     */
    private var conformationBottomSheet             : BottomSheetAlert?     = null
    private var toolbarBinding                      : TruCheckToolbarBinding? = null
    private var snackbarLayoutBinding               : TruCheckSnackbarBinding? = null
    private var errorLayoutBinding                  : ItemRowBinding? = null
    /**
     * Assigned in onViewCreated before getMapAsync, so onMapReady and the drawing methods can read
     * it.
     */
    private lateinit var propertyLocation           : LatLng
    private lateinit var fusedLocationClient        : FusedLocationProviderClient
    /**
     * Set by requestLocationPermission so isPermissionPermanentlyDenied can tell a refused request
     * apart from one never made.
     */
    private var permissionRequested                 : Boolean               = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.logPageViewEvent(GADataLayerEnums.LOCATION.value)

        // The included layouts are bound separately; every later use goes through ?. so a null
        // binding just skips that UI.
        toolbarBinding = DataBindingUtil.bind(binding.truCheckToolbar.root)
        snackbarLayoutBinding = DataBindingUtil.bind(binding.snackbar.root)
        errorLayoutBinding = DataBindingUtil.bind(binding.errorLayout.root)

        toolbarBinding?.backBtn?.setOnClickListener {
            activity?.onBackPressed()
        }

        // Missing extras fall back to 0.0, so an intent without coordinates places the property at
        // latitude 0, longitude 0.
        val latitude = activity?.intent?.getDoubleExtra("LATITUDE", 0.0) ?: 0.0
        val longitude = activity?.intent?.getDoubleExtra("LONGITUDE", 0.0) ?: 0.0

        propertyLocation = LatLng(latitude, longitude)

        // Initialize map
        val mapFragment = childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment
        // The map arrives later through onMapReady with this fragment as the callback.
        mapFragment.getMapAsync(this)

        // Initialize FusedLocationProviderClient
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        // Add marker for your property location with custom icon
        val context = requireContext()

        // createCustomMarker returns a bitmap with the label; anchor 0.5, 0.5 centres the icon on
        // the property point rather than its bottom edge.
        val truCheckProperty = viewModel.createCustomMarker(context, R.drawable.tru_checkproperty_marker, getString(R.string.property))
        mMap.addMarker(MarkerOptions().position(propertyLocation).icon(BitmapDescriptorFactory.fromBitmap(truCheckProperty)).anchor(0.5f, 0.5f))

        // Move camera to your property location
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(propertyLocation, 12f))

        // Also draws the two shaded circles, because drawPolygon calls drawGradientCircle at its
        // end.
        drawPolygon()       // draw polygon on the map

        // Automatically get user's location on map load
        getUserLocation()
    }

    /**
     * Returning from app settings lands here, so a permission granted there is picked up; before
     * the map is ready onMapReady makes the first call instead.
     */
    override fun onResume() {
        super.onResume()
        // Refresh the user's location once the map is ready
        if (::mMap.isInitialized)
            getUserLocation()
    }

    override fun onPause() {
        super.onPause()
        // Closing the dialog on pause means a fresh one is opened by getUserLocation on resume
        // instead of a stale one staying up.
        conformationBottomSheet?.dismiss()
        conformationBottomSheet = null
    }

    private fun drawPolygon() {

        // Builds the area outline from 0 to 360 degrees in 5-degree steps, 73 points, the last
        // repeating the first to close the ring.
        val points = mutableListOf<LatLng>()
        for (i in 0..360 step 5) {
            val angle = Math.toRadians(i.toDouble())
            // 111320 is used as metres per degree of latitude; for a radius of 500 m the north
            // offset is 500 / 111320, about 0.00449 degrees.
            val latitude = (propertyLocation.latitude + (viewModel.radiusInMeters / 111320.0) * cos(angle))
            // The east offset is divided by the cosine of the latitude because longitude degrees
            // shrink away from the equator; at latitude 60 the cosine is 0.5, so 0.00449 becomes
            // about 0.00898 degrees.
            val longitude = ((propertyLocation.longitude + (viewModel.radiusInMeters / 111320.0 * sin(angle)) / cos(Math.toRadians(propertyLocation.latitude))))
            points.add(LatLng(latitude, longitude))
        }

        // No stroke and no fill colour are set, so the visible shading comes from the circles
        // drawn next.
        mMap.addPolygon(PolygonOptions().addAll(points).strokeWidth(0f))

        drawGradientCircle()
    }

    /**
     * Two translucent circles share the centre; the inner half-radius disc is covered by both, so
     * it looks darker. Alpha is put into the top byte: 0.12 * 255 = 30.6, truncated to 30, and 255
     * * 0.1 = 25.5, truncated to 25, each ORed with the RGB value.
     */
    private fun drawGradientCircle() {
        // Create an inner circle with higher opacity (fill colour 0x006169 with the given alpha)
        mMap.addCircle(
            CircleOptions()
                .center(propertyLocation)
                .radius(viewModel.radiusInMeters /2) // Adjust the radius for the gradient effect
                .fillColor(((0.12 * 255).toInt() shl 24) or 0x006169)
                .strokeWidth(0f)  // No stroke
        )

        // Create an outer circle with lower opacity
        mMap.addCircle(
            CircleOptions()
                .center(propertyLocation)
                .radius(viewModel.radiusInMeters)
                .fillColor(((255 * 0.1).toInt() shl 24) or 0x006169)
                .strokeWidth(0f)  // No stroke
        )
    }

    // Check for location permissions and handle the request
    private fun getUserLocation() {
        // Order matters: a grant fetches at once, a system request to explain shows the rationale,
        // and anything else goes to handlePermissionDenial to choose between a request and the
        // settings dialog.
        if (isLocationPermissionGranted()) {
            fetchLocationData()
        } else if (shouldShowPermissionRationale()) {
            showPermissionRationaleDialog()
        } else {
            handlePermissionDenial()
        }
    }

    // Handle permission denial logic
    private fun handlePermissionDenial() {
        // Before any request permissionRequested is false, so the first pass asks the system;
        // after a request with no rationale offered, the settings dialog is shown instead.
        when {
            isPermissionPermanentlyDenied() -> {
                // Permission permanently denied, show settings dialog
                showPermissionDeniedSettingsDialog()
            }

            else -> {
                // Request permission
                requestLocationPermission()
            }
        }
    }

    private fun isLocationPermissionGranted(): Boolean {
        // Either fine or coarse grant is enough here, although requestLocationPermission asks only
        // for fine.
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    private fun isPermissionPermanentlyDenied(): Boolean {
        // This treats "no rationale" after a request as permanently denied. Before the first
        // request, no rationale is also returned, so that case is not counted as denied.
        return permissionRequested && !shouldShowPermissionRationale()
    }

    private fun shouldShowPermissionRationale(): Boolean {
        // Only the fine permission is consulted for the rationale decision.
        return ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
    }

    // Function to check if the location is mocked
    private fun isMockLocation(location: Location?): Boolean {
        // A null location counts as not mocked.
        return location?.isFromMockProvider == true
    }

    // Function to fetch the current location of the user
    @SuppressLint("MissingPermission")
    private fun fetchLocationData() {
        // The icon is built on every call but used only when the user marker is first created.
        val context = requireContext()
        val yourMarkerIcon = viewModel.createCustomMarker(context, R.drawable.your_marker, getString(R.string.you))
        // Clears any earlier permission-denied banner before a new lookup.
        hideInfoSnack()
        // lastLocation can deliver null when no cached fix exists; then nothing on screen changes.
        // The listener is tied to the activity's lifecycle.
        fusedLocationClient.lastLocation.addOnSuccessListener(requireActivity()) { location: Location? ->
            location?.let {

                // Outside debug builds a mocked fix is dropped silently, leaving the previous
                // marker, button and banner as they were.
                if (!Configuration.DEBUG && isMockLocation(location))
                    return@addOnSuccessListener

                val userLatLng = LatLng(location.latitude, location.longitude)

                if (yourMarker == null)
                    yourMarker = mMap.addMarker(MarkerOptions().position(userLatLng).icon(BitmapDescriptorFactory.fromBitmap(yourMarkerIcon)).anchor(0.5f, 0.5f))
                else yourMarker?.position = userLatLng

                val bounds = LatLngBounds.Builder()
                    .include(propertyLocation)
                    .include(userLatLng)
                    .build()

                // Frames both the property and the user with 200 px of padding around them.
                mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200))
                // Stored before updateLocationUI runs, because it and the continue button read
                // viewModel.userLocation for the route line and the next fragment's arguments.
                viewModel.userLocation = userLatLng
                // Check if user's location is inside the polygon
                updateLocationUI(viewModel.isLocationInsidePolygon(userLatLng, propertyLocation))
            }
        }
    }


    private fun requestLocationPermission() {
        // Set before the request so the flag is already true when the result comes back and
        // getUserLocation runs again.
        permissionRequested = true
        requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            LOCATION_PERMISSION_REQUEST_CODE
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            LOCATION_PERMISSION_REQUEST_CODE -> {
                // An empty result array, as from an interrupted request, is treated as a denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    // Goes back through getUserLocation so the grant is checked again before
                    // fetching.
                    getUserLocation() // Fetch location if permission granted
                else
                    showPermissionDeniedMessage() // Show denied message
            }
        }
    }

    // Show rationale dialog if permission should be explained
    private fun showPermissionRationaleDialog() {
        // Without an attached activity no dialog is shown.
        val activity = activity ?: return
        conformationBottomSheet?.dismiss()
        // The callback ignores its argument, so any result it reports leads to a new permission
        // request.
        conformationBottomSheet = BottomSheetAlert.open(activity.supportFragmentManager, { _ ->
            requestLocationPermission()
        }, getString(R.string.location_alert_title),
            getString(R.string.location_alert_msg),
            getString(R.string.btn_text_ok),
            getString(R.string.btn_text_cancel),
            true)
    }

    // Show dialog when permission is permanently denied, guide to app settings
    private fun showPermissionDeniedSettingsDialog() {
        val activity = activity ?: return

        conformationBottomSheet?.dismiss()

        // A true result opens app settings; false closes the dialog and finishes the activity,
        // leaving the screen.
        conformationBottomSheet = BottomSheetAlert.open(activity.supportFragmentManager, { isCheck ->

            if (isCheck) {
                openAppSettings()
            } else {
                conformationBottomSheet?.dismiss()
                conformationBottomSheet = null
                this@TruCheckMapFragment.activity?.finish()
            }
        },
            getString(R.string.location_alert_title),
            getString(R.string.location_permission_denied),
            getString(R.string.btn_text_open_settings),
            getString(R.string.btn_text_cancel),
            true)

        // Not cancelable, so the user must choose one of the two buttons.
        conformationBottomSheet?.setCancelable(false)
    }

    // Open app settings for manual permission granting
    private fun openAppSettings() {
        // Opens this app's system details page; when the user comes back, onResume runs the check
        // again.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri: Uri = Uri.fromParts("package", requireActivity().packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    private fun showPermissionDeniedMessage() {
        val message = getString(R.string.location_permission_denied)
        // Uses the error tint of the info banner.
        showInfoSnack(message, true)
    }

    // Update the button, the snackbar and the route line for the user's position
    private fun updateLocationUI(isInside: Boolean) {
        changeBtnTextAndListener(isInside)

        // True here selects the "too far" text, icon and error colour in
        // showCustomSnackBarWithAnimation, despite that parameter's name.
        val isDistanceFar = !isInside
        showCustomSnackBarWithAnimation(isDistanceFar)

        // Without a stored user location the route line is not drawn.
        val userLocation = viewModel.userLocation ?:  return
        drawDottedCurvedLine(propertyLocation, userLocation)
    }

    private fun changeBtnTextAndListener(isInside: Boolean) {
        binding.layoutBtn.visibility = View.VISIBLE
        if (isInside) {
            binding.btnContinue.text = getString(R.string.tru_check_continue)
        }
        else {
            binding.btnContinue.text = getString(R.string.refresh_location)
        }

        // The listener is replaced on each update and captures the isInside value of that update.
        binding.btnContinue.setOnClickListener {


            if (isInside) {
                viewModel.logClickEvent(GADataLayerEnums.LOCATION.value, GADataLayerEnums.SUCCESS.value)
                // After the guidelines sheet's callback, this fragment is replaced in
                // fragment_container; user_lat and user_long are put in the arguments only when a
                // user location is stored.
                TruCheckGuideLinesBottomSheet.showTruCheckGuidelines(childFragmentManager) {
                    val addImageFragment = AddImageFragmentRevision4()
                    val bundle = Bundle()
                    viewModel.userLocation?.let {
                        bundle.putDouble("user_lat", it.latitude)
                    }

                    viewModel.userLocation?.let {
                        bundle.putDouble(
                            "user_long",
                            it.longitude
                        )
                    }
                    addImageFragment.arguments = bundle
                    parentFragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, addImageFragment)
                        .commit()
                }
            }
            else {
                // Refresh repeats the full permission and location flow, not just the fetch.
                viewModel.logClickEvent(GADataLayerEnums.LOCATION.value, GADataLayerEnums.ERROR.value)
                getUserLocation()
            }
        }
    }

    /**
     * Draws a three-point polyline, so the bend is a single corner at the control point, not a
     * smooth curve.
     */
    private fun drawDottedCurvedLine(origin : LatLng, dest : LatLng) {
        // Remove the old polyline if it exists
        currentPolyline?.remove()

        // Calculate the control point to create the curve
        val midLat = (origin.latitude + dest.latitude) / 2
        val midLng = (origin.longitude + dest.longitude) / 2
        // Shift the control point north for longer distances to bend the line
        val distance = viewModel.calculateDistance(origin, dest)
        // Below 5000 by viewModel.calculateDistance there is no offset and the line runs straight;
        // otherwise the midpoint is moved 0.005 degrees north, for example origin (10.0, 20.0) and
        // destination (10.04, 20.06) give a control point of (10.025, 20.03).
        val curveOffset = if (distance < 5000.0) 0.0 else 0.005

        val controlPoint = LatLng(midLat + curveOffset, midLng)

        // Dash pattern for the dotted line
        val pattern = listOf(
            Dash(20f),    // Dash length
            Gap(20f)      // Gap length
        )

        // Saved so the next call removes this line before drawing a new one.
        currentPolyline = mMap.addPolyline(PolylineOptions()
            .add(origin)       // Your property location (origin)
            .add(controlPoint) // Control point to create the curve
            .add(dest)         // User's location (destination)
            .pattern(pattern)  // Apply dotted pattern
            .width(10f)         // Line width
            .color(ContextCompat.getColor(requireContext(), R.color.colorPrimary)))
    }

    /**
     * True shows the "too far" content in the error colour, false the "near" content in the
     * primary colour.
     */
    private fun showCustomSnackBarWithAnimation(isSuccess : Boolean) {

        val snackBinding = snackbarLayoutBinding ?: return

        // Slides in only when the banner is not yet visible; later calls just swap text, icon and
        // colour.
        val isAnimate = snackBinding.root.visibility != View.VISIBLE

        if (isSuccess) {
            snackBinding.tvTitle.setTextColor(resources.getColor(R.color.input_field_error_border))
            snackBinding.snackbarIcon.setImageResource(R.drawable.ic_property_far)
            snackBinding.tvTitle.text = getString(R.string.property_too_far)
            snackBinding.tvDetail.text = getString(R.string.property_too_far_detail)
        }
        else {
            snackBinding.tvTitle.setTextColor(resources.getColor(R.color.colorPrimary))
            snackBinding.snackbarIcon.setImageResource(R.drawable.ic_property_near)
            snackBinding.tvTitle.text = getString(R.string.property_near)
            snackBinding.tvDetail.text = getString(R.string.property_near_detail)
        }

        if (isAnimate) {
            snackBinding.root.visibility = View.VISIBLE
            // Starts one view height below its place and slides up to 0 over 300 ms.
            snackBinding.root.translationY = snackBinding.root.height.toFloat()
            snackBinding.root.animate().translationY(0f).setDuration(300).setInterpolator(
                DecelerateInterpolator()).start()
        }

    }

    private fun showInfoSnack(msg : String, isError : Boolean = false) {
        // An empty message changes nothing.
        if (msg.isNotEmpty()) {
            errorLayoutBinding?.root?.visibility = View.VISIBLE
            // Tapping the subtitle hides the banner.
            errorLayoutBinding?.subtitle?.setOnClickListener {
                hideInfoSnack()
            }

            errorLayoutBinding?.container?.let {
                it.visibility = View.VISIBLE
                val slideIn = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_up)
                slideIn.duration = 1000
                it.startAnimation(slideIn)

                // Errors get a dark red tint, other messages the dark primary tint.
                if (isError) {
                    it.backgroundTintList =
                        ContextCompat.getColorStateList(it.context, R.color.dark_red)
                } else {
                    it.backgroundTintList =
                        ContextCompat.getColorStateList(it.context, R.color.colorPrimaryDark)
                }
            }

            errorLayoutBinding?.title?.text = msg
        }
    }

    private fun hideInfoSnack() {
        // Hides both the container and the root; if the container binding is absent, nothing is
        // hidden.
        errorLayoutBinding?.container?.let { it ->
            it.visibility = View.GONE
            val slideInOut = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_out_down)
            slideInOut.duration = 1000
            it.startAnimation(slideInOut)
            errorLayoutBinding?.root?.visibility = View.GONE
        }
    }
}
