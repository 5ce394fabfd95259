/*
 * Groups six optional string fields that Gson maps to and from snake_case JSON keys; any key
 * missing from the JSON leaves its field null.
 */
package com.talrinia.common.model.detailSearch.quarterly

import com.google.gson.annotations.SerializedName

data class QuarterlyPriceTrendTerm(
    @SerializedName("community_id")
    val communityId: String? = null,
    @SerializedName("area_id")
    val areaId: String? = null,
    @SerializedName("quarter")
    val quarter: String? = null,
    @SerializedName("bedrooms")
    val bedrooms: String? = null,
    @SerializedName("property_type_id")
    val propertyTypeId: String? = null,
    @SerializedName("purpose_id")
    val purposeId: String? = null
)
