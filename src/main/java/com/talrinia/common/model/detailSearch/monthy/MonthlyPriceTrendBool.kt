/*
 * Gson model for a bool clause whose must list holds the conditions.
 */
package com.talrinia.common.model.detailSearch.monthy

import com.google.gson.annotations.SerializedName

data class MonthlyPriceTrendBool(

	@field:SerializedName("must")
	var must: List<MonthlyPriceTrendMustItem>? = null
)
