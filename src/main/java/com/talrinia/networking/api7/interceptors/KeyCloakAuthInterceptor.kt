/*
 * Adds the KeyCloak access token to requests when KeyCloak is enabled: as a Bearer Authorization
 * header for KeyCloak API URLs and as a kc_access_token cookie otherwise.
 */
package com.talrinia.networking.api7.interceptors

import com.talrinia.common.util.Configuration
import com.talrinia.networking.keycloak.KeyCloakHelper
import com.talrinia.networking.utils.IgnoreKeyCloakAuth
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

class KeyCloakAuthInterceptor constructor(private val keyCloakHelper: KeyCloakHelper) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!keyCloakHelper.isKeyCloakEnabled()) {
            return chain.proceed(chain.request())
        }
        val method = chain.request().tag(Invocation::class.java)?.method()
        val ignoreKeyCloakAuth = method?.getAnnotation(IgnoreKeyCloakAuth::class.java)

        val builder = chain.request().newBuilder()

        // Methods annotated IgnoreKeyCloakAuth, and requests made while the token is empty, get no
        // token; the environment check below still runs for them.
        if (ignoreKeyCloakAuth == null) {
            val accessToken = keyCloakHelper.accessToken
            if (accessToken.isNotEmpty()) {
                if (keyCloakHelper.isKeyCloakApi(chain.request().url.toString())) {
                    builder.header("Authorization", "Bearer $accessToken")
                } else {
                    // addHeader keeps any Cookie headers already present, such as those added by
                    // AddCookiesInterceptor.
                    builder.addHeader("Cookie", "kc_access_token=$accessToken")
                }
            }

        }

        // In staging and dev, header() replaces any Bearer value set above with basic credentials,
        // for every URL that does not contain "amazon".
        if (Configuration.FLAVOR_environment == "staging" || Configuration.FLAVOR_environment == "dev") {
            if (!chain.request().url.toString().contains("amazon")) {
                builder.header("Authorization", Credentials.basic("<STAGING_USERNAME>", "<STAGING_PASSWORD>"))
            }
        }

        return chain.proceed(builder.build())
    }
}
