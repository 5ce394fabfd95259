package com.talrinia.common.model.detailSearch.buildingDetail

import vl.c_2

/**
 * Single term filter matching one location id; a null id gives an empty term.
 */
data class BuildingDetailTerm(

	@field:c_2("bayut_location_id")
	val bayutLocationId: String? = null
)
