package com.talrinia.common.model.detailSearch.buildingDetail

import vl.c_2

/**
 * Top-level "query" object of the request, holding only a "bool" clause.
 */
data class BuildingDetailQuery(

	@field:c_2("bool")
	var bool: BuildingDetailBool? = null
)
