package com.talrinia.login.di

import android.app.Application
import com.talrinia.common.UserManager
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.util.ApiUtilsBase
import com.talrinia.common.util.Configuration
import com.talrinia.login.managers.FacebookManager
import com.talrinia.login.managers.GoogleSDKManager
import com.talrinia.login.network.api8.Api8Service
import com.talrinia.login.networking.keycloak.KeyCloakService
import com.talrinia.login.networking.legion.LegionApiAuthService
import com.talrinia.login.networking.strat.ApiStratAuthService
import com.talrinia.networking.api7.interceptors.HumbuckerInterceptor
import com.talrinia.networking.api7.interceptors.KeyCloakAuthInterceptor
import com.talrinia.networking.api7.interceptors.KeyCloakRetryInterceptor
import com.talrinia.networking.humbucker.HumbuckerHelper
import com.talrinia.networking.keycloak.KeyCloakHelper
import com.talrinia.networking.utils.ConfigurationNW
import com.google.gson.GsonBuilder
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import x00.h0_2
import y00.a_2

class LMNetworkModule {

    /**
     * Builds the Legion service from whatever h0_2 instance is injected; base URL and client come
     * from that instance, not from this module.
     */
    fun provideLegionApiAuthService(legionApiHttpClient: h0_2): LegionApiAuthService = legionApiHttpClient.`b`(LegionApiAuthService::class.java)

    fun getApiStratAuthService(stratHttpClient: h0_2): ApiStratAuthService = stratHttpClient.b(ApiStratAuthService::class.java)

    /**
     * All three timeouts share CONNECTION_TIME_OUT, in seconds.
     */
    fun getKeyCloakHttpClient(
        keyCloakHelper: KeyCloakHelper,
        humbuckerHelper: HumbuckerHelper
    ): OkHttpClient {
        return OkHttpClient
            .Builder()
            .f(ConfigurationNW.CONNECTION_TIME_OUT, TimeUnit.SECONDS)
            .O(ConfigurationNW.CONNECTION_TIME_OUT, TimeUnit.SECONDS)
            .e0(ConfigurationNW.CONNECTION_TIME_OUT, TimeUnit.SECONDS)
            .a(HttpLoggingInterceptor().d(HttpLoggingInterceptor.Level.BODY))
            .a(HumbuckerInterceptor(humbuckerHelper))
            .a(KeyCloakAuthInterceptor(keyCloakHelper))
            .a(KeyCloakRetryInterceptor(keyCloakHelper))
            .c()
    }

    /**
     * A new OkHttpClient is built on each call, so every service instance gets its own connection
     * pool and interceptor chain.
     */
    fun provideKeyCloakService(
        keyCloakHelper: KeyCloakHelper,
        humbuckerHelper: HumbuckerHelper
    ): KeyCloakService {
        return h0_2.b_2()
            .b(ApiUtilsBase.getKeyCloakBaseUrl())
            .f(getKeyCloakHttpClient(keyCloakHelper, humbuckerHelper))
            .a(a_2.f())
            .d()
            .b(KeyCloakService::class.java)
    }

    /**
     * Responses are cached on disk under cacheDir/http, capped at ConfigurationNW.SIZE_OF_CACHE
     * bytes; this client has no KeyCloak or Humbucker interceptors.
     */
    fun getOkHttp8Client(context: Application): OkHttpClient {
        return OkHttpClient()
            .B()
            .f(ConfigurationNW.CONNECTION_TIME_OUT, TimeUnit.SECONDS)
            .O(ConfigurationNW.CONNECTION_TIME_OUT, TimeUnit.SECONDS)
            .e0(ConfigurationNW.CONNECTION_TIME_OUT, TimeUnit.SECONDS)
            .d(Cache(File(context.cacheDir, "http"), ConfigurationNW.SIZE_OF_CACHE))
            .a(HttpLoggingInterceptor().d(HttpLoggingInterceptor.Level.BODY))
            .c()
    }

    /**
     * userManager and handler are accepted but not used while building the service.
     */
    fun providesApi8Service(
        context: Application,
        userManager: UserManager,
        handler: PreferenceHandler?
    ): Api8Service {
        return h0_2.b_2()
            .b(Configuration.BASE_URL_API8)
            .f(getOkHttp8Client(context))
            .a(a_2.g(GsonBuilder().create()))
            .d()
            .b(Api8Service::class.java)
    }

    /**
     * Returns a new FacebookManager on every call; any state such as the callback manager is per
     * instance.
     */
    fun getFacebookSdk(): FacebookManager {
        return FacebookManager()
    }

    fun provideGoogleSDKManager(): GoogleSDKManager {
        return GoogleSDKManager()
    }
}
