/*
 * Builds the Retrofit services for purchases: a Legion cart service on
 * Configuration.BASE_URL_LEGION and a checkout API on Configuration.CHECKOUT_API_BASE_URL. The
 * Legion service uses a client from LegionHttpClient and a Gson that registers a custom
 * ProductsResponse adapter. The checkout service uses an OkHttp client built here, with a disk
 * cache, logging, auth and offline-cache interceptors, and the default Gson converter. No state is
 * kept between calls, and each factory call builds a new client and Retrofit instance.
 */
package com.talrinia.purchases.di

import android.app.Application
import app.cart.ProductsResponse
import com.talrinia.common.UserManager
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.util.Configuration
import com.talrinia.networking.keycloak.KeyCloakHelper
import com.talrinia.networking.legion.LegionHttpClient
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.concurrent.TimeUnit
import json.ProductsResponseTypeAdapter
import app.payment.CartService as LegionService
import app.network.AuthHeaderInterceptor
import app.network.CheckoutApi as CheckoutService
import app.network.OfflineCacheInterceptor
import app.network.ResponseCacheInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import purchases.BoolRes
import purchases.NetworkConfig
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class PurchasesNetworkModule {

    /**
     * Registers ProductsResponseTypeAdapter for ProductsResponse, so values of that type are
     * parsed by the adapter instead of by Gson's reflection.
     */
    private fun buildGson(): Gson {
        val gson = GsonBuilder().apply {
            registerTypeAdapter(
                object : TypeToken<ProductsResponse>() {
                }.type, ProductsResponseTypeAdapter()
            )
        }.create()
        return gson
    }
fun createHttpClient(
    context: Application,
    userManager: UserManager,
    preferenceHandler: PreferenceHandler
): OkHttpClient {
    // Both values come from NetworkConfig. The timeout is in seconds and is used for connect,
    // write and read alike, and the cache size is the disk cache's maximum in bytes.
    val networkTimeout = NetworkConfig.getTimeoutSeconds().toLong()
    val cacheSize = NetworkConfig.getCacheSize().toLong()
    val cacheDirectory = File(context.cacheDir, "http")
    val cache = Cache(cacheDirectory, cacheSize)
    // Application interceptors run in the order they are added, so the logger sees the request
    // before AuthHeaderInterceptor and OfflineCacheInterceptor change it. ResponseCacheInterceptor
    // is a network interceptor, so it sees only responses that come from the network, not those
    // served from the cache.
    return OkHttpClient()
        .newBuilder()
        .connectTimeout(networkTimeout, TimeUnit.SECONDS)
        .writeTimeout(networkTimeout, TimeUnit.SECONDS)
        .readTimeout(networkTimeout, TimeUnit.SECONDS)
        .addNetworkInterceptor(ResponseCacheInterceptor(context))
        .cache(cache)
        .addInterceptor(HttpLoggingInterceptor().apply {
            // BODY logs the headers and full bodies of every request and response.
            level = HttpLoggingInterceptor.Level.BODY
        })
        .addInterceptor(AuthHeaderInterceptor(context, userManager, preferenceHandler))
        .addInterceptor(OfflineCacheInterceptor(context))
        .build()
}
    /**
     * The legion_client_flag boolean resource is read on each call and passed to LegionHttpClient
     * along with the user manager and KeyCloakHelper.
     */
    fun createLegionService(context: Application, userManager: UserManager, keyCloakHelper: KeyCloakHelper): LegionService {
        val client = LegionHttpClient().getHTTPClient(
            userManager,
            context.resources.getBoolean(BoolRes.legion_client_flag),
            keyCloakHelper
        )

        val retrofit = Retrofit.Builder()
            .baseUrl(Configuration.BASE_URL_LEGION)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(buildGson()))
            .build()
        return retrofit.create(LegionService::class.java)
    }
    fun createCheckoutService(
    context: Application,
    userManager: UserManager,
    preferenceHandler: PreferenceHandler,
): CheckoutService {
    // Each call builds a new OkHttpClient through createHttpClient. The converter here is plain
    // Gson, so ProductsResponseTypeAdapter is not applied to checkout responses.
    val retrofit = Retrofit.Builder()
        .baseUrl(Configuration.CHECKOUT_API_BASE_URL)
        .client(createHttpClient(context, userManager, preferenceHandler))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
    return retrofit.create(CheckoutService::class.java)
}}
