/*
 * Wraps a PriceTrends value that Gson reads from the JSON key "index".
 */
package com.talrinia.networking.legion.models

import com.talrinia.common.model.legion.PriceTrends
import com.google.gson.annotations.SerializedName

data class PriceTrendsHolder (

	@SerializedName("index")
	val index: PriceTrends

)
