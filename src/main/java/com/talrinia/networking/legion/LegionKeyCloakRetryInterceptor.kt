/*
 * Retries a request once with fresh Keycloak tokens when the server answers 401, unless the
 * Retrofit method behind it carries IgnoreKeyCloakAuth.
 */
package com.talrinia.networking.legion

import android.util.Log
import com.talrinia.networking.keycloak.KeyCloakHelper
import com.talrinia.networking.utils.IgnoreKeyCloakAuth
import java.lang.reflect.Method
import java.net.HttpURLConnection
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

class LegionKeyCloakRetryInterceptor(val keyCloakHelper: KeyCloakHelper) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())

        // Requests not made through Retrofit have no Invocation tag, so method is null and the
        // refresh logic still applies.
        val invocation = response.request.tag(Invocation::class.java)
        val method: Method? = invocation?.method()

        val ignoreKeyCloakAuth = method?.getAnnotation(IgnoreKeyCloakAuth::class.java)

        if (ignoreKeyCloakAuth != null) {
            Log.d("KEY_CLOAK_HELPER", "Bypassing refresh logic for ${chain.request().url}")
            return response
        }

        if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
            Log.d("KEY_CLOAK_HELPER", "Received 401 for API: ${chain.request().url}. Refreshing token...")
            val accessToken = keyCloakHelper.refreshAccessToken()
            val idToken = keyCloakHelper.idToken
            // Both tokens must be non-empty to retry; otherwise the original 401 is returned.
            if (accessToken.isNotEmpty() && idToken.isNotEmpty()) {
                // The first response must be closed before proceeding again on the same chain.
                response.close()
                // Removing before adding keeps a single value per header.
                val request = chain.request().newBuilder()
                    .removeHeader("kc_access_token")
                    .removeHeader("kc_id_token")
                    .addHeader("kc_access_token", accessToken)
                    .addHeader("kc_id_token", idToken)
                    .build()
                // There is only one retry: a second 401 is returned as is.
                response = chain.proceed(request)
                if (response.isSuccessful) {
                    Log.d("KEY_CLOAK_HELPER", "API ${chain.request().url} successful after token refresh")
                } else {
                    // Logs the original request's URL, which the retried request shares.
                    Log.d("KEY_CLOAK_HELPER", "API ${chain.request().url} failed after token refresh. Error code ${response.code}")
                }
            } else {
                Log.d("KEY_CLOAK_HELPER", "Token refresh failed")
            }
        }
        return response
    }
}
