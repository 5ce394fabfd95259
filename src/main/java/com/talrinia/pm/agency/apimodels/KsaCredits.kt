/*
 * Maps credit counters; only expiringCredits is whole, the rest are Double.
 */
package com.talrinia.pm.agency.apimodels

import com.google.gson.annotations.SerializedName

/**
 * No relation between these fields is checked here.
 */
data class KsaCredits(

	@SerializedName("expiring_credits")
	val expiringCredits: Int?,

	@SerializedName("available")
	val available: Double?,

	@SerializedName("total")
	val total: Double?,

	@SerializedName("used")
	val used: Double?,

	@SerializedName("percentage_used")
	val percentageUsed: Double?
)
