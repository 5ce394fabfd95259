/*
 * Parses a reply that carries only an invitation token and success flag.
 */
package com.talrinia.pm.agency.apimodels

import com.google.gson.annotations.SerializedName

data class InvitationTokenApiResponse(

	@SerializedName("invitation")
	val invitation: Invitation?,

	@SerializedName("success")
	val success: Boolean?
) {

	/**
	 * Holds just the token.
	 */
	data class Invitation(

		@SerializedName("token")
		val token: String?
	)
}
