/*
 * Builds the Gson instances, OkHttp clients and Retrofit services for each backend, plus the
 * bot-check providers combined by HumbuckerHelper. API 6 and API 8 each get their own adapter set.
 * API 7 and Toblerone pair a serializeNulls Gson with StratHttpClient, and Legion pairs one with
 * LegionHttpClient. PlotFinder, Geoapify and GPT use default Gson with their own OkHttp clients.
 * No method keeps what it builds, so each call yields new objects. The Humbucker pieces depend on
 * one another: the web view and OkHttp client come before the JS challenge provider, and all four
 * providers before provideHumbuckerHelper.
 */
package com.talrinia.networking.di.modules;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.common.api.UserAgentInterceptor;
import com.talrinia.common.model.Features;
import com.talrinia.common.model.FeaturesGroup;
import com.talrinia.common.model.FeaturesWithGroup;
import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.UserRoles;
import com.talrinia.common.model.ZoneFactorModel;
import com.talrinia.common.model.api6.AreaUnitInfo;
import com.talrinia.common.model.api6.CurrencyInfo;
import com.talrinia.common.model.api6.ListingContactResponseModel;
import com.talrinia.common.model.api6.PropertyTypeInfo;
import com.talrinia.common.model.api7.Alerts;
import com.talrinia.common.model.api7.Trend;
import com.talrinia.common.model.api7.TrendResponseModel;
import com.talrinia.common.model.graphdata.SearchIndexData;
import com.talrinia.common.model.ui.AdInfo;
import com.talrinia.common.model.useraccounts.UserDataInfo;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.ApiUtilsBase;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.Logger;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.networking.R;
import com.talrinia.networking.api7.Api7Service;
import com.talrinia.networking.api7.StratHttpClient;
import com.talrinia.networking.api7.interceptors.AddCookiesInterceptor;
import com.talrinia.networking.api7.interceptors.StratAuthorizationInterceptor;
import com.talrinia.networking.api8.deserializers.AdTypesAdapter;
import com.talrinia.networking.api8.deserializers.FeaturesAdapter;
import com.talrinia.networking.api8.deserializers.FirmStateAdapter;
import com.talrinia.networking.api8.deserializers.PostUpdateAdAdapter;
import com.talrinia.networking.api8.deserializers.UpgradeProductAdapter;
import com.talrinia.networking.api8.deserializers.ZoneFactorByProductIdAdapter;
import com.talrinia.networking.api8.deserializers.ZoneQuotaAdapter;
import com.talrinia.networking.deserializers.AreaUnitsDeserializer;
import com.talrinia.networking.deserializers.CityDeserializer;
import com.talrinia.networking.deserializers.CurrencyDeserializer;
import com.talrinia.networking.deserializers.FeaturesDeserializer;
import com.talrinia.networking.deserializers.FeaturesGroupDeserializer;
import com.talrinia.networking.deserializers.LocationDeserializer;
import com.talrinia.networking.deserializers.PropertyInfoApiDeserializer;
import com.talrinia.networking.deserializers.PropertyTypeInfoDeserializer;
import com.talrinia.networking.deserializers.TrendDeserializerApi6;
import com.talrinia.networking.deserializers.UserDataInfoDeserializer;
import com.talrinia.networking.deserializers.UserRolesDeserializer;
import com.talrinia.networking.geoapify.GeoapifyService;
import com.talrinia.networking.gpt.GptChatService;
import com.talrinia.networking.gson.AlertsModelDeserializer;
import com.talrinia.networking.gson.IndexDeserializer;
import com.talrinia.networking.gson.PropertyContactDeserializer;
import com.talrinia.networking.gson.TrendsDeserializer;
import com.talrinia.networking.humbucker.AppCheckProvider;
import com.talrinia.networking.humbucker.BaseJsChallengeProvider;
import com.talrinia.networking.humbucker.DummyJsChallengeProvider;
import com.talrinia.networking.humbucker.HCaptchaProvider;
import com.talrinia.networking.humbucker.HumbuckerHelper;
import com.talrinia.networking.humbucker.HumbuckerProvider;
import com.talrinia.networking.humbucker.HumbuckerWebView;
import com.talrinia.networking.humbucker.IHumbuckerEventLogger;
import com.talrinia.networking.humbucker.JsChallengeInitializationException;
import com.talrinia.networking.humbucker.JsChallengeProvider;
import com.talrinia.networking.humbucker.UserAuthProvider;
import com.talrinia.networking.keycloak.KeyCloakHelper;
import com.talrinia.networking.legion.LegionHttpClient;
import com.talrinia.networking.models.api6.CitiesInfo;
import com.talrinia.networking.models.legion.PreSignedItem;
import com.talrinia.networking.plotfinderapi.AuthInterceptor;
import com.talrinia.networking.plotfinderapi.CacheInterceptor;
import com.talrinia.networking.plotfinderapi.OnlineInterceptor;
import com.talrinia.networking.plotfinderapi.PlotFinderService;
import com.talrinia.networking.toblerone.LeadOtpVerificationResponse;
import com.talrinia.networking.toblerone.LeadOtpVerificationResponseParser;
import com.talrinia.networking.utils.ConfigurationNW;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

public class EmpgNetworkingModule {

    /**
     * Gson for API 6 payloads, where each listed model class goes to its own deserializer and
     * every other type falls back to reflection; registerTypeAdapter matches the exact class, so
     * subclasses of these models are not covered.
     */
    public Gson GsonApi6(PreferenceHandler preferenceHandler) {
        return new GsonBuilder()
                .registerTypeAdapter(Trend.class, new TrendDeserializerApi6())
                .registerTypeAdapter(AreaUnitInfo.class, new AreaUnitsDeserializer())
                .registerTypeAdapter(CurrencyInfo.class, new CurrencyDeserializer())
                .registerTypeAdapter(FeaturesGroup.class, new FeaturesGroupDeserializer())
                .registerTypeAdapter(Features.class, new FeaturesDeserializer())
                .registerTypeAdapter(LocationInfo.class, new LocationDeserializer())
                .registerTypeAdapter(PropertyInfo.class, new PropertyInfoApiDeserializer(preferenceHandler))
                .registerTypeAdapter(ListingContactResponseModel.class, new PropertyContactDeserializer())
                .registerTypeAdapter(UserRoles.class, new UserRolesDeserializer())
                .registerTypeAdapter(PropertyTypeInfo.class, new PropertyTypeInfoDeserializer()).registerTypeAdapter(UserDataInfo.class, new UserDataInfoDeserializer())
                .registerTypeAdapter(CitiesInfo.class, new CityDeserializer())
                .create();
    }

    /**
     * Gson for API 8, with adapters keyed by full generic types rather than classes; Gson matches
     * the exact Type, so List<PropertyTypeInfo> goes to AdTypesAdapter while a single
     * PropertyTypeInfo still uses reflection.
     */
    public Gson buildGsonFactory() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // The empty anonymous TypeToken subclass keeps the List<FeaturesWithGroup> type argument
        // available at runtime; List.class alone could not tell this list from any other.
        gsonBuilder.registerTypeAdapter(new TypeToken<List<FeaturesWithGroup>>() {
        }.getType(), new FeaturesAdapter());
        gsonBuilder.registerTypeAdapter(new TypeToken<List<PropertyTypeInfo>>() {
        }.getType(), new AdTypesAdapter());

        gsonBuilder.registerTypeAdapter(new TypeToken<List<PreSignedItem>>() {
        }.getType(), new com.talrinia.networking.api8.deserializers.PreSignedUrlAdapter());
        // TypeToken<AdInfo> resolves to the same Type as AdInfo.class, so a single AdInfo goes to
        // PostUpdateAdAdapter while List<AdInfo> goes separately to UpgradeProductAdapter.
        gsonBuilder.registerTypeAdapter(new TypeToken<AdInfo>() {
        }.getType(), new PostUpdateAdAdapter());
        gsonBuilder.registerTypeAdapter(new TypeToken<ZoneFactorModel>() {
        }.getType(), new ZoneQuotaAdapter());
        gsonBuilder.registerTypeAdapter(new TypeToken<List<ZoneFactorModel>>() {
        }.getType(), new ZoneFactorByProductIdAdapter());

        // Applies to every List<String> read through this Gson, not only firm state, so any API 8
        // response or field typed List<String> is parsed by FirmStateAdapter.
        gsonBuilder.registerTypeAdapter(new TypeToken<List<String>>() {
        }.getType(), new FirmStateAdapter());

        gsonBuilder.registerTypeAdapter(new TypeToken<List<AdInfo>>() {
        }.getType(), new UpgradeProductAdapter());
        return gsonBuilder.create();
    }



    /**
     * Builds Gson, Retrofit and StratHttpClient from scratch on each call and returns the
     * Api7Service proxy; the adapter list matches provideStratClient, so a change to one needs the
     * same change in the other.
     */
    public Api7Service getApi7Service(Application application, UserManager userManager, PreferenceHandler preferenceHandler, KeyCloakHelper keyCloakHelper, HumbuckerHelper humbuckerHelper) {

        GsonBuilder gsonBuilder = new GsonBuilder();
        // serializeNulls makes request bodies write null fields as explicit JSON nulls instead of
        // leaving them out.
        gsonBuilder.serializeNulls()
                .registerTypeAdapter(TrendResponseModel.class, new TrendsDeserializer())
                .registerTypeAdapter(Alerts.class, new AlertsModelDeserializer(preferenceHandler))
                .registerTypeAdapter(SearchIndexData.class, new IndexDeserializer())
                .registerTypeAdapter(PropertyInfo.class, new PropertyInfoApiDeserializer(preferenceHandler));

        // A new StratHttpClient is created per call and receives the HumbuckerHelper, tying API 7
        // requests to the Humbucker providers.
        Gson gson = gsonBuilder.create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiUtilsBase.getApi7BaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(new StratHttpClient(preferenceHandler, application.getApplicationContext()).getClient(userManager, keyCloakHelper, humbuckerHelper))
                .build();

        return retrofit.create(Api7Service.class);
    }

    /**
     * Geoapify client with only timeouts and logging: no cache and no auth interceptor.
     */
    public OkHttpClient getGeoapifyOkHttpClient() {

        // BODY level logs headers and full request and response bodies of every call.
        return new OkHttpClient().newBuilder()
                .connectTimeout(ConfigurationNW.CONNECTION_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(ConfigurationNW.CONNECTION_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(ConfigurationNW.CONNECTION_TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .build();
    }

    /**
     * Uses fixed 90-second timeouts instead of ConfigurationNW.CONNECTION_TIME_OUT. Application
     * interceptors run in the order added, so StratAuthorizationInterceptor, given null as its
     * second argument, sees each request before AddCookiesInterceptor.
     */
    public OkHttpClient getGptChatHttpClient(UserManager userManager, PreferenceHandler preferenceHandler) {
        return new OkHttpClient.Builder()
                .connectTimeout(90L, TimeUnit.SECONDS)
                .writeTimeout(90L, TimeUnit.SECONDS)
                .readTimeout(90L, TimeUnit.SECONDS)
                .addInterceptor(new StratAuthorizationInterceptor(userManager, null))
                .addInterceptor(new AddCookiesInterceptor(preferenceHandler))
                .build();
    }


    public OkHttpClient getOkHttpClient(Application application, UserManager userManager, PreferenceHandler preferenceHandler) {

        long cacheSize = ConfigurationNW.SIZE_OF_CACHE;
        // The PlotFinder client uses its own cache directory. OkHttp expects one Cache per
        // directory, so two live clients built by this method would share the same files.
        Cache cache = new Cache(new File(application.getCacheDir(), "http"), cacheSize);

        // The logging interceptor is an application interceptor, so it also logs responses OkHttp
        // serves from the cache without a network call.
        return new OkHttpClient().newBuilder()
                .connectTimeout(ConfigurationNW.CONNECTION_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(ConfigurationNW.CONNECTION_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(ConfigurationNW.CONNECTION_TIME_OUT, TimeUnit.SECONDS)
                .cache(cache)
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .build();
    }



    /**
     * PlotFinder client whose "http_plotfinder" directory is kept apart from the "http" directory
     * of getOkHttpClient, so the two clients never share cache files.
     */
    public OkHttpClient getOkHttpClientPlotFinderApi(Application application, UserManager userManager, PreferenceHandler preferenceHandler) {

        long cacheSize = ConfigurationNW.SIZE_OF_CACHE;
        Cache cache = new Cache(new File(application.getCacheDir(), "http_plotfinder"), cacheSize);

        // OnlineInterceptor is a network interceptor and runs only for requests that reach the
        // network, not for cache hits. Application interceptors run in the order added, with
        // logging first, so the logged request is the one before AuthInterceptor and
        // CacheInterceptor change it.
        return new OkHttpClient().newBuilder()
                .connectTimeout(ConfigurationNW.CONNECTION_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(ConfigurationNW.CONNECTION_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(ConfigurationNW.CONNECTION_TIME_OUT, TimeUnit.SECONDS)
                .addNetworkInterceptor(new OnlineInterceptor(application))
                .cache(cache)
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .addInterceptor(new AuthInterceptor(application, userManager, preferenceHandler))
                .addInterceptor(new CacheInterceptor(application))
                .build();
    }

    /**
     * Returns the Retrofit rather than a service: API 8 pairs the generic-type adapters of
     * buildGsonFactory with the cached client from getOkHttpClient.
     */
    public Retrofit provideAPI8HttpClient(Application application, UserManager userManager, PreferenceHandler preferenceHandler) {
        return new Retrofit.Builder()
                .baseUrl(Configuration.BASE_URL_API8)
                .addConverterFactory(GsonConverterFactory.create(buildGsonFactory()))
                .client(getOkHttpClient(application, userManager, preferenceHandler))
                .build();
    }

    /**
     * GsonConverterFactory.create() uses a default Gson, so none of this module's adapters apply
     * to PlotFinder responses.
     */
    public PlotFinderService providePlotFinderService(Application application, UserManager userManager, PreferenceHandler preferenceHandler) {

        return new Retrofit.Builder()
                .baseUrl(Configuration.PLOT_FINDER_API_BASE_URL)
                .client(getOkHttpClientPlotFinderApi(application, userManager, preferenceHandler))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PlotFinderService.class);
    }




    /**
     * Legion gets its own Gson with one adapter, the gson.UserDataInfoDeserializer built with
     * LanguageConfigurationUtils, instead of the reflection-only version in GsonApi6.
     */
    public Retrofit provideLegionHttpClient(UserManager userManager, Application application, KeyCloakHelper keycloakhelper, LanguageConfigurationUtils languageConfigurationUtils) {

        GsonBuilder gsonBuilder = new GsonBuilder();

        gsonBuilder.serializeNulls()
                .registerTypeAdapter(UserDataInfo.class, new com.talrinia.networking.gson.UserDataInfoDeserializer(languageConfigurationUtils));

        Gson gson = gsonBuilder.create();

        // Whether Keycloak auth is enabled comes from the is_keycloak_auth_enabled boolean
        // resource, read each time this client is built.
        return new Retrofit.Builder()
                .baseUrl(Configuration.BASE_URL_LEGION)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(new LegionHttpClient().getHTTPClient(userManager, application.getApplicationContext().getResources().getBoolean(R.bool.is_keycloak_auth_enabled), keycloakhelper))
                .build();
    }

    /**
     * Geoapify service with default Gson over the logging-only client from
     * getGeoapifyOkHttpClient.
     */
    public GeoapifyService provideGeoapifyService() {
        return new Retrofit.Builder()
                .baseUrl(Configuration.GEOAPIFY_BASE_URL)
                .client(getGeoapifyOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(GeoapifyService.class);
    }

    /**
     * GPT chat service; the 90-second client from getGptChatHttpClient is built anew on each call.
     */
    public GptChatService provideGptChatService(UserManager userManager, PreferenceHandler preferenceHandler) {
        return new Retrofit.Builder()
                .baseUrl(Configuration.GPT_BASE_URL)
                .client(getGptChatHttpClient(userManager, preferenceHandler))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(GptChatService.class);
    }

    /**
     * Client with only the user-agent interceptor and no timeouts set, so OkHttp's default
     * ten-second timeouts apply.
     */
    public OkHttpClient provideHumbuckerHttpClient(){
        return new OkHttpClient.Builder()
                .addInterceptor(new UserAgentInterceptor())
                .build();
    }
    /**
     * Same Gson and StratHttpClient setup as getApi7Service, but returns the Retrofit so callers
     * can create other service interfaces on the API 7 base URL.
     */
    public Retrofit provideStratClient(Application application, UserManager userManager, PreferenceHandler preferenceHandler, KeyCloakHelper keycloakhelper, HumbuckerHelper humbuckerHelper) {

        GsonBuilder gsonBuilder = new GsonBuilder();

        gsonBuilder.serializeNulls()
                .registerTypeAdapter(TrendResponseModel.class, new TrendsDeserializer())
                .registerTypeAdapter(Alerts.class, new AlertsModelDeserializer(preferenceHandler))
                .registerTypeAdapter(SearchIndexData.class, new IndexDeserializer())
                .registerTypeAdapter(PropertyInfo.class, new PropertyInfoApiDeserializer(preferenceHandler));

        Gson gson = gsonBuilder.create();

        return new Retrofit.Builder()
                .baseUrl(ApiUtilsBase.getApi7BaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(new StratHttpClient(preferenceHandler, application.getApplicationContext()).getClient(userManager, keycloakhelper, humbuckerHelper))
                .build();
    }

    /**
     * Toblerone uses the API 7 adapter set plus LeadOtpVerificationResponseParser, and
     * StratHttpClient gets null where the others pass a HumbuckerHelper.
     */
    public Retrofit provideTobleronHttpClient(Application application, UserManager userManager, PreferenceHandler preferenceHandler, KeyCloakHelper keycloakhelper) {

        GsonBuilder gsonBuilder = new GsonBuilder();

        gsonBuilder.serializeNulls()
                .registerTypeAdapter(TrendResponseModel.class, new TrendsDeserializer())
                .registerTypeAdapter(Alerts.class, new AlertsModelDeserializer(preferenceHandler))
                .registerTypeAdapter(SearchIndexData.class, new IndexDeserializer())
                .registerTypeAdapter(PropertyInfo.class, new PropertyInfoApiDeserializer(preferenceHandler))
                .registerTypeAdapter(LeadOtpVerificationResponse.class, new LeadOtpVerificationResponseParser());


        Gson gson = gsonBuilder.create();

        return new Retrofit.Builder()
                .baseUrl(ApiUtilsBase.getTobleroneBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(new StratHttpClient(preferenceHandler, application.getApplicationContext()).getClient(userManager, keycloakhelper, null))
                .build();
    }

    public AppCheckProvider provideAppCheckProvider(IHumbuckerEventLogger iHumbuckerEventLogger, NetworkUtils networkUtils){
        return new AppCheckProvider(iHumbuckerEventLogger, networkUtils);
    }
    public UserAuthProvider providerUserAuthProvider(KeyCloakHelper keyCloakHelper, IHumbuckerEventLogger iHumbuckerEventLogger){
        return new UserAuthProvider(keyCloakHelper, iHumbuckerEventLogger);
    }
    /**
     * If the JsChallengeProvider constructor throws, the error is wrapped in
     * JsChallengeInitializationException and reported through Logger. A DummyJsChallengeProvider
     * is then returned, so provideHumbuckerHelper still receives a provider of the base type.
     */
    public BaseJsChallengeProvider provideJsChallengeProvider(HumbuckerWebView humbuckerWebView, IHumbuckerEventLogger iHumbuckerEventLogger, OkHttpClient okHttpClient){
        try {
            return new JsChallengeProvider(humbuckerWebView, iHumbuckerEventLogger, okHttpClient);
        }catch (Exception e){
            Logger.logCrashlyticsException(new JsChallengeInitializationException(e));
            return new DummyJsChallengeProvider();
        }
    }
    public HumbuckerWebView providerHumbuckerWebView(Application application){
        return new HumbuckerWebView(application);
    }
    public HCaptchaProvider provideHCaptchaProvider(IHumbuckerEventLogger iHumbuckerEventLogger, OkHttpClient okHttpClient){
        return new HCaptchaProvider(iHumbuckerEventLogger, okHttpClient);
    }

    /**
     * Providers are added in a fixed order (app check, user auth, JS challenge, hCaptcha), and
     * HumbuckerHelper receives the list in that order.
     */
    public HumbuckerHelper provideHumbuckerHelper(AppCheckProvider appCheckProvider, UserAuthProvider userAuthProvider, BaseJsChallengeProvider jsChallengeProvider, HCaptchaProvider hCaptchaProvider, IHumbuckerEventLogger iHumbuckerEventLogger){
        ArrayList<HumbuckerProvider> providers = new ArrayList<>();
        providers.add(appCheckProvider);
        providers.add(userAuthProvider);
        providers.add(jsChallengeProvider);
        providers.add(hCaptchaProvider);
        return new HumbuckerHelper(providers, iHumbuckerEventLogger);
    }
}
