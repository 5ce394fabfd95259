/*
 * Listens to camera move gestures on a Mapbox map and, when a gesture begins, clears the view
 * model's initial map values; the move and end callbacks do nothing.
 */
package com.talrinia.browselisting.listing.ui.fragment

import com.talrinia.common.model.ApiLoading
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.mapboxsdk.maps.MapboxMap

private class MapBaseSearchFragmentMoveListener(private val fragment: MapBaseSearchFragment<*>) :
    MapboxMap.OnMoveListener {
    override fun onMove(detector: MoveGestureDetector) {}
    override fun onMoveBegin(detector: MoveGestureDetector) {
        // A gesture that starts while map features are still loading leaves the initial values in
        // place.
        if (fragment.viewModel.mapFeatureLiveData.value !is ApiLoading) {
            fragment.viewModel.clearInitialMapValues()
        }
    }

    override fun onMoveEnd(detector: MoveGestureDetector) {}
}
