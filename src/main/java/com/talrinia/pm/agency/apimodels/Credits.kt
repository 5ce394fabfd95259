/*
 * Wraps credit figures; only the "ksa" key is mapped, into KsaCredits.
 */
package com.talrinia.pm.agency.apimodels

import com.google.gson.annotations.SerializedName

data class Credits(

	@SerializedName("ksa")
	val ksa: KsaCredits?
)
