/*
 * Sets the configured Authorization value on every request passing through the chain. header
 * replaces any existing Authorization header rather than adding a second one.
 */
package com.talrinia.networking.elastic_search

import com.talrinia.networking.utils.ConfigurationNW
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class ElasticSearchInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request().newBuilder()
            .header("Authorization", ConfigurationNW.ELASTIC_SEARCH_BASIC_AUTHORIZATION)
            .build()
        return chain.proceed(request)
    }
}
