/*
 * Adds a Humbucker header from HumbuckerHelper to each request. If the helper judges the response
 * a Humbucker failure, it updates the protection and retries exactly once with a newly fetched
 * header. Requests whose Retrofit method carries IgnoreHumbucker, or whose URL contains
 * "humbucker", pass through untouched.
 */
package com.talrinia.networking.api7.interceptors

import android.util.Log
import com.talrinia.networking.humbucker.HumbuckerHeader
import com.talrinia.networking.humbucker.HumbuckerHelper
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import retrofit2.Invocation

class HumbuckerInterceptor(private val humbuckerHelper: HumbuckerHelper) : Interceptor {

    companion object {
        private const val TAG = "Humbucker - Interceptor"
    }

    /**
     * A null header returns the request unchanged; addHeader appends, so an existing header with
     * the same key stays alongside the new one.
     */
    private fun addHumbuckerHeader(request: Request, header: HumbuckerHeader?): Request {
        var cRequest = request
        header?.let {
            Log.d(TAG, "Adding Humbucker header: (" + it.key + ", " + it.value)
            cRequest = request.newBuilder()
                .addHeader(it.key, it.value)
                .build()
        }
        return cRequest
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val chainURL = chain.request().url.toString()
        val method = chain.request().tag(Invocation::class.java)?.method()
        val ignoreDurianByApi = method?.getAnnotation(IgnoreHumbucker::class.java)
        // The URL test matches "humbucker" anywhere in the string, host or path alike.
        if (ignoreDurianByApi != null || chainURL.contains("humbucker")) {

            return chain.proceed(chain.request())
        } else {
            Log.d(TAG, "Starting Humbucker auth for $chainURL")

            val humbuckerHeader = humbuckerHelper.fetchHumbuckerHeader(chain.request(), false)

            var response: Response? = chain.proceed(addHumbuckerHeader(chain.request(), humbuckerHeader))

            if (humbuckerHelper.isHumbuckerFailure(response!!)) {
                // Update humbucker each time it is failing
                Log.d(TAG, "API " + chain.request().url + " failed due to invalid header")
                humbuckerHelper.updateHumbuckerProtection(response)

                // The failed response is closed before proceeding again so its body and connection
                // are released; the second response is returned whatever its outcome.
                response.close()

                // The second fetch passes true and the previous header's id, or 0 when the first
                // fetch gave no header.
                val humbuckerHeaderUpdated =
                    humbuckerHelper.fetchHumbuckerHeader(chain.request(), true, humbuckerHeader?.id ?: 0)
                response = chain.proceed(addHumbuckerHeader(chain.request(), humbuckerHeaderUpdated))

                if (response.isSuccessful) {
                    Log.d(TAG, "API " + chain.request().url + " successful after fetching header")
                } else {
                    if (humbuckerHelper.isHumbuckerFailure(response)) {
                        Log.d(TAG, "API " + chain.request().url + " failed after fetching header")
                    }
                }
            } else {
                if (response.isSuccessful)
                    Log.d(TAG, "API " + chain.request().url + " successful")
            }

            return response
        }
    }
}
