package com.talrinia.browselisting.model

import vl.c_2

/**
 * Search aggregations; each property is mapped from the snake_case JSON key in its annotation.
 * Only priceMax is var, so it alone can be reassigned after parsing.
 */
data class Aggregations(
        @c_2("min_price")
        val priceMin: PriceMin,
        @c_2("max_price")
        var priceMax: PriceMax,
        @c_2("min_area")
        val areaMin: AreaMin,
        @c_2("max_area")
        val areaMax: AreaMax,
        @c_2("advanced_filter")
        val advancedFilter: AdvancedFilter,
        @c_2("child_locations")
        val childLocations: ChildLocations,
        @c_2("completion_status")
        val completionStatus: CompletionStatus,
        @c_2("rent_frequency")
        val rentFrequency: RentFrequency,
        @c_2("beds")
        val beds: Beds,
        @c_2("bath")
        val bath: Bath,
        @c_2("furnishing_status")
        val furnishingStatus: FurnishingStatus,
        @c_2("property_type_id")
        val propertyIdList: PropertyIdList
)
