package com.talrinia.login.model

import com.talrinia.login.enums.KeyCloakAuthTypeEnum
import vl.c_2

data class KeyCloakAccountStatusResponse(
    @c_2("required_type")
    val authType: String,
    @c_2("is_newly_registered")
    private val isNewlyRegistered: Boolean
) {
    /**
     * A password exists for both password types; only the code variant also needs an OTP, so this
     * and isOtpRequired overlap.
     */
    val doesAccountHavePassword
        get() = authType == KeyCloakAuthTypeEnum.EMAIL_PASSWORD.type || authType == KeyCloakAuthTypeEnum.EMAIL_PASSWORD_CODE.type
    val doesAccountExist: Boolean
        get() = !isNewlyRegistered

    fun isOtpRequired() = authType == KeyCloakAuthTypeEnum.EMAIL_PASSWORD_CODE.type
}
