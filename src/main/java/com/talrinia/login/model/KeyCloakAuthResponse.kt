/*
 * Gson target for a token reply; both lifetimes are plain Int values read from expires_in and
 * refresh_expires_in, with no unit conversion.
 */
package com.talrinia.login.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class KeyCloakAuthResponse(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("expires_in")
    val accessTokenLifetime: Int,
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("refresh_expires_in")
    val refreshTokenLifetime: Int,
    @SerializedName("id_token")
    val idToken: String
)
