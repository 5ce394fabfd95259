package com.talrinia.pm.agency.apimodels

import vl.c_2

/**
 * Reply holding only the invitation token, which may be null.
 */
data class InvitationTokenApiResponse(

	@c_2("invitation")
	val invitation: Invitation?,

	@c_2("success")
	val success: Boolean?
) {

	data class Invitation(

		@c_2("token")
		val token: String?
	)
}
