/*
 * Builds OkHttp clients that share one 10 MB response cache in the app cache directory, with
 * 40-second connect, read and write timeouts. Application interceptors run in the order they are
 * added. Stored cookies are attached first, then received cookies are saved, then the user agent
 * and Humbucker header are set. The response-code event is posted innermost, so it fires once for
 * each network attempt Humbucker makes, a retry included.
 */
package com.talrinia.networking.api7

import android.content.Context
import com.talrinia.common.api.UserAgentInterceptor
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.util.Configuration
import com.talrinia.networking.api7.interceptors.AddCookiesInterceptor
import com.talrinia.networking.api7.interceptors.HumbuckerInterceptor
import com.talrinia.networking.api7.interceptors.ReceivedCookieInterceptor
import com.talrinia.networking.api7.interceptors.ResponseCodeInterceptor
import com.talrinia.networking.humbucker.HumbuckerHelper
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class DLDHttpClient(private val preferenceHandler: PreferenceHandler,context: Context,private val humbuckerHelper: HumbuckerHelper) {

    private val cache:Cache

    init {
        // The cache is created once per instance, so every client returned by getHTTPClient reads
        // and writes the same store.
        cache = Cache(context.cacheDir, CACHE_SIZE)
    }

    fun getHTTPClient():OkHttpClient {
        val okHttpClientBuilder = OkHttpClient.Builder()
        okHttpClientBuilder.connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
        okHttpClientBuilder.cache(cache)

        val interceptor = HttpLoggingInterceptor()
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        // interceptors().add and addInterceptor register the same kind of application interceptor;
        // added first, AddCookiesInterceptor is the outermost and sees each request before the
        // rest.
        okHttpClientBuilder.interceptors().add(AddCookiesInterceptor(preferenceHandler))
        okHttpClientBuilder.interceptors().add(ReceivedCookieInterceptor(preferenceHandler))
        okHttpClientBuilder.addInterceptor(UserAgentInterceptor(Configuration.FLAVOR_app, Configuration.VERSION_NAME))
        okHttpClientBuilder.addInterceptor(HumbuckerInterceptor(humbuckerHelper))
        okHttpClientBuilder.addInterceptor(ResponseCodeInterceptor())
        return okHttpClientBuilder.build()
    }

    companion object {
        const val TIMEOUT = 40L
        const val CACHE_SIZE = 10 * 1024 * 1024L // 10 MB
    }
}
