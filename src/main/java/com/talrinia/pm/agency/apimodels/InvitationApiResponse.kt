/*
 * Parses an invitation reply into nested types: invitee, invitor and the invitor's agency.
 */
package com.talrinia.pm.agency.apimodels

import com.google.gson.annotations.SerializedName

data class InvitationApiResponse(

	@SerializedName("invitation")
	val invitation: Invitation?,

	@SerializedName("success")
	val success: Boolean?
) {

	/**
	 * Id, token and both parties are each nullable if keys are absent.
	 */
	data class Invitation(

		@SerializedName("id")
		val id: Int?,

		@SerializedName("invitee")
		val invitee: Invitee?,

		@SerializedName("invitor")
		val invitor: Invitor?,

		@SerializedName("token")
		val token: String?
	) {

		data class Invitee(

			@SerializedName("name")
			val name: String?
		)

		data class Invitor(

			@SerializedName("agency")
			val agency: Agency?,

			@SerializedName("name")
			val name: String?
		) {

			/**
			 * Separate from top-level Agency: this one maps name, not id.
			 */
			data class Agency(

				@SerializedName("name")
				val name: String?
			)
		}
	}
}
