/*
 * Describes one building-detail row: an integer label id, a nullable value and text display
 * settings.
 */
package com.talrinia.browselisting.detail.model

import android.view.Gravity

data class PropertyBuildingDetailsData(
    val fieldNameRes: Int,
    var value: String?,
    var gravity: Int = Gravity.START,
    var shouldTruncate: Boolean = true,
    var maxLines: Int = 2,
    var isTranslatable: Boolean = true
)
