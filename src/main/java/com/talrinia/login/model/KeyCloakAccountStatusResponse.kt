/*
 * Holds an account-status reply parsed by Gson and derives the password, OTP and account-existence
 * flags from its two fields.
 */
package com.talrinia.login.model

import com.talrinia.login.enums.KeyCloakAuthTypeEnum
import com.google.gson.annotations.SerializedName

data class KeyCloakAccountStatusResponse(
    @SerializedName("required_type")
    val authType: String,
    @SerializedName("is_newly_registered")
    private val isNewlyRegistered: Boolean
) {
    /**
     * True for both password types; a type string that matches neither enum value gives false.
     */
    val doesAccountHavePassword
        get() = authType == KeyCloakAuthTypeEnum.EMAIL_PASSWORD.type || authType == KeyCloakAuthTypeEnum.EMAIL_PASSWORD_CODE.type
    val doesAccountExist: Boolean
        get() = !isNewlyRegistered

    fun isOtpRequired() = authType == KeyCloakAuthTypeEnum.EMAIL_PASSWORD_CODE.type
}
