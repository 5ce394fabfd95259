/*
 * Replaces the caching headers on each response with a five-second max-age, so OkHttp's cache may
 * reuse the response briefly. Because it edits the response after the call, it changes what the
 * cache stores only when registered as a network interceptor.
 */
package com.talrinia.pm.network.interceptors

import android.content.Context

import java.util.concurrent.TimeUnit

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

class OnlineInterceptor(val context: Context) : Interceptor {

    companion object {
        const val HEADER_CACHE_CONTROL = "Cache-Control"
        const val HEADER_PRAGMA = "Pragma"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val origin = chain.proceed(chain.request())

        val cacheControl = CacheControl.Builder()
            .maxAge(5, TimeUnit.SECONDS)
            .build()

        return origin.newBuilder().removeHeader(HEADER_PRAGMA).removeHeader(HEADER_CACHE_CONTROL)
            .header(HEADER_CACHE_CONTROL, cacheControl.toString()).build()
    }
}
