/*
 * Holds the must clauses of a bool query, which Gson maps to the JSON key "must".
 */
package com.talrinia.common.model.detailSearch.buildingDetail

import com.google.gson.annotations.SerializedName

data class BuildingDetailBool(

	@field:SerializedName("must")
	var must: List<BuildingDetailMustItem>? = null
)
