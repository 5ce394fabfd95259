package com.talrinia.login.model

import androidx.annotation.Keep
import vl.c_2

/**
 * Keep preserves field names, which the annotations map to the JSON keys used for this token
 * response.
 */
@Keep
data class KeyCloakAuthResponse(
    @c_2("access_token")
    val accessToken: String,
    @c_2("expires_in")
    val accessTokenLifetime: Int,
    @c_2("refresh_token")
    val refreshToken: String,
    @c_2("refresh_expires_in")
    val refreshTokenLifetime: Int,
    @c_2("id_token")
    val idToken: String
)
