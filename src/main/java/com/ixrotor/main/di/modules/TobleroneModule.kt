/*
 * Assembles the Retrofit TobleroneService. getTobleroneClient sets up an OkHttpClient with a disk
 * cache, equal timeouts and a chain of cookie, KeyCloak, Toblerone-auth, cache, logging and
 * response-code interceptors. provideTobleroneService then binds that client to the Toblerone base
 * URL with a Gson converter. Each call to provideTobleroneService builds a fresh client and cache.
 */
package com.ixrotor.main.di.modules

import android.app.Application
import com.talrinia.common.UserManager
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.networking.api7.interceptors.AddCookiesInterceptor
import com.talrinia.networking.api7.interceptors.KeyCloakAuthInterceptor
import com.talrinia.networking.api7.interceptors.KeyCloakRetryInterceptor
import com.talrinia.networking.api7.interceptors.ResponseCodeInterceptor
import com.talrinia.networking.keycloak.KeyCloakHelper
import com.talrinia.networking.plotfinderapi.CacheInterceptor
import com.talrinia.networking.plotfinderapi.OnlineInterceptor
import com.talrinia.pm.network.interceptors.TobleroneAuthInterceptor
import com.talrinia.networking.toblerone.TobleroneService
import com.talrinia.networking.utils.NetworkingConstant
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class TobleroneModule {

    private fun getTobleroneClient(
        application: Application,
        userManager: UserManager,
        preferenceHandler: PreferenceHandler,
        keyCloakHelper: KeyCloakHelper
    ): OkHttpClient {
        // The HTTP cache sits in an "http" folder under the app's cache directory, and OkHttp caps
        // it at NetworkingConstant.SIZE_OF_CACHE bytes.
        val cache =
            Cache(File(application.cacheDir, "http"), NetworkingConstant.SIZE_OF_CACHE)

        // Application interceptors act on the request in the order they are added, so
        // AddCookiesInterceptor runs before the KeyCloak pair and ResponseCodeInterceptor is
        // closest to the network. Responses pass back through them in reverse order.
        // OnlineInterceptor is a network interceptor, so it runs only for requests that reach the
        // network, not for cache hits.
        return OkHttpClient()
            .newBuilder()
            .connectTimeout(NetworkingConstant.CONNECTION_TIME_OUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(NetworkingConstant.CONNECTION_TIME_OUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(NetworkingConstant.CONNECTION_TIME_OUT.toLong(), TimeUnit.SECONDS)
            .addNetworkInterceptor(OnlineInterceptor(application))
            .cache(cache)
            .addInterceptor(AddCookiesInterceptor(preferenceHandler))
            .addInterceptor(KeyCloakAuthInterceptor(keyCloakHelper))
            .addInterceptor(KeyCloakRetryInterceptor(keyCloakHelper))
            .addInterceptor(TobleroneAuthInterceptor(application, userManager, preferenceHandler))
            .addInterceptor(CacheInterceptor(application))
            // Only request and response lines are logged, so auth headers and bodies stay out of the log
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
            .addInterceptor(ResponseCodeInterceptor())
            .build()
    }


    /**
     * The client is built before Retrofit so that every service call goes through its interceptor
     * chain, and GsonConverterFactory maps JSON bodies to and from the service's types.
     */
    fun provideTobleroneService(
        context: Application,
        userManager: UserManager,
        preferenceHandler: PreferenceHandler,
        keyCloakHelper: KeyCloakHelper
    ): TobleroneService {
        // The base URL (a setting, as for the pm module's client) ends with a slash, so relative
        // endpoint paths in TobleroneService resolve under it rather than replacing its last segment.
        return retrofit2.Retrofit.Builder()
            .baseUrl(com.talrinia.common.util.Configuration.BASE_URL_TOBLERONE)
            .client(getTobleroneClient(context, userManager, preferenceHandler, keyCloakHelper))
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .build()
            .create(TobleroneService::class.java)
    }
}
