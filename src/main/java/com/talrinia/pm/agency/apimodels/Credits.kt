package com.talrinia.pm.agency.apimodels

import vl.c_2

/**
 * Credit balances wrapper; the ksa object may be missing entirely.
 */
data class Credits(

	@c_2("ksa")
	val ksa: KsaCredits?
)
