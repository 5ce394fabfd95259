package com.ixrotor.main.trubroker.presentation.fragments

import com.ixrotor.main.trubroker.presentation.adapters.SimpleChipAdapter
import com.talrinia.common.model.LocationInfo

/**
 * Location chips of the TruBroker home; each chip shows the title the caller picks and starts
 * empty until updateItems fills it.
 */
class LocationListAdapter(
    private val getTitle: (LocationInfo) -> String?,
    onLocationClick: (LocationInfo) -> Unit
) : SimpleChipAdapter<LocationInfo>(emptyList(), onLocationClick) {

    override fun getDisplayText(item: LocationInfo): String = getTitle(item).orEmpty()
}
