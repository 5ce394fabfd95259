package com.talrinia.common.model.detailSearch.buildingDetail

import vl.c_2

/**
 * Holds the list of "must" clauses; a null list is left out of the serialized request.
 */
data class BuildingDetailBool(

	@field:c_2("must")
	var must: List<BuildingDetailMustItem>? = null
)
