/*
 * Gson model holding one order value under the JSON key order.
 */
package com.talrinia.common.model.detailSearch.monthy

import com.google.gson.annotations.SerializedName

data class Month(

	@field:SerializedName("order")
	val order: String? = null
)
