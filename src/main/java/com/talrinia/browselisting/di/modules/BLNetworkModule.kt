/*
 * Builds Retrofit service interfaces for the listing screens, each bound to its own base URL, JSON
 * converter and HTTP client. getDetailSearchService and getStratService each assemble a Gson that
 * serializes nulls and carries a set of custom deserializers. The Legion and mortgage services use
 * the default Gson from buildGson, and the TruBroker service reuses a Retrofit supplied by the
 * caller. No state is kept between calls: every provider call constructs new Gson, client and
 * Retrofit objects, so whoever calls these methods decides how widely they are shared.
 */
package com.talrinia.browselisting.di.modules

import android.app.Application
import com.talrinia.browselisting.ConfigurationBL
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.model.ProjectInformationModel
import com.talrinia.browselisting.detail.network.DLDService
import com.talrinia.browselisting.detail.network.MortgageService
import com.talrinia.browselisting.detail.network.ProjectInformationDeserializer
import com.talrinia.browselisting.model.PopularPropertyType
import com.talrinia.browselisting.model.ProjectDetailResponseWrapper
import com.talrinia.browselisting.model.truestimate.TruEstimateDataModel
import com.talrinia.browselisting.network.StratService
import com.talrinia.browselisting.parser.AgentParser
import com.talrinia.browselisting.popular.network.PopularDeserializer
import com.talrinia.browselisting.projects.network.ProjectDetailDeserializer
import com.talrinia.browselisting.transactions.model.TransactionsItemResponse
import com.talrinia.browselisting.transactions.model.TransactionsMapClusterResponse
import com.talrinia.browselisting.transactions.model.TransactionsOverviewModelWrapper
import com.talrinia.browselisting.transactions.network.TransactionsItemResponseDeserializer
import com.talrinia.browselisting.transactions.network.TransactionsMapClusterDataDeserializer
import com.talrinia.browselisting.transactions.network.TransactionsOverviewDeserializer
import com.talrinia.browselisting.trubrokerstories.data.TruBrokerStoryApiService
import com.talrinia.browselisting.truestimate.network.TruEstimateDeserializer
import com.talrinia.common.UserManager
import com.talrinia.common.model.Agent
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.api7.Alerts
import com.talrinia.common.model.api7.TrendResponseModel
import com.talrinia.common.model.detailSearch.monthy.Source
import com.talrinia.common.model.detailSearch.monthy.SourceDeserializer
import com.talrinia.common.model.graphdata.SearchIndexData
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.repositories.PropertyTypesRepository
import com.talrinia.common.util.ApiUtilsBase
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.LanguageConfigurationUtils
import com.talrinia.networking.api7.DLDHttpClient
import com.talrinia.networking.api7.StratHttpClient
import com.talrinia.networking.deserializers.PropertyInfoApiDeserializer
import com.talrinia.networking.deserializers.SaveSearchInfoAdapter
import com.talrinia.networking.deserializers.SaveSearchesDeserializer
import com.talrinia.networking.gson.AlertsModelDeserializer
import com.talrinia.networking.gson.IndexDeserializer
import com.talrinia.networking.gson.TrendsDeserializer
import com.talrinia.networking.humbucker.HumbuckerHelper
import com.talrinia.networking.keycloak.KeyCloakHelper
import com.talrinia.networking.legion.LegionApiService
import com.talrinia.networking.legion.LegionHttpClient
import com.talrinia.networking.models.api6.SavedSearchInfo
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class BLNetworkModule {

    /**
     * The application context and the humbucker helper go only to DLDHttpClient. The preference
     * handler feeds both the client and the Alerts and PropertyInfo deserializers.
     */
    fun getDetailSearchService(application: Application, preferenceHandler: PreferenceHandler,
                               languageConfigurationUtils: LanguageConfigurationUtils,
                               humbuckerHelper: HumbuckerHelper
    ): DLDService {

        // Null fields are written as explicit JSON nulls instead of being dropped. Each
        // registerTypeAdapter binds its adapter to that exact class, so a subclass falls back to
        // default reflection-based parsing unless it is registered separately.
        val gson: Gson = GsonBuilder()
            .serializeNulls()
            .registerTypeAdapter(TrendResponseModel::class.java, TrendsDeserializer())
            .registerTypeAdapter(Alerts::class.java, AlertsModelDeserializer(preferenceHandler))
            .registerTypeAdapter(SearchIndexData::class.java, IndexDeserializer())
            .registerTypeAdapter(Source::class.java, SourceDeserializer(Configuration.FLAVOR_app))
            .registerTypeAdapter(PropertyInfo::class.java, PropertyInfoApiDeserializer(preferenceHandler))
            .registerTypeAdapter(TransactionsOverviewModelWrapper::class.java, TransactionsOverviewDeserializer())
            .registerTypeAdapter(PopularPropertyType::class.java, PopularDeserializer())
            .registerTypeAdapter(
                ProjectInformationModel::class.java, ProjectInformationDeserializer(languageConfigurationUtils))
            .registerTypeAdapter(TransactionsMapClusterResponse::class.java, TransactionsMapClusterDataDeserializer())
            .create()

        // The base URL comes from ConfigurationBL, not from the shared Configuration used by the
        // other services. Retrofit requires it to end in a slash, or build throws.
        return Retrofit.Builder()
            .baseUrl(ConfigurationBL.API.BASE_URL_DETAIL_SEARCH)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(
                DLDHttpClient(
                    preferenceHandler,
                    application.applicationContext, humbuckerHelper
                ).getHTTPClient()
            )
            .build().create(DLDService::class.java)
    }


    /**
     * Plain Gson with default settings: nulls are omitted on output and no custom adapters are
     * registered, so Legion and mortgage payloads are mapped purely by field reflection.
     */
    private fun buildGson() = GsonBuilder()
        .create()!!

    /**
     * Creates the Strat service against the API7 base URL. The user manager, Keycloak helper and
     * humbucker helper are passed to StratHttpClient.getClient. The property-types repository and
     * the language utilities reach only the deserializers.
     */
    fun getStratService(
        application: Application,
        userManager: UserManager,
         preferenceHandler: PreferenceHandler,
         propertyTypesRepository: PropertyTypesRepository,
        keyCloakHelper: KeyCloakHelper,
        humbuckerHelper: HumbuckerHelper,
        languageConfigurationUtils: LanguageConfigurationUtils
    ): StratService {

        // A TypeToken captures the full generic type ArrayList<SavedSearchInfo>, which a class
        // literal cannot express because of erasure. The list deserializer is then matched only
        // for that parameterized type, while single SavedSearchInfo values use the separate
        // adapter.
        val saveSearchesTypes = object : TypeToken<java.util.ArrayList<SavedSearchInfo>>() {}.type
        val gson =
            GsonBuilder()
                .serializeNulls()
                .registerTypeAdapter(TrendResponseModel::class.java, TrendsDeserializer())
                .registerTypeAdapter(Alerts::class.java, AlertsModelDeserializer(preferenceHandler))
                .registerTypeAdapter(SearchIndexData::class.java, IndexDeserializer())
                .registerTypeAdapter(saveSearchesTypes, SaveSearchesDeserializer())
                .registerTypeAdapter(SavedSearchInfo::class.java, SaveSearchInfoAdapter())
                .registerTypeAdapter(PropertyInfo::class.java, PropertyInfoApiDeserializer(preferenceHandler))
                .registerTypeAdapter(Agent::class.java, AgentParser())
                .registerTypeAdapter(
                    ProjectDetailResponseWrapper::class.java, ProjectDetailDeserializer(
                        preferenceHandler, propertyTypesRepository))
                .registerTypeAdapter(TruEstimateDataModel::class.java, TruEstimateDeserializer())
                .registerTypeAdapter(TransactionsItemResponse::class.java,
                    TransactionsItemResponseDeserializer(languageConfigurationUtils)
                )
                .create()

        return Retrofit.Builder()
            .baseUrl(ApiUtilsBase.getApi7BaseUrl())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(
                StratHttpClient(
                    preferenceHandler,
                    application.applicationContext).getClient(userManager, keyCloakHelper, humbuckerHelper))
            .build().create(StratService::class.java)
    }


     /**
      * Keycloak authentication in LegionHttpClient is switched by the is_keycloak_auth_enabled
      * boolean resource, so the setting can vary with resource configuration without code changes.
      */
     fun provideLegionService(context: Application, userManager: UserManager, keyCloakHelper: KeyCloakHelper): LegionApiService {

        return Retrofit.Builder()
            .baseUrl(Configuration.BASE_URL_LEGION)
            .client(
                LegionHttpClient().getHTTPClient(
                    userManager, context.resources.getBoolean(R.bool.is_keycloak_auth_enabled),
                    keyCloakHelper
                )
            )
            .addConverterFactory(GsonConverterFactory.create(buildGson()))
            .build().create(LegionApiService::class.java)
    }

     /**
      * Takes no parameters and shares the API7 base URL. It uses a default-configured OkHttpClient
      * rather than one of the app's client wrappers.
      */
     fun provideMortgageService(): MortgageService {

        return Retrofit.Builder()
            .baseUrl(Configuration.BASE_URL_API7)
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create(buildGson()))
            .build().create(MortgageService::class.java)
    }

     /**
      * Only creates the interface proxy; base URL, converters and client all come from the
      * Retrofit passed in.
      */
     fun provideTruBrokerStoriesApiService(retrofit: Retrofit): TruBrokerStoryApiService {
        return retrofit.create(TruBrokerStoryApiService::class.java)
    }

}
