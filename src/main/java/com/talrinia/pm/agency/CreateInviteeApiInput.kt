package com.talrinia.pm.agency

import vl.c_2

/**
 * Request body pairing an invitation with the OTP that confirms it.
 */
data class CreateInviteeApiInput(
    @c_2("invitation")
    val invitation: Invitation,
    @c_2("otp")
    val otp: String
) {

    data class Invitation(

        @c_2("invitee_phone")
        val inviteePhone: String,

        @c_2("invitee_type")
        val inviteeType: String
    )
}
