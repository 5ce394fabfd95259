/*
 * Search request body whose Gson names size, from, query and track_total_hits carry the page
 * window, the query and the hit-count tracking setting.
 */
package com.talrinia.common.model.detailSearch.matchedProperty

import com.google.gson.annotations.SerializedName

data class MatchedPropertyRequest(

	@SerializedName("size")
	var size: Int? = null,

	@SerializedName("query")
	var query: MatchedPropertyQuery? = null,

	@SerializedName("from")
	var from: Int? = null,

	@SerializedName("track_total_hits")
	var trackTotalHits: Int? = null
)
