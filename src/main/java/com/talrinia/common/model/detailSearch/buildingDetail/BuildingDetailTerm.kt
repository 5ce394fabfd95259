package com.talrinia.common.model.detailSearch.buildingDetail

import com.google.gson.annotations.SerializedName

/**
 * Single term filter matching one location id; a null id gives an empty term.
 */
data class BuildingDetailTerm(

	@field:SerializedName("bayut_location_id")
	val bayutLocationId: String? = null
)
