/*
 * Builds the HTTP stack for this module: a shared OkHttpClient with a disk cache, an online check,
 * auth and legion interceptors and logging, plus one Retrofit service per API interface. The
 * Toblerone service runs on a client built the same way, with a KeyCloak token interceptor added
 * on top. The Legion-backed services each take their client from LegionHttpClient, keyed on the
 * user manager, the is_keycloak_auth_enabled resource flag and the KeyCloak helper. Two private
 * Gson factories decide how responses are parsed, and each provider picks one of them or a plain
 * Gson. Every provider is a singleton, so each service is built once per app component.
 */
package com.talrinia.pm.di

import android.app.Application

import com.talrinia.common.UserManager
import com.talrinia.common.model.QuotaCreditsInfo
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.NetworkUtils
import com.talrinia.networking.R
import com.talrinia.networking.api6.ArrayListWithTotalResultCount
import com.talrinia.networking.api7.interceptors.KeyCloakAuthInterceptor
import com.talrinia.networking.api7.interceptors.ResponseCodeInterceptor
import com.talrinia.networking.api8.Api8Service
import com.talrinia.networking.keycloak.KeyCloakHelper
import com.talrinia.networking.legion.LegionHttpClient
import com.talrinia.networking.legion.LegionInterceptor
import com.talrinia.networking.legion.deserializers.UserQuotaCreditsInfoAdapterLegion
import com.talrinia.networking.models.PriceCheckModel
import com.talrinia.networking.utils.NetworkingConstant
import com.talrinia.pm.custom_package.data.CustomPackageLegionApiService
import com.talrinia.pm.custom_package.data.CustomPackageRepositoryImp
import com.talrinia.pm.custom_package.domain.CustomPackageRepository
import com.talrinia.pm.dashboard.interfaces.DashboardLegionApiService
import com.talrinia.pm.mylistings.interfaces.MyListingsLegionApiService
import com.talrinia.pm.mylistings.models.UiAdInfoMetadata
import com.talrinia.pm.network.deserializers.AdInfoDeserializerLegion
import com.talrinia.pm.network.deserializers.MyAdsAdapter
import com.talrinia.pm.network.deserializers.MyAdsAdapterLegion
import com.talrinia.pm.network.deserializers.PriceCheckAdapter
import com.talrinia.pm.network.interceptors.OnlineInterceptor
import com.talrinia.pm.network.interceptors.TobleroneAuthInterceptor
import com.talrinia.pm.network.service.LegionApiService
import com.talrinia.pm.network.service.TobleroneService
import com.talrinia.pm.trubroker.data.TruBrokerService
import com.talrinia.pm.trucheck.interfaces.TruCheckApiService
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import java.io.File
import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

import retrofit2.converter.gson.GsonConverterFactory

import interceptors.ContextInterceptor

@Module
@InstallIn(SingletonComponent::class)
class PMNetworkModule {

    /**
     * Builds a new Gson on each call, with custom adapters for AdInfo, a counted ad list, quota
     * credits and price checks. Gson matches a registered type exactly, so the list adapter
     * applies only to ArrayListWithTotalResultCount<AdInfo> and not to other lists of AdInfo. Any
     * model not listed here falls back to reflection.
     */
    private fun gsonBuildFactory(): Gson {
        val gsonBuilder = GsonBuilder()
        val myAdsInfoType = object : TypeToken<ArrayListWithTotalResultCount<AdInfo>>() {}.type
        val adInfoType = object : TypeToken<AdInfo>() {}.type
        val userQuotaCreditsInfoType = object : TypeToken<QuotaCreditsInfo>() {}.type
        val priceCheckTool = object : TypeToken<PriceCheckModel>() {}.type

        gsonBuilder.registerTypeAdapter(adInfoType, AdInfoDeserializerLegion())
        gsonBuilder.registerTypeAdapter(myAdsInfoType, MyAdsAdapter())
        gsonBuilder.registerTypeAdapter(userQuotaCreditsInfoType, UserQuotaCreditsInfoAdapterLegion())
        gsonBuilder.registerTypeAdapter(priceCheckTool, PriceCheckAdapter())

        return gsonBuilder.create()
    }

    /**
     * Legion variant with only two adapters: the counted ad list goes through MyAdsAdapterLegion,
     * and UiAdInfoMetadata goes through the legion-package AdInfoDeserializerLegion. That class is
     * written out in full because the imported class of the same simple name is a different one.
     * Quota and price-check models get no custom adapter here.
     */
    private fun gsonBuildFactoryLegion(): Gson {
        val gsonBuilder = GsonBuilder()
        val myAdsInfoType = object : TypeToken<ArrayListWithTotalResultCount<AdInfo>>() {}.type
        val adInfoType = object : TypeToken<UiAdInfoMetadata>() {}.type

        gsonBuilder.registerTypeAdapter(myAdsInfoType, MyAdsAdapterLegion())
        gsonBuilder.registerTypeAdapter(adInfoType, com.talrinia.pm.network.deserializers.legion.AdInfoDeserializerLegion())

        return gsonBuilder.create()
    }

    /**
     * The order of the builder calls below fixes the order in which requests pass through the
     * interceptors, so reordering them changes what each interceptor sees.
     */
    @Provides
    @Singleton
    fun getOkHttpClient(
        context: Application,
        userManager: UserManager,
        preferenceHandler: PreferenceHandler,
    ): OkHttpClient {
        // Disk cache in an http folder under the app cache directory, and OkHttp reads
        // SIZE_OF_CACHE as a limit in bytes.
        val cache = Cache(File(context.cacheDir, "http"), NetworkingConstant.SIZE_OF_CACHE)
        // One timeout constant, in seconds, bounds connecting, reading and writing.
        // OnlineInterceptor is a network interceptor, so it runs only for requests that reach the
        // network after the cache is checked, and it sees responses before they are cached. The
        // application interceptors run in the order added on the way out and in reverse on the way
        // back: Toblerone auth, context, legion headers, logging, then ResponseCodeInterceptor.
        // Logging therefore shows headers the earlier interceptors added, at BODY level only when
        // Configuration.DEBUG is set.
        val okhttp = OkHttpClient().newBuilder()
            .connectTimeout(NetworkingConstant.CONNECTION_TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(NetworkingConstant.CONNECTION_TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(NetworkingConstant.CONNECTION_TIME_OUT, TimeUnit.SECONDS)
            .addNetworkInterceptor(OnlineInterceptor(context))
            .cache(cache)
            .addInterceptor(TobleroneAuthInterceptor(context, userManager, preferenceHandler))
            .addInterceptor(ContextInterceptor(context))
            .addInterceptor(LegionInterceptor(
                userManager,
                context.resources.getBoolean(R.bool.is_keycloak_auth_enabled)))
            .addInterceptor(HttpLoggingInterceptor().setLevel(
                if (Configuration.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE))
            .addInterceptor(ResponseCodeInterceptor())


        return okhttp.build()
    }

    /**
     * The listing service of the Toblerone API, on the client above (Toblerone auth, legion
     * headers) with the KeyCloak token added.
     */
    @Singleton
    @Provides
    fun provideTobleroneService(
        context: Application,
        userManager: UserManager,
        preferenceHandler: PreferenceHandler,
        keyCloakHelper: KeyCloakHelper
    ): TobleroneService {
        // Calls getOkHttpClient directly instead of taking the injected client, so this service
        // runs on a separate client built the same way. newBuilder appends KeyCloakAuthInterceptor
        // after ResponseCodeInterceptor, so it is the last application interceptor to see each
        // request and the first to see each response.
        val tobleroneClient: Retrofit = Retrofit.Builder()
            .baseUrl(Configuration.BASE_URL_TOBLERONE)
            .client(
                getOkHttpClient(context, userManager, preferenceHandler).newBuilder()
                    .addInterceptor(KeyCloakAuthInterceptor(keyCloakHelper))
                    .build()
            )
            .addConverterFactory(
                GsonConverterFactory.create(gsonBuildFactory())
            )
            .build()

        return tobleroneClient.create(TobleroneService::class.java)
    }

    @Singleton
    @Provides
    fun providesAPI8Service(api8Client: Retrofit): Api8Service {
        // Builds the API8 interface from whichever Retrofit the component binds, while every other
        // service in this module builds its Retrofit inline.
        return api8Client.create(Api8Service::class.java)
    }

    @Singleton
    @Provides
    fun truCheckService(
        context: Application,
        userManager: UserManager,
        keyCloakHelper: KeyCloakHelper
    ): TruCheckApiService {
        // Legion base URL with a client from LegionHttpClient rather than from getOkHttpClient,
        // and responses are parsed with the non-legion Gson and its AdInfo, quota and price-check
        // adapters.
        val api7Client: Retrofit = Retrofit.Builder()
            .baseUrl(Configuration.BASE_URL_LEGION)
            .client(
                LegionHttpClient().getHTTPClient(
                    userManager,
                    context.resources.getBoolean(R.bool.is_keycloak_auth_enabled),
                    keyCloakHelper
                )
            )
            .addConverterFactory(GsonConverterFactory.create(gsonBuildFactory()))
            .build()

        return api7Client.create(TruCheckApiService::class.java)
    }

    @Singleton
    @Provides
    fun provideCustomPackageLegionService(
        context: Application,
        userManager: UserManager,
        keyCloakHelper: KeyCloakHelper
    ): CustomPackageLegionApiService {
        // Plain Gson with no registered adapters, so custom package responses map through field
        // reflection alone.
        val gson = GsonBuilder().create()
        val api7Client: Retrofit = Retrofit.Builder()
            .baseUrl(Configuration.BASE_URL_LEGION)
            .client(
                LegionHttpClient().getHTTPClient(
                    userManager,
                    context.resources.getBoolean(R.bool.is_keycloak_auth_enabled),
                    keyCloakHelper
                )
            )
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        return api7Client.create(CustomPackageLegionApiService::class.java)
    }

    @Singleton
    @Provides
    fun provideCustomPackageRepository(
        customPackageApiService: CustomPackageLegionApiService,
        networkUtils: NetworkUtils
    ): CustomPackageRepository {
        // Binds the CustomPackageRepository interface to its implementation, so callers inject the
        // interface and get CustomPackageRepositoryImp.
        return CustomPackageRepositoryImp(customPackageApiService, networkUtils)
    }

    @Singleton
    @Provides
    fun provideDashboardLegionService(
        context: Application,
        userManager: UserManager,
        keyCloakHelper: KeyCloakHelper,
    ): DashboardLegionApiService {
        // Uses the legion Gson, so counted ad lists go through MyAdsAdapterLegion, whereas
        // LegionApiService and TruBrokerService below parse the same list type with MyAdsAdapter.
        val api7Client = Retrofit.Builder()
            .baseUrl(Configuration.BASE_URL_LEGION)
            .client(
                LegionHttpClient().getHTTPClient(
                    userManager,
                    context.resources.getBoolean(R.bool.is_keycloak_auth_enabled),
                    keyCloakHelper
                )
            )
            .addConverterFactory(
                GsonConverterFactory.create(gsonBuildFactoryLegion())
            )
            .build()

        return api7Client.create(DashboardLegionApiService::class.java)
    }

    @Singleton
    @Provides
    fun provideLegionService(
        context: Application,
        userManager: UserManager,
        keyCloakHelper: KeyCloakHelper,
    ): LegionApiService {
        // Same base URL and client setup as the dashboard service, but with the non-legion Gson,
        // so AdInfo uses the imported AdInfoDeserializerLegion and the quota and price-check
        // adapters are active.
        val api7Client: Retrofit = Retrofit.Builder()
            .baseUrl(Configuration.BASE_URL_LEGION)
            .client(
                LegionHttpClient().getHTTPClient(
                    userManager,
                    context.resources.getBoolean(R.bool.is_keycloak_auth_enabled),
                    keyCloakHelper
                )
            )
            .addConverterFactory(
                GsonConverterFactory.create(gsonBuildFactory())
            )
            .build()

        return api7Client.create(LegionApiService::class.java)
    }

    @Singleton
    @Provides
    fun provideMyListingsLegionService(
        context: Application,
        userManager: UserManager,
        keyCloakHelper: KeyCloakHelper,
    ): MyListingsLegionApiService {
        // Legion Gson, as for the dashboard, so UiAdInfoMetadata responses go through the
        // legion-package deserializer.
        val api7Client: Retrofit = Retrofit.Builder()
            .baseUrl(Configuration.BASE_URL_LEGION)
            .client(
                LegionHttpClient().getHTTPClient(
                    userManager,
                    context.resources.getBoolean(R.bool.is_keycloak_auth_enabled),
                    keyCloakHelper
                )
            )
            .addConverterFactory(
                GsonConverterFactory.create(gsonBuildFactoryLegion())
            )
            .build()

        return api7Client.create(MyListingsLegionApiService::class.java)
    }

    @Singleton
    @Provides
    fun provideTruBrokerService(
        context: Application,
        userManager: UserManager,
        keyCloakHelper: KeyCloakHelper,
    ): TruBrokerService {
        // Non-legion Gson, so counted ad lists here go through MyAdsAdapter rather than
        // MyAdsAdapterLegion.
        val api7Client: Retrofit = Retrofit.Builder()
            .baseUrl(Configuration.BASE_URL_LEGION)
            .client(
                LegionHttpClient().getHTTPClient(
                    userManager,
                    context.resources.getBoolean(R.bool.is_keycloak_auth_enabled),
                    keyCloakHelper
                )
            )
            .addConverterFactory(
                GsonConverterFactory.create(gsonBuildFactory())
            )
            .build()

        return api7Client.create(TruBrokerService::class.java)
    }
}
