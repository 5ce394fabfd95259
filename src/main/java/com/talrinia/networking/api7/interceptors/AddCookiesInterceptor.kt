/*
 * Attaches the cookies held by PreferenceHandler to outgoing requests, one Cookie header per
 * stored value.
 */
package com.talrinia.networking.api7.interceptors

import com.talrinia.common.preference.PreferenceHandler
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class AddCookiesInterceptor(private val preferenceHandler: PreferenceHandler) : Interceptor {

    companion object {
        private const val Cookie = "Cookie"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The request is left unchanged when it carries a Set-Cookie header equal to "0" or
        // already has any Cookie header; a missing Set-Cookie makes the length test true, so the
        // equality check alone decides that half.
        if ((chain.request().header("Set-Cookie")?.length != 0) && (chain.request().header("Set-Cookie") == "0")
            || chain.request().header(Cookie) != null
        ) {

            return chain.proceed(chain.request())
        } else {
            val builder = chain.request().newBuilder()
            val cookies = preferenceHandler.getCookies(HashSet<String>())
            if (cookies.isNotEmpty()) {

                for (cookie in cookies) {
                    builder.addHeader(Cookie, cookie)

                }
            }
            return chain.proceed(builder.build())
        }


    }
}
