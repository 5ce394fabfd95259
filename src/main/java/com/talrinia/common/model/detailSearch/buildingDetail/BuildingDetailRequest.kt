/*
 * Top-level request body that Gson turns into JSON. It carries the query, the paging fields size
 * and from, and track_total_hits, all nullable.
 */
package com.talrinia.common.model.detailSearch.buildingDetail

import com.google.gson.annotations.SerializedName

data class BuildingDetailRequest(

	@field:SerializedName("size")
	var size: Int? = null,

	@field:SerializedName("query")
	var query: BuildingDetailQuery? = null,

	@field:SerializedName("from")
	var from: Int? = null,

	@field:SerializedName("track_total_hits")
	var trackTotalHits: Int? = null
)
