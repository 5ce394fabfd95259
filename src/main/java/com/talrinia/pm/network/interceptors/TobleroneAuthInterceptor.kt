/*
 * Adds headers to each outgoing request before it proceeds. A bearer token goes into
 * Http-Authorization when the user manager holds a non-empty one, and Accept-Language comes from
 * the stored language preference.
 */
package com.talrinia.pm.network.interceptors

import android.content.Context

import com.talrinia.common.UserManager
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.util.Configuration

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class TobleroneAuthInterceptor(val context: Context,
                               val userManager: UserManager,
                               val preferenceHandler: PreferenceHandler
) : Interceptor {

    var authorization :String= "Basic <BASIC_AUTH_CREDENTIALS>"

    override fun intercept(chain: Interceptor.Chain): Response {
        val chainBuilder: Request.Builder = chain.request().newBuilder()
        // getAuthToken is read twice, once for the check and once for the header. A null or empty
        // token sends the request with no auth header at all.
        if (!userManager.getAuthToken().isNullOrEmpty()) {
            chainBuilder.addHeader("Http-Authorization", "Bearer " + userManager.getAuthToken())
        }
        val currentLang = Configuration.getLanguageEnum(preferenceHandler).getValue()
        // addHeader appends rather than replaces, so any Accept-Language already on the request
        // stays next to this one.
        chainBuilder.addHeader("Accept-Language", currentLang)
        return chain.proceed(chainBuilder.build())
    }
}
