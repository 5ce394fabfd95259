/*
 * Carries nullable display strings for one location, including current and previous average
 * values.
 */
package com.talrinia.browselisting.detail.model

data class PopularLocationsData(
    var locTitle: String?,
    var avgPsf: String?,
    var prevAvgPsf: String?,
    var convertedArea: String?
)
