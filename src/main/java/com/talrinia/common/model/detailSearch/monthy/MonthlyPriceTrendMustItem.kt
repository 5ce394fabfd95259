package com.talrinia.common.model.detailSearch.monthy

import vl.c_2

/**
 * Usually one of term or exists is set; both default null.
 */
data class MonthlyPriceTrendMustItem(

	@field:c_2("term")
	val term: MonthlyPriceTrendTerm? = null,

	@field:c_2("exists")
	val exists: MonthlyPriceTrendField? = null
)
