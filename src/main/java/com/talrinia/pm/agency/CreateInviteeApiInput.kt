/*
 * Gson request body that nests the invitee's phone and type under "invitation", with the otp
 * string as a sibling top-level field.
 */
package com.talrinia.pm.agency

import com.google.gson.annotations.SerializedName

data class CreateInviteeApiInput(
    @SerializedName("invitation")
    val invitation: Invitation,
    @SerializedName("otp")
    val otp: String
) {

    data class Invitation(

        @SerializedName("invitee_phone")
        val inviteePhone: String,

        @SerializedName("invitee_type")
        val inviteeType: String
    )
}
