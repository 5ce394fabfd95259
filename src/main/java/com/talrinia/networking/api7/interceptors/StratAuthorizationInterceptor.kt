/*
 * Sets an Http-Authorization Bearer header from UserManager's auth token, only when that token is
 * non-empty and KeyCloak is not enabled.
 */
package com.talrinia.networking.api7.interceptors

import com.talrinia.common.UserManager
import com.talrinia.networking.keycloak.KeyCloakHelper
import okhttp3.Interceptor
import okhttp3.Response

class StratAuthorizationInterceptor constructor(
    private val userManager: UserManager?,
    private val keyCloakHelper: KeyCloakHelper?
) : Interceptor {
    var authorization = "Basic <BASIC_AUTH_CREDENTIALS>"
    override fun intercept(chain: Interceptor.Chain): Response {

        val builder = chain.request().newBuilder()

        // A null UserManager counts as no token and a null KeyCloakHelper counts as KeyCloak off;
        // header() replaces any earlier Http-Authorization value.
        if (userManager?.authToken.isNullOrEmpty().not() && keyCloakHelper?.isKeyCloakEnabled() != true) {
            builder.header(
                "Http-Authorization",
                "Bearer " + userManager?.authToken
            )
        }

        return chain.proceed(builder.build())
    }
}
