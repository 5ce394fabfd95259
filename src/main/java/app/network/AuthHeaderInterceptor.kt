/*
 * Adds JSON Content-Type and Accept headers to every outgoing request and, when the user manager
 * holds an auth token, an authorization header, then sends the rebuilt request on down the OkHttp
 * chain.
 */
package app.network

import android.content.Context
import com.talrinia.common.UserManager
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.util.Configuration
import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor(private val context: Context, private val userManager: UserManager, private val preferenceHandler: PreferenceHandler) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()
        builder.addHeader("Content-Type","application/json")
        builder.addHeader("Accept","application/json")
        // The token only decides whether the header is added; the header value is a Bearer prefix
        // plus a constant from Configuration.
        userManager.authToken?.let {
            builder.addHeader(authorizationHeaderName(), "Bearer " + Configuration.CHECKOUT_SANDBOX_SERVER_KEY)
        }
        return chain.proceed(builder.build())
    }
}
