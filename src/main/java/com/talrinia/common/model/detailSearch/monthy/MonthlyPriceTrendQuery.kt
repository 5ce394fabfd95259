package com.talrinia.common.model.detailSearch.monthy

import vl.c_2

/**
 * Top-level "bool" wrapper; var so it can be filled after construction.
 */
data class MonthlyPriceTrendQuery(

	@field:c_2("bool")
	var bool: MonthlyPriceTrendBool? = null
)
