/*
 * Gson model that wraps a mutable bool clause under the JSON key bool.
 */
package com.talrinia.common.model.detailSearch.monthy

import com.google.gson.annotations.SerializedName

data class MonthlyPriceTrendQuery(

	@field:SerializedName("bool")
	var bool: MonthlyPriceTrendBool? = null
)
