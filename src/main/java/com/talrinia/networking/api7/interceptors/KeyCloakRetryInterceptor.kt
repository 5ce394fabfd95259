/*
 * Retries a request once with a refreshed KeyCloak token when the response is 401. The first
 * attempt is always sent. The retry logic is skipped when KeyCloak is disabled or the Retrofit
 * method carries IgnoreKeyCloakAuth. Methods marked Special401Handling have their body checked
 * first, and a body containing old_password_invalid ends handling with a built 401 and no refresh.
 */
package com.talrinia.networking.api7.interceptors

import com.talrinia.common.util.Logger
import com.talrinia.networking.keycloak.KeyCloakHelper
import com.talrinia.networking.utils.IgnoreKeyCloakAuth
import com.talrinia.networking.utils.Special401Handling
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Invocation
import java.net.HttpURLConnection

class KeyCloakRetryInterceptor(private val keyCloakHelper: KeyCloakHelper) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        var response = chain.proceed(chain.request())

        if (!keyCloakHelper.isKeyCloakEnabled()) {
            return response
        }

        // The annotation is read from the request that produced the response; newBuilder keeps
        // tags, so the Retrofit Invocation is still found there.
        val methodInitial = response.request.tag(Invocation::class.java)?.method()
        val ignoreRetry = methodInitial?.getAnnotation(IgnoreKeyCloakAuth::class.java)

        if (ignoreRetry != null) {
            Logger.d(
                    "KCAuthHelper", "API: ${chain.request().url}\n" +
                    "Bypassing refresh logic"
            )
            return response
        }

        if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED) {

            Logger.d(
                    "KCAuthHelper", "API: ${chain.request().url}\n" +
                    "Received 401\n" +
                    "Cookies: ${chain.request().headers("Cookie")}"
            )

            val method = response.request.tag(Invocation::class.java)?.method()
            val specialHandlingFor401 = method?.getAnnotation(Special401Handling::class.java)
            if (specialHandlingFor401 != null) {
                Logger.d(
                        "KCAuthHelper", "API: ${chain.request().url}\n" +
                        "Special 401 handling"
                )
                // string() consumes and closes the body, so the response is rebuilt below with the
                // same text so that callers can still read it.
                val bodyText = response.body?.string() ?: ""
                if (bodyText.contains("old_password_invalid")) {
                    // The built response keeps the original protocol and headers but carries a
                    // fixed JSON error body in place of the server's.
                    return Response.Builder()
                            .request(chain.request())
                            .protocol(response.protocol)
                            .code(401)
                            .headers(response.headers)
                            .body("{\"error\":\"old_password_invalid\",\"error_description\":\"old_password invalid!\"}".toResponseBody("application/json".toMediaTypeOrNull()))
                            .build()
                }
                response = response.newBuilder()
                        .body(bodyText.toResponseBody(response.body?.contentType()))
                        .build()
            }

            // If the refresh returns an empty string, the 401 response is returned as is; it is
            // the rebuilt copy when special handling applied.
            val accessToken = keyCloakHelper.refreshAccessToken()

            if (accessToken.isNotEmpty()) {
                // The 401 is closed before the second proceed so its connection is released.
                response.close()

                val request = if (keyCloakHelper.isKeyCloakApi(chain.request().url.toString())) {
                    chain.request().newBuilder()
                            .header("Authorization", "Bearer $accessToken")
                            .build()
                } else {
                    // Every Cookie header containing kc_access_token is dropped whole and the new
                    // token is appended. For example, [sid=1, kc_access_token=old] becomes [sid=1,
                    // kc_access_token=new], while a single combined header "sid=1;
                    // kc_access_token=old" is removed entirely.
                    val cookies = chain.request().headers("Cookie")
                            .filter { !it.contains("kc_access_token") }
                            .toMutableList()
                    cookies.add("kc_access_token=$accessToken")

                    val reqBuilder = chain.request().newBuilder()
                            .removeHeader("Cookie")
                    cookies.forEach {
                        reqBuilder.addHeader("Cookie", it)
                    }

                    reqBuilder.build()
                }
                // Only one retry is made; the retried response is returned whether or not it
                // succeeds, and a second 401 is not refreshed again.
                response = chain.proceed(request)
                if (response.isSuccessful) {
                    Logger.d(
                            "KCAuthHelper", "API: ${request.url}\n" +
                            "Updated Cookies: ${request.headers("Cookie")}\n" +
                            "Success after refresh"
                    )
                } else {
                    Logger.d(
                            "KCAuthHelper", "API: ${request.url}\n" +
                            "Updated Cookies: ${request.headers("Cookie")}\n" +
                            "Failure after refresh"
                    )
                }
            } else {
                Logger.d("KCAuthHelper", "Token refresh failed")
            }
        }
        return response
    }
}
