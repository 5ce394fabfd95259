/*
 * Rewrites every outgoing request with auth and client headers before it is sent.
 */
package com.talrinia.networking.legion

import com.talrinia.common.UserManager
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.LanguageConfigurationUtils
import com.talrinia.networking.utils.ConfigurationNW
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class LegionInterceptor(val userManager: UserManager?, private val isKeyCloakAuthEnabled: Boolean) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Only the literal value "false" disables auth, and a missing header counts as
        // authorisable. The marker is then stripped so it never reaches the server.
        val isAuthorisable = "false" != chain.request().headers["isAuthorizable"]

        val newRequest: Request.Builder = chain.request().newBuilder().removeHeader("isAuthorizable")
        // Keycloak mode sends the tokens in kc_* headers instead of a Bearer Authorization header,
        // and skips each token header whose token is null.
        if (isKeyCloakAuthEnabled && isAuthorisable) {
            if (userManager?.authToken != null) {
                newRequest.header("kc_access_token", userManager.authToken!!)
            }
            if (userManager?.idToken != null) {
                newRequest.header("kc_id_token", userManager.idToken!!)
            }
            newRequest.header("enable_keycloak", "true")
        } else if (userManager?.authToken != null && isAuthorisable) {
            newRequest.header("Authorization", "Bearer " + userManager.authToken)
        }
        if (isAuthorisable) {
            newRequest.header("auth-token", ConfigurationNW.LEGION_API_KEY)
        }
        // These headers are set on every request, authorised or not; header() replaces any value
        // already present.
        newRequest.header("source", ConfigurationNW.LEGION_API_SOURCE_VALUE)
        val languageEnum = LanguageConfigurationUtils().getLanguageEnum()
        val lang = languageEnum.value
        newRequest.header("lang", lang)

        //send client version
        newRequest.header("client-version", Configuration.VERSION_NAME)
        return chain.proceed(newRequest.build())
    }
}
