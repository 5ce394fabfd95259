package com.talrinia.browselisting.listing.ui.fragment

import com.talrinia.common.model.ApiLoading
import com.mapbox.mapboxsdk.maps.MapboxMap

/**
 * Once the camera has settled on the initial position handed in with the search, those values are
 * dropped, so later searches move the map to their own locations. While features are loading the
 * values are kept, so the pending result still lands on them.
 */
class MapCameraListener(private val fragment: MapBaseSearchFragment<*>) : MapboxMap.OnCameraIdleListener {
    override fun onCameraIdle() {
        if (fragment.viewModel.hasInitialValues() && fragment.viewModel.mapFeatureLiveData.value !is ApiLoading) {
            fragment.viewModel.clearInitialMapValues()
        }
    }
}
