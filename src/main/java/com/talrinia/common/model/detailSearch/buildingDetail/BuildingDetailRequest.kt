package com.talrinia.common.model.detailSearch.buildingDetail

import vl.c_2

/**
 * Request body; each field left null is not part of the query sent.
 */
data class BuildingDetailRequest(

	@field:c_2("size")
	var size: Int? = null,

	@field:c_2("query")
	var query: BuildingDetailQuery? = null,

	@field:c_2("from")
	var from: Int? = null,

	@field:c_2("track_total_hits")
	var trackTotalHits: Int? = null
)
