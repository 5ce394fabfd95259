/*
 * Carries clustered map features, the bounds to show them in and a feature count, with the
 * features readable once through getConsume.
 */
package com.talrinia.browselisting.transactions.model

import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.geometry.LatLngBounds

data class TransactionsMapClusterResponse(
    private val features: FeatureCollection = FeatureCollection.fromFeatures(arrayOf()),
    val latLngBounds: LatLngBounds = LatLngBounds.from(26.097642, 56.833391, 24.518545, 54.630632),
    val featuresCount: Int = 0
) {
    /**
     * Stays false until the first getConsume call.
     */
    private var isConsumed = false

    /**
     * The first call returns features and sets the flag in also; every later call returns null.
     */
    fun getConsume(): FeatureCollection? = if (isConsumed.not()) {
        features
    } else {
        null
    }?.also {
        isConsumed = true
    }
}
