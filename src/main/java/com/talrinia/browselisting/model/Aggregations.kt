/*
 * Gson maps each snake_case key of an aggregations object onto a typed property, so min_price
 * becomes priceMin and property_type_id becomes propertyIdList. The area bounds each hold one
 * Double value. Beds, bath, child locations and the advanced filter each wrap a list of Bucket.
 */
package com.talrinia.browselisting.model

import com.google.gson.annotations.SerializedName

/**
 * priceMax is declared var, so it alone can be reassigned after parsing; every other property is
 * read-only.
 */
data class Aggregations(
        @SerializedName("min_price")
        val priceMin: PriceMin,
        @SerializedName("max_price")
        var priceMax: PriceMax,
        @SerializedName("min_area")
        val areaMin: AreaMin,
        @SerializedName("max_area")
        val areaMax: AreaMax,
        @SerializedName("advanced_filter")
        val advancedFilter: AdvancedFilter,
        @SerializedName("child_locations")
        val childLocations: ChildLocations,
        @SerializedName("completion_status")
        val completionStatus: CompletionStatus,
        @SerializedName("rent_frequency")
        val rentFrequency: RentFrequency,
        @SerializedName("beds")
        val beds: Beds,
        @SerializedName("bath")
        val bath: Bath,
        @SerializedName("furnishing_status")
        val furnishingStatus: FurnishingStatus,
        @SerializedName("property_type_id")
        val propertyIdList: PropertyIdList
)
