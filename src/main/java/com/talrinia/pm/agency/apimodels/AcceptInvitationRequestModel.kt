package com.talrinia.pm.agency.apimodels

import com.google.gson.annotations.SerializedName

/**
 * Body sent to accept an invitation; fields serialize under the keys given in each SerializedName annotation.
 */
data class AcceptInvitationRequestModel(

    @SerializedName("invitation")
    val invitation: Invitation?
) {

    data class Invitation(

        @SerializedName("status")
        val status: String?,

        @SerializedName("token")
        val token: String?
    )
}
