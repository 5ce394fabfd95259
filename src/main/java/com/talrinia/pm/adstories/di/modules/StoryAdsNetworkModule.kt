package com.talrinia.pm.adstories.di.modules

import android.app.Application
import com.talrinia.common.UserManager
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.util.ApiUtilsBase
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.NetworkUtils
import com.talrinia.networking.R
import com.talrinia.networking.api7.interceptors.ResponseCodeInterceptor
import com.talrinia.networking.legion.LegionInterceptor
import com.talrinia.networking.utils.ConfigurationNW
import com.talrinia.pm.adstories.network.strat.StratService
import com.talrinia.pm.adstories.sevices.StoryAdLegionService
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The services of the story ads: StratService reads the stories of ads from Strat (the caller
 * sends the Authorization header itself, so the client adds none), StoryAdLegionService posts and
 * deletes story ads on Legion with the user's tokens.
 */
class StoryAdsNetworkModule {

    fun getStratService(
        application: Application,
        userManager: UserManager,
        preferenceHandler: PreferenceHandler,
        networkUtils: NetworkUtils
    ): StratService {
        // The story details come back as a raw body that the repository parses itself.
        return Retrofit.Builder()
            .baseUrl(ApiUtilsBase.getApi7BaseUrl())
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(ConfigurationNW.CONNECTION_TIME_OUT.toLong(), TimeUnit.SECONDS)
                    .readTimeout(ConfigurationNW.CONNECTION_TIME_OUT.toLong(), TimeUnit.SECONDS)
                    .writeTimeout(ConfigurationNW.CONNECTION_TIME_OUT.toLong(), TimeUnit.SECONDS)
                    .build()
            )
            .build().create(StratService::class.java)
    }

    /**
     * The Legion client of the story ads: the user's tokens go in the headers chosen by the
     * Keycloak flag of the resources, as in the other Legion clients.
     */
    fun provideStoryAdsLegionService(context: Application, userManager: UserManager): StoryAdLegionService {
        val isKeyCloakAuthEnabled = context.resources.getBoolean(R.bool.is_keycloak_auth_enabled)
        return Retrofit.Builder()
            .baseUrl(Configuration.BASE_URL_LEGION)
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(ConfigurationNW.CONNECTION_TIME_OUT.toLong(), TimeUnit.SECONDS)
                    .readTimeout(ConfigurationNW.CONNECTION_TIME_OUT.toLong(), TimeUnit.SECONDS)
                    .writeTimeout(ConfigurationNW.CONNECTION_TIME_OUT.toLong(), TimeUnit.SECONDS)
                    .addInterceptor(LegionInterceptor(userManager, isKeyCloakAuthEnabled))
                    .addInterceptor(ResponseCodeInterceptor())
                    .build()
            )
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(StoryAdLegionService::class.java)
    }
}
