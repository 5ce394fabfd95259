package com.talrinia.login.repositories

import com.talrinia.common.model.ApiResult
import com.talrinia.login.repositories.sendChallengeViaSms as sendSmsChallenge
import com.talrinia.login.repositories.verifyCodePhone as verifyPhoneCode

/**
 * Phone number steps of the KeyCloak flows, called by KeyCloakRepository with the repository
 * passed last. They run the request extensions of SendChallengeViaSms.kt and VerifyCodePhone.kt.
 */
object KeyCloakRepositoryPhone {

    suspend fun sendChallengeViaSms(phone: String, repository: KeyCloakRepository): ApiResult<String> =
        repository.sendSmsChallenge(phone)

    suspend fun verifyCodePhone(token: String, code: String, repository: KeyCloakRepository): ApiResult<Boolean> =
        repository.verifyPhoneCode(token, code)
}
