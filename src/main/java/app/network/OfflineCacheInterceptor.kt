/*
 * When the device is offline, rewrites each request to drop the headers named by CacheHeaders and
 * to accept cached responses up to seven days stale, so OkHttp's cache can answer without the
 * network. Requests made while online pass through unchanged.
 */
package app.network

import android.content.Context
import com.talrinia.common.util.NetworkUtils
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import payments.CacheHeaders

class OfflineCacheInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // A new NetworkUtils is built from the context on every request.
        if (!NetworkUtils(context).isConnectedToInternet()) {
            val cacheControl: CacheControl = CacheControl.Builder()
                .maxStale(7, TimeUnit.DAYS)
                .build()

            request = request.newBuilder()
                .removeHeader(CacheHeaders.pragmaHeader())
                .removeHeader(CacheHeaders.cacheControlHeader())
                .cacheControl(cacheControl)
                .build()
        }
        return chain.proceed(request)
    }
}
