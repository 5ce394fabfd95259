package com.talrinia.pm.extended.listeners

import com.talrinia.common.model.Features

/**
 * Lets the features screen react when a feature row is tapped.
 */
interface FeaturesScreenListener {
    fun onFeatureItemClicked(feature: Features)
}
