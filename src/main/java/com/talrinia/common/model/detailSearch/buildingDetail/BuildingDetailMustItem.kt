/*
 * Wraps one term condition as an entry of the must list, which Gson serializes under the key
 * "term".
 */
package com.talrinia.common.model.detailSearch.buildingDetail

import com.google.gson.annotations.SerializedName

data class BuildingDetailMustItem(

	@field:SerializedName("term")
	val term: BuildingDetailTerm? = null
)
