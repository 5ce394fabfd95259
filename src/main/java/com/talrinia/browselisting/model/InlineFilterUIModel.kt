/*
 * Gathers the filter state shown for a listing search: price and area bounds as doubles, selected
 * enum values, bed and bath labels as strings, and chosen locations.
 */
package com.talrinia.browselisting.model

import com.talrinia.browselisting.enums.AdvancedFilterEnum
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.RentalFrequencyEnum
import com.talrinia.common.model.LocationInfo

import java.util.ArrayList

/**
 * Only locations is a mutable java.util.ArrayList; the other collections are read-only List.
 * copy() shares that list, so in-place edits show in every copy.
 */
data class InlineFilterUIModel(
    val priceMin: Double,
    val priceMax: Double,
    val areaMin: Double,
    val areaMax: Double,
    val advancedFilter: List<AdvancedFilterEnum>,
    val completionStatus: List<CompletionStatusEnum>,
    val furnishingStatus: List<com.talrinia.common.enums.FurnishingStatus>,
    val rentFrequency: List<RentalFrequencyEnum>,
    val beds: List<String>,
    val baths: List<String>,
    val locations: ArrayList<LocationInfo>,
)
