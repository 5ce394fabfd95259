package com.talrinia.browselisting.listing.model

import com.talrinia.common.model.LocationInfo

/**
 * Inline row whose location list can be replaced; equality compares only that list.
 */
data class InlineLocationsFiltersModelRevision1(var data: List<LocationInfo>) : InlineFilterModel() {
    override var type : String = "TYPE_ITEM_INLINE_LOCATION_FILTER_REVISION_1"
}
