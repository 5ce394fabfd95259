/*
 * Pairs a list of LocationInfo items with a single location type.
 */
package com.talrinia.locations.model

import com.talrinia.common.model.LocationInfo
import com.talrinia.locations.model.LocationTypeEnum

data class LocationDataModel(
    var data: ArrayList<LocationInfo>,
    var itemType: LocationTypeEnum
)
