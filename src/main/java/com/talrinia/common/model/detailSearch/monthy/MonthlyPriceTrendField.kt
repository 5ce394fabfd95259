/*
 * Gson model that wraps a single field name under the key field.
 */
package com.talrinia.common.model.detailSearch.monthy

import com.google.gson.annotations.SerializedName

data class MonthlyPriceTrendField(

	@field:SerializedName("field")
	val field: String? = null
)
