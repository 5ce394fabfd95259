/*
 * Creates the Retrofit services and OkHttp clients used by login. The Legion, Strat and Toblerone
 * services are made from Retrofit instances passed in, so their base URLs and clients are set
 * elsewhere. The KeyCloak and Api8 services are built here, each with its own base URL, client and
 * Gson converter. The KeyCloak client runs requests through logging, Humbucker and two KeyCloak
 * interceptors in that order, and the Api8 client adds a disk cache. The Facebook and Google SDK
 * managers are created as fresh instances on each call.
 */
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
import com.talrinia.login.networking.toblerone.ApiTobleronAuthService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class LMNetworkModule {

    /**
     * Builds the Legion service from whatever Retrofit instance is injected; base URL and client come
     * from that instance, not from this module.
     */
    fun provideLegionApiAuthService(legionApiHttpClient: Retrofit): LegionApiAuthService = legionApiHttpClient.create(LegionApiAuthService::class.java)

    /**
     * As with Legion, the base URL and client come from the injected Retrofit instance.
     */
    fun getApiStratAuthService(stratHttpClient: Retrofit): ApiStratAuthService = stratHttpClient.create(ApiStratAuthService::class.java)

    /**
     * Creates the Toblerone service from the injected Retrofit instance.
     */
    fun getApiTobleronAuthService(tobleronHttpClient: Retrofit): ApiTobleronAuthService = tobleronHttpClient.create(ApiTobleronAuthService::class.java)

    /**
     * Builds a new client on every call, and all three timeouts use the same CONNECTION_TIME_OUT
     * value in seconds.
     */
    fun getKeyCloakHttpClient(
        keyCloakHelper: KeyCloakHelper,
        humbuckerHelper: HumbuckerHelper
    ): OkHttpClient {
        // OkHttp application interceptors see the request in the order they are added. The logging
        // interceptor therefore records the request before Humbucker and KeyCloak act on it, and
        // records the response after they return. Its body-level logging is switched on only when
        // Configuration.DEBUG is true.
        return OkHttpClient
            .Builder()
            .connectTimeout(ConfigurationNW.CONNECTION_TIME_OUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(ConfigurationNW.CONNECTION_TIME_OUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(ConfigurationNW.CONNECTION_TIME_OUT.toLong(), TimeUnit.SECONDS)
            .addInterceptor(HttpLoggingInterceptor().setLevel(
                if (Configuration.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE))
            .addInterceptor(HumbuckerInterceptor(humbuckerHelper))
            .addInterceptor(KeyCloakAuthInterceptor(keyCloakHelper))
            .addInterceptor(KeyCloakRetryInterceptor(keyCloakHelper))
            .build()
    }

    /**
     * Each call builds a new Retrofit instance and a new KeyCloak client. The Gson converter uses
     * the library's default settings.
     */
    fun provideKeyCloakService(
        keyCloakHelper: KeyCloakHelper,
        humbuckerHelper: HumbuckerHelper
    ): KeyCloakService {
        // The base URL is read from ApiUtilsBase at build time.
        return Retrofit.Builder()
            .baseUrl(ApiUtilsBase.getKeyCloakBaseUrl())
            .client(getKeyCloakHttpClient(keyCloakHelper, humbuckerHelper))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(KeyCloakService::class.java)
    }

    /**
     * Starts from a default OkHttpClient's builder and adds the same timeouts as the KeyCloak
     * client. Responses are cached in an "http" folder under the app's cache directory, capped at
     * SIZE_OF_CACHE bytes as OkHttp's Cache takes its size. Logging here is set to BODY without
     * checking Configuration.DEBUG.
     */
    fun getOkHttp8Client(context: Application): OkHttpClient {
        return OkHttpClient()
            .newBuilder()
            .connectTimeout(ConfigurationNW.CONNECTION_TIME_OUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(ConfigurationNW.CONNECTION_TIME_OUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(ConfigurationNW.CONNECTION_TIME_OUT.toLong(), TimeUnit.SECONDS)
            .cache(Cache(File(context.cacheDir, "http"), ConfigurationNW.SIZE_OF_CACHE))
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            .build()
    }

    fun providesApi8Service(
        context: Application,
        userManager: UserManager,
        handler: PreferenceHandler?
    ): Api8Service {
        // The base URL comes from Configuration.BASE_URL_API8, and the client is the cached one
        // built by getOkHttp8Client.
        return Retrofit.Builder()
            .baseUrl(Configuration.BASE_URL_API8)
            .client(getOkHttp8Client(context))
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build()
            .create(Api8Service::class.java)
    }

    /**
     * Returns a new FacebookManager on each call. Login state lives in each instance, so one login
     * has to use a single instance throughout.
     */
    fun getFacebookSdk(): FacebookManager {
        return FacebookManager()
    }

    /**
     * Returns a new GoogleSDKManager on each call.
     */
    fun provideGoogleSDKManager(): GoogleSDKManager {
        return GoogleSDKManager()
    }
}
