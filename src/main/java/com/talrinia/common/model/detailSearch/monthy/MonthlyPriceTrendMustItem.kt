/*
 * Gson model for one must entry with an optional term and an optional exists condition.
 */
package com.talrinia.common.model.detailSearch.monthy

import com.google.gson.annotations.SerializedName

data class MonthlyPriceTrendMustItem(

	@field:SerializedName("term")
	val term: MonthlyPriceTrendTerm? = null,

	@field:SerializedName("exists")
	val exists: MonthlyPriceTrendField? = null
)
