/*
 * Rewrites every response from the rest of the chain so that its cache headers, named by
 * CacheHeaders, are replaced by a five-second max-age, which lets OkHttp's cache reuse it for that
 * long.
 */
package app.network

import android.content.Context
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import payments.CacheHeaders

class ResponseCacheInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val cacheControl: CacheControl = CacheControl.Builder()
            .maxAge(5, TimeUnit.SECONDS)
            .build()

        return response.newBuilder()
            .removeHeader(CacheHeaders.pragmaHeader())
            .removeHeader(CacheHeaders.cacheControlHeader())
            .header(CacheHeaders.cacheControlHeader(), cacheControl.toString())
            .build()
    }
}
