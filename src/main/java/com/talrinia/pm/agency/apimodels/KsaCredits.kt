package com.talrinia.pm.agency.apimodels

import vl.c_2

/**
 * Credit usage figures; all amounts nullable, expiring credits counted as whole numbers.
 */
data class KsaCredits(

	@c_2("expiring_credits")
	val expiringCredits: Int?,

	@c_2("available")
	val available: Double?,

	@c_2("total")
	val total: Double?,

	@c_2("used")
	val used: Double?,

	@c_2("percentage_used")
	val percentageUsed: Double?
)
