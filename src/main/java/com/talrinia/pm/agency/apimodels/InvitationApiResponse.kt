package com.talrinia.pm.agency.apimodels

import vl.c_2

/**
 * Invitation details reply; every nested field is nullable, so callers must handle gaps.
 */
data class InvitationApiResponse(

	@c_2("invitation")
	val invitation: Invitation?,

	@c_2("success")
	val success: Boolean?
) {

	data class Invitation(

		@c_2("id")
		val id: Int?,

		@c_2("invitee")
		val invitee: Invitee?,

		@c_2("invitor")
		val invitor: Invitor?,

		@c_2("token")
		val token: String?
	) {

		data class Invitee(

			@c_2("name")
			val name: String?
		)

		/**
		 * Inviting user, with a nested Agency distinct from the top-level Agency model.
		 */
		data class Invitor(

			@c_2("agency")
			val agency: Agency?,

			@c_2("name")
			val name: String?
		) {

			data class Agency(

				@c_2("name")
				val name: String?
			)
		}
	}
}
