/*
 * Wraps the bool clause as the body of the query, which Gson serializes under the JSON key "bool".
 */
package com.talrinia.common.model.detailSearch.buildingDetail

import com.google.gson.annotations.SerializedName

data class BuildingDetailQuery(

	@field:SerializedName("bool")
	var bool: BuildingDetailBool? = null
)
