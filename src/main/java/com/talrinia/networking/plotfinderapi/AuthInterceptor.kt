package com.talrinia.networking.plotfinderapi

import android.content.Context
import com.talrinia.common.UserManager
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.util.Configuration
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Adds the user's bearer token when one exists, plus the current app language, to each request
 * of the plot finder client.
 */
class AuthInterceptor(val context: Context,
                      val userManager: UserManager,
                      val preferenceHandler: PreferenceHandler
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val chainBuilder: Request.Builder = chain.request().newBuilder()
        if (!userManager.getAuthToken().isNullOrEmpty()) {
            chainBuilder.addHeader("Http-Authorization", "Bearer " + userManager.getAuthToken())
        }
        val currentLang = Configuration.getLanguageEnum(preferenceHandler).getValue()
        chainBuilder.addHeader("Accept-Language", currentLang)
        return chain.proceed(chainBuilder.build())
    }
}
