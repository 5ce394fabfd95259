package com.talrinia.common.model.detailSearch.monthy

import vl.c_2

/**
 * Conditions under "must"; list is mutable so callers can reassign it.
 */
data class MonthlyPriceTrendBool(

	@field:c_2("must")
	var must: List<MonthlyPriceTrendMustItem>? = null
)
