package com.talrinia.common.model.detailSearch.buildingDetail

import vl.c_2

/**
 * Wraps one "term" clause inside the "must" list of the request body.
 */
data class BuildingDetailMustItem(

	@field:c_2("term")
	val term: BuildingDetailTerm? = null
)
