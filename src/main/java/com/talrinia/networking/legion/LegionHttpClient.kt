/*
 * Builds the OkHttp client for Legion calls, using one timeout value for connect, read and write.
 * Application interceptors run in the order they are added. LegionInterceptor therefore sets the
 * headers first, and the Keycloak retry interceptor, added last, sits nearest the network. Its
 * retried request goes on to the network without passing back through the earlier interceptors.
 */
package com.talrinia.networking.legion

import com.talrinia.common.UserManager
import com.talrinia.common.util.Configuration
import com.talrinia.networking.api7.interceptors.ResponseCodeInterceptor
import com.talrinia.networking.keycloak.KeyCloakHelper
import com.talrinia.networking.utils.ConfigurationNW
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

open class LegionHttpClient {
    open fun getHTTPClient(manager: UserManager?, isKeyCloakAuthEnabled: Boolean, keyCloakHelper: KeyCloakHelper): OkHttpClient {
        val okHttpClientBuilder = OkHttpClient.Builder()
            .connectTimeout(ConfigurationNW.CONNECTION_TIME_OUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(ConfigurationNW.CONNECTION_TIME_OUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(ConfigurationNW.CONNECTION_TIME_OUT.toLong(), TimeUnit.SECONDS)
            .addInterceptor(LegionInterceptor(manager, isKeyCloakAuthEnabled))
            .addInterceptor(ResponseCodeInterceptor())

        // Body-level logging is added only in debug builds.
        if (Configuration.DEBUG) {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
            okHttpClientBuilder.addInterceptor(httpLoggingInterceptor)
        }
        if (isKeyCloakAuthEnabled) {
            okHttpClientBuilder.addInterceptor(LegionKeyCloakRetryInterceptor(keyCloakHelper))
        }
        return okHttpClientBuilder.build()
    }
}
