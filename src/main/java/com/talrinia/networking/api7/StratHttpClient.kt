/*
 * Assembles the OkHttp client for the Strat API, with its interceptors depending on which optional
 * helpers are passed in. ResponseCodeInterceptor is added first, so it is the outermost and posts
 * one event per call, with the final code after any Humbucker or KeyCloak retry. Cookie handling
 * is added only when KeyCloak is missing or switched off, Humbucker only when its helper is given,
 * and the KeyCloak pair only when that helper is non-null. KeyCloakRetryInterceptor is innermost,
 * so it retries after KeyCloakAuthInterceptor has already set the token.
 */
package com.talrinia.networking.api7

import android.content.Context
import com.talrinia.common.UserManager
import com.talrinia.common.api.UserAgentInterceptor
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.util.Configuration
import com.talrinia.networking.api7.interceptors.AddCookiesInterceptor
import com.talrinia.networking.api7.interceptors.HumbuckerInterceptor
import com.talrinia.networking.api7.interceptors.KeyCloakAuthInterceptor
import com.talrinia.networking.api7.interceptors.KeyCloakRetryInterceptor
import com.talrinia.networking.api7.interceptors.ReceivedCookieInterceptor
import com.talrinia.networking.api7.interceptors.ResponseCodeInterceptor
import com.talrinia.networking.api7.interceptors.StratAuthorizationInterceptor
import com.talrinia.networking.humbucker.HumbuckerHelper
import com.talrinia.networking.keycloak.KeyCloakHelper
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient

class StratHttpClient(private val preferenceHandler: PreferenceHandler, context: Context) {
    private val cacheSize = 10 * 1024 * 1024L // 10 MB

    private val cache: Cache

    init {
        // One cache per instance; each getClient call builds a new client over it.
        cache = Cache(context.cacheDir, cacheSize)
    }

    fun getClient(
        userManager: UserManager?,
        keyCloakHelper: KeyCloakHelper?,
        humbuckerHelper: HumbuckerHelper?
    ): OkHttpClient {
        val okHttpClientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
            .connectTimeout(40, TimeUnit.SECONDS)
            .readTimeout(40, TimeUnit.SECONDS)
            .writeTimeout(40, TimeUnit.SECONDS)
            .cache(cache)
            .addInterceptor(ResponseCodeInterceptor())
        /*Other Interceptors*/
        if (keyCloakHelper == null || !keyCloakHelper.isKeyCloakEnabled()) {
            // Stored-cookie handling is used only when KeyCloak is absent or switched off; with
            // KeyCloak, the token is carried in the headers instead.
            okHttpClientBuilder.addInterceptor(AddCookiesInterceptor(preferenceHandler))
            okHttpClientBuilder.addInterceptor(ReceivedCookieInterceptor(preferenceHandler))
        }

        okHttpClientBuilder.addInterceptor(UserAgentInterceptor(Configuration.FLAVOR_app, Configuration.VERSION_NAME))
        // Added even when KeyCloak is on; in that case the interceptor itself adds no header.
        okHttpClientBuilder.addInterceptor(StratAuthorizationInterceptor(userManager, keyCloakHelper))
        humbuckerHelper?.let {
            okHttpClientBuilder.addInterceptor(HumbuckerInterceptor(it))
        }
        // A non-null helper adds both KeyCloak interceptors even when KeyCloak is disabled; each
        // checks isKeyCloakEnabled on every request and passes through when it is off.
        if (keyCloakHelper != null) {
            okHttpClientBuilder.addInterceptor(KeyCloakAuthInterceptor(keyCloakHelper))
            okHttpClientBuilder.addInterceptor(KeyCloakRetryInterceptor(keyCloakHelper))
        }
        return okHttpClientBuilder.build()
    }
}
