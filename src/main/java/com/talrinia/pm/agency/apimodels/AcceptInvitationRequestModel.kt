package com.talrinia.pm.agency.apimodels

import vl.c_2

/**
 * Body sent to accept an invitation; fields serialize under the keys given in each c_2 annotation.
 */
data class AcceptInvitationRequestModel(

    @c_2("invitation")
    val invitation: Invitation?
) {

    data class Invitation(

        @c_2("status")
        val status: String?,

        @c_2("token")
        val token: String?
    )
}
