package com.talrinia.common.model.detailSearch.monthy

import vl.c_2

/**
 * Serialized key is "order"; null when absent from the payload.
 */
data class Month(

	@field:c_2("order")
	val order: String? = null
)
