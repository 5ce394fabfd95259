/*
 * Holds one optional order string, read by Gson from the "order" key.
 */
package com.talrinia.common.model.detailSearch.transactionDetail

import com.google.gson.annotations.SerializedName

data class DateTransactionNk(
	@field:SerializedName("order")
	val order: String? = null
)
