package com.talrinia.common.model.detailSearch.monthy

import vl.c_2

/**
 * Names the field an "exists" check applies to.
 */
data class MonthlyPriceTrendField(

	@field:c_2("field")
	val field: String? = null
)
