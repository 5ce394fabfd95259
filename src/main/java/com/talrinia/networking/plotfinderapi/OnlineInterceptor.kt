package com.talrinia.networking.plotfinderapi

import android.content.Context
import com.talrinia.networking.utils.NetworkingConstant
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network interceptor: rewrites the cache headers of every response that comes from the network,
 * so a cached copy is reused for five seconds only.
 */
class OnlineInterceptor(val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val origin = chain.proceed(chain.request())

        val cacheControl = CacheControl.Builder()
            .maxAge(5, TimeUnit.SECONDS)
            .build()

        return origin.newBuilder().removeHeader(NetworkingConstant.HEADER_PRAGMA)
            .removeHeader(NetworkingConstant.HEADER_CACHE_CONTROL)
            .header(NetworkingConstant.HEADER_CACHE_CONTROL, cacheControl.toString()).build()
    }
}
