/*
 * Holds term filters that Gson writes under snake_case keys. Every value, bedrooms included, is a
 * nullable String rather than a number.
 */
package com.talrinia.common.model.detailSearch.monthy

import com.google.gson.annotations.SerializedName

data class MonthlyPriceTrendTerm(
    @SerializedName("location_id")
    val locationId: String? = null,
    @SerializedName("bedrooms")
    val bedrooms: String? = null,
    @SerializedName("property_type_id")
    val propertyTypeId: String? = null,
    @SerializedName("purpose_id")
    val purposeId: String? = null
)
