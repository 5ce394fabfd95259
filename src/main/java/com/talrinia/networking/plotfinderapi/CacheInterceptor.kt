package com.talrinia.networking.plotfinderapi

import android.content.Context
import com.talrinia.common.util.NetworkUtils
import com.talrinia.networking.utils.NetworkingConstant
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Offline, lets a request be answered from the cache with a response up to
 * NetworkingConstant.MAX_STALE_IN_MINUTES old; online requests pass through unchanged.
 */
class CacheInterceptor(val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (!NetworkUtils(context).isConnectedToInternet()) {
            val cacheControl = CacheControl.Builder()
                .maxStale(NetworkingConstant.MAX_STALE_IN_MINUTES, TimeUnit.MINUTES)
                .build()
            request = request.newBuilder()
                .removeHeader(NetworkingConstant.HEADER_PRAGMA)
                .removeHeader(NetworkingConstant.HEADER_CACHE_CONTROL)
                .cacheControl(cacheControl)
                .build()
        }
        return chain.proceed(request)
    }
}
