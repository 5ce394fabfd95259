/*
 * Pairs with AddCookiesInterceptor: the cookies saved here are the ones that interceptor later
 * sends, and saving happens only for Retrofit methods annotated AllowStratCookieCache.
 */
package com.talrinia.networking.api7.interceptors

import com.talrinia.common.interfaces.AllowStratCookieCache
import com.talrinia.common.preference.PreferenceHandler
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

/**
 * This interceptor is responsible for receiving cookies from Strat Api's  and save cookies through the preference handler
 */
class ReceivedCookieInterceptor(
    var preferenceHandler: PreferenceHandler
) : Interceptor {

    companion object {
        const val SET_COOKIE = "Set-Cookie"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val method = response.request.tag(Invocation::class.java)?.method()
        val cacheCookie = method?.getAnnotation(AllowStratCookieCache::class.java)
        cacheCookie?.let {
            // All Set-Cookie values are passed as whole strings, attributes included, and the set
            // collapses duplicates; a response without Set-Cookie passes an empty set.
            val cookieList: HashSet<String> = HashSet(response.headers(SET_COOKIE))

            preferenceHandler.setCookies(cookieList)


        }


        return response
    }
}
