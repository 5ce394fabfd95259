package com.ixrotor.main.di;

import android.app.Application;
import android.content.Context;
import com.ixrotor.main.analytics.TrackingController;
import com.ixrotor.main.browselisting.repository.AlgoliaListingRepository;
import com.ixrotor.main.browselisting.repository.ConsumerFavouritesRepository;
import com.ixrotor.main.browselisting.repository.FavouritesRepositoryFactory;
import com.ixrotor.main.browselisting.repository.ListingRepositoryFactory;
import com.ixrotor.main.di.modules.AlgoliaClientFactory;
import com.ixrotor.main.di.modules.AlgoliaClientModule;
import com.ixrotor.main.di.modules.AppDataBase;
import com.ixrotor.main.di.modules.UserDatabase;
import com.ixrotor.main.keycloak.data.RecentLoginDao;
import com.ixrotor.main.keycloak.utils.FirebaseEventsFactory;
import com.ixrotor.main.keycloak.utils.KeyCloakEventLogger;
import com.ixrotor.main.managers.AlgoliaSearchManager;
import com.ixrotor.main.managers.AppInitializer;
import com.ixrotor.main.managers.InAppUpdateManager;
import com.ixrotor.main.managers.UserSessionManager;
import com.ixrotor.main.models.GptMessageDao;
import com.ixrotor.main.repositories.GptChatRepository;
import com.ixrotor.main.repositories.GptChatRepositoryFactory;
import com.ixrotor.main.repositries.AnalyticsEventLogger;
import com.ixrotor.main.repositries.Api7RepositoryFactory;
import com.ixrotor.main.repositries.AppManagerRepositoryFactory;
import com.ixrotor.main.repositries.ContactUsRepository;
import com.ixrotor.main.repositries.UserFeedbackRepository;
import com.ixrotor.main.repositries.UserFeedbackRepositoryFactory;
import com.ixrotor.main.repositries.UserRepository;
import com.ixrotor.main.repositries.UserRepositoryFactory;
import com.ixrotor.main.settings.AppSettingsDao;
import com.talrinia.browselisting.dao.ActivityLogDao;
import com.talrinia.browselisting.dao.ActivityLogSearchQueryDao;
import com.talrinia.browselisting.dao.FavouritesDao;
import com.talrinia.browselisting.dao.PropertySearchQueryDao;
import com.talrinia.browselisting.dao.RecentlyViewedPropertiesDao;
import com.talrinia.browselisting.dao.UniqueLeadsEventsDao;
import com.talrinia.browselisting.di.modules.BLNetworkModule;
import com.talrinia.browselisting.di.modules.BLNetworkModule_GetStratServiceFactory;
import com.talrinia.browselisting.di.modules.BLNetworkModule_ProvideLegionServiceFactory;
import com.talrinia.browselisting.parser.ProjectParser;
import com.talrinia.browselisting.parser.ProjectParser_Factory;
import com.talrinia.browselisting.repository.FavouritesRepository;
import com.talrinia.browselisting.repository.FavouritesRepository_Factory;
import com.talrinia.common.UserManager;
import com.talrinia.browselisting.network.StratService;
import com.talrinia.common.base.BaseViewModel;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.CurrencyUnitsDao;
import com.talrinia.common.dao.PropertyTypesDao;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.manager.AlgoliaCredentialManager;
import com.talrinia.common.manager.AlgoliaCredentialManager_Factory;
import com.talrinia.common.manager.AlgoliaManagerBase;
import com.talrinia.common.manager.AlgoliaManagerBase_Factory;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.preference.PreferenceHandler_Factory;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.repositories.PropertyTypesRepository_Factory;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.common.util.PropertyTypeUtils;
import com.talrinia.locations.LocationsRepository;
import com.talrinia.locations.LocationsRepository_Factory;
import com.talrinia.locations.dao.RecentCitiesDao;
import com.talrinia.locations.dao.RecentLocationsDao;
import com.talrinia.pm.dao.AdImagesDao;
import com.talrinia.pm.dao.AdInfoDao;
import com.talrinia.login.di.EmpgLMModule;
import com.talrinia.login.di.EmpgLMModule_ProvideLegionApiRepositoryFactory;
import com.talrinia.login.di.LMNetworkModule;
import com.talrinia.login.di.LMNetworkModule_ProvideKeyCloakServiceFactory;
import com.talrinia.login.di.LMNetworkModule_ProvideLegionApiAuthServiceFactory;
import com.talrinia.login.networking.keycloak.KeyCloakService;
import com.talrinia.login.networking.legion.LegionApiAuthService;
import com.talrinia.login.repositories.AuthRepository;
import com.talrinia.login.repositories.KeyCloakRepository;
import com.talrinia.login.repositories.KeyCloakRepository_Factory;
import com.talrinia.networking.api7.Api7Service;
import com.talrinia.networking.di.modules.EmpgNetworkingModule;
import com.talrinia.networking.di.modules.EmpgNetworkingModule_GetApi7ServiceFactory;
import com.talrinia.networking.di.modules.EmpgNetworkingModule_ProvideAppCheckProviderFactory;
import com.talrinia.networking.di.modules.EmpgNetworkingModule_ProvideGptChatServiceFactory;
import com.talrinia.networking.di.modules.EmpgNetworkingModule_ProvideHCaptchaProviderFactory;
import com.talrinia.networking.di.modules.EmpgNetworkingModule_ProvideHumbuckerHelperFactory;
import com.talrinia.networking.di.modules.EmpgNetworkingModule_ProvideJsChallengeProviderFactory;
import com.talrinia.networking.di.modules.EmpgNetworkingModule_ProvideLegionHttpClientFactory;
import com.talrinia.networking.di.modules.EmpgNetworkingModule_ProviderHumbuckerWebViewFactory;
import com.talrinia.networking.di.modules.EmpgNetworkingModule_ProviderUserAuthProviderFactory;
import com.talrinia.networking.gpt.GptChatService;
import com.talrinia.networking.legion.LegionApiService;
import com.talrinia.networking.humbucker.AppCheckProvider;
import com.talrinia.networking.humbucker.BaseJsChallengeProvider;
import com.talrinia.networking.humbucker.HCaptchaProvider;
import com.talrinia.networking.humbucker.HumbuckerHelper;
import com.talrinia.networking.humbucker.HumbuckerWebView;
import com.talrinia.networking.humbucker.IHumbuckerEventLogger;
import com.talrinia.networking.humbucker.UserAuthProvider;
import com.talrinia.networking.keycloak.KeyCloakHelper;
import com.talrinia.networking.keycloak.KeyCloakRefresh;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The app-level singletons of the component: what AppModule, EmpgNetworkingModule, the networking
 * modules of the feature libraries and the repositories' factories provide, as Dagger would wire
 * them for MainInjector. Every binding is a provider built from the existing module methods and
 * *_Factory classes; @Singleton bindings are wrapped in DoubleCheck. The view models of the start
 * screens (SplashViewModel first) and the members of every BaseViewModel are built from these.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppGraph implements MainInjectorPart {

  private final EmpgNetworkingModule empgNetworkingModule = new EmpgNetworkingModule();

  private final BLNetworkModule bLNetworkModule = new BLNetworkModule();

  private final LMNetworkModule lMNetworkModule = new LMNetworkModule();

  private final EmpgLMModule empgLMModule = new EmpgLMModule();

  private final AlgoliaClientModule algoliaClientModule = new AlgoliaClientModule();

  public Provider<Application> applicationProvider;

  public Provider<Context> providesAppContextProvider;

  public Provider<CoroutineDispatcher> providesIoDispatcherProvider;

  public Provider<PreferenceHandler> preferenceHandlerProvider;

  public Provider<UserManager> provideUserManagerProvider;

  public Provider<UserDatabase> provideUserDatabaseProvider;

  public Provider<AppDataBase> provideAppDatabaseProvider;

  public Provider<UserDataInfoDao> provideUserDataInfoDaoProvider;

  public Provider<AppSettingsDao> provideAppSettingsDaoProvider;

  public Provider<CurrencyUnitsDao> provideCurrencyUnitsDaoProvider;

  public Provider<PropertyTypesDao> providePropertyTypesDaoProvider;

  public Provider<FavouritesDao> provideFavouritesDaoProvider;

  public Provider<GptMessageDao> provideGptMessageDaoProvider;

  public Provider<RecentlyViewedPropertiesDao> provideRecentlyViewedDaoProvider;

  public Provider<RecentLocationsDao> provideRecentLocationsDaoProvider;

  public Provider<RecentCitiesDao> provideRecentCitiesDaoProvider;

  public Provider<AdInfoDao> provideAdInfoDaoProvider;

  public Provider<AdImagesDao> provideAdImagesDaoProvider;

  public Provider<UniqueLeadsEventsDao> provideUniqueLeadsEventsDaoProvider;

  public Provider<ActivityLogDao> provideActivityLogDaoProvider;

  public Provider<ActivityLogSearchQueryDao> provideActivityLogSearchQueryDaoProvider;

  public Provider<PropertySearchQueryDao> providePropertySearchQueryDaoProvider;

  public Provider<RecentLoginDao> provideRecentLoginDaoProvider;

  public Provider<CurrencyRepository> getCurrencyUtilsProvider;

  public Provider<AreaRepository> getAreaUtilsProvider;

  public Provider<PropertyTypesRepository> propertyTypesRepositoryProvider;

  public Provider<PropertyTypeUtils> propertyTypeUtilsProvider;

  public Provider<NetworkUtils> networkUtilsProvider;

  public Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  public Provider<UserSessionManager> getUserManagerProvider;

  public Provider<AppInitializer> getAppManagerProvider;

  public Provider<TrackingController> getTrackingControllerProvider;

  public Provider<AnalyticsEventLogger> analyticsEventLoggerProvider;

  public Provider<KeyCloakRefresh> provideKeyCloakRefreshProvider;

  public Provider<KeyCloakHelper> provideKeyCloakAuthHelperProvider;

  public Provider<IHumbuckerEventLogger> provideHumbuckerEventLoggerProvider;

  public Provider<OkHttpClient> provideHumbuckerHttpClientProvider;

  public Provider<HumbuckerWebView> providerHumbuckerWebViewProvider;

  public Provider<AppCheckProvider> provideAppCheckProvider;

  public Provider<UserAuthProvider> providerUserAuthProvider;

  public Provider<BaseJsChallengeProvider> provideJsChallengeProvider;

  public Provider<HCaptchaProvider> provideHCaptchaProvider;

  public Provider<HumbuckerHelper> provideHumbuckerHelperProvider;

  public Provider<Api7Service> getApi7ServiceProvider;

  public Provider<StratService> getStratServiceProvider;

  public Provider<LegionApiService> provideLegionServiceProvider;

  public Provider<Retrofit> provideLegionHttpClientProvider;

  public Provider<GptChatService> provideGptChatServiceProvider;

  public Provider<KeyCloakService> provideKeyCloakServiceProvider;

  public Provider<LegionApiAuthService> provideLegionApiAuthServiceProvider;

  public Provider<AlgoliaCredentialManager> algoliaCredentialManagerProvider;

  public Provider<AlgoliaSearchManager> getAlgoliaClientProvider;

  public Provider<AlgoliaManagerBase> algoliaManagerBaseProvider;

  public Provider<LocationsRepository> locationsRepositoryProvider;

  public Provider<FavouritesRepository> favouritesRepositoryProvider;

  public Provider<ProjectParser> projectParserProvider;

  public Provider<UserRepository> userRepositoryProvider;

  public Provider<com.talrinia.networking.toblerone.TobleroneService> provideTobleroneServiceProvider;

  public Provider<UserFeedbackRepository> userFeedbackRepositoryProvider;

  public Provider<ContactUsRepository> contactUsRepositoryProvider;

  public Provider<ConsumerFavouritesRepository> consumerFavouritesRepositoryProvider;

  public Provider<AlgoliaListingRepository> algoliaListingRepositoryProvider;

  public Provider<GptChatRepository> gptChatRepositoryProvider;

  public Provider<InAppUpdateManager> provideInAppUpdateManagerProvider;

  public Provider<KeyCloakEventLogger> keyCloakEventLoggerProvider;

  public Provider<KeyCloakRepository> keyCloakRepositoryProvider;

  public Provider<AuthRepository> provideLegionApiRepositoryProvider;

  @Override
  public void initialize(DaggerMainInjector component) {
    this.applicationProvider = component.applicationProvider();
    this.providesAppContextProvider = DoubleCheck.provider(AppContextFactory.create(applicationProvider));
    this.providesIoDispatcherProvider = component::ioDispatcher;
    this.preferenceHandlerProvider = DoubleCheck.provider(PreferenceHandler_Factory.create(providesAppContextProvider));
    this.provideUserManagerProvider = DoubleCheck.provider(() -> AppModule.Companion.provideUserManager());
    this.provideUserDatabaseProvider = DoubleCheck.provider(UserDatabaseFactory.create(applicationProvider));
    this.provideAppDatabaseProvider = DoubleCheck.provider(() -> AppModule.Companion.provideAppDatabase(applicationProvider.get()));
    this.provideUserDataInfoDaoProvider = DoubleCheck.provider(() -> AppModule.Companion.provideUserDataInfoDao(provideUserDatabaseProvider.get()));
    this.provideAppSettingsDaoProvider = DoubleCheck.provider(() -> AppModule.Companion.provideAppSettingsDao(provideUserDatabaseProvider.get()));
    this.provideCurrencyUnitsDaoProvider = DoubleCheck.provider(() -> AppModule.Companion.provideCurrencyUnitsDao(provideAppDatabaseProvider.get()));
    this.providePropertyTypesDaoProvider = DoubleCheck.provider(() -> AppModule.Companion.providePropertyTypesDao(provideAppDatabaseProvider.get()));
    this.provideFavouritesDaoProvider = DoubleCheck.provider(() -> AppModule.Companion.provideFavouritesDao(provideUserDatabaseProvider.get()));
    this.provideGptMessageDaoProvider = DoubleCheck.provider(() -> AppModule.Companion.provideGptMessageDao(provideUserDatabaseProvider.get()));
    this.provideRecentlyViewedDaoProvider = DoubleCheck.provider(() -> AppModule.Companion.provideRecentlyViewedDao(provideUserDatabaseProvider.get()));
    this.provideRecentLocationsDaoProvider = DoubleCheck.provider(() -> AppModule.Companion.provideRecentLocationsDao(provideUserDatabaseProvider.get()));
    this.provideRecentCitiesDaoProvider = DoubleCheck.provider(() -> AppModule.Companion.provideRecentCitiesDao(provideUserDatabaseProvider.get()));
    this.provideAdInfoDaoProvider = DoubleCheck.provider(() -> AppModule.Companion.provideAdInfoDao(provideUserDatabaseProvider.get()));
    this.provideAdImagesDaoProvider = DoubleCheck.provider(() -> AppModule.Companion.provideAdImagesDao(provideUserDatabaseProvider.get()));
    this.provideUniqueLeadsEventsDaoProvider = DoubleCheck.provider(() -> AppModule.Companion.provideUniqueLeadsEventsDao(provideUserDatabaseProvider.get()));
    this.provideActivityLogDaoProvider = DoubleCheck.provider(() -> AppModule.Companion.provideActivityLogDao(provideUserDatabaseProvider.get()));
    this.provideActivityLogSearchQueryDaoProvider = DoubleCheck.provider(() -> AppModule.Companion.provideActivityLogSearchQueryDao(provideUserDatabaseProvider.get()));
    this.providePropertySearchQueryDaoProvider = DoubleCheck.provider(() -> AppModule.Companion.providePropertySearchQueryDao(provideUserDatabaseProvider.get()));
    this.provideRecentLoginDaoProvider = DoubleCheck.provider(() -> AppModule.Companion.provideRecentLoginDao(provideUserDatabaseProvider.get()));
    this.getCurrencyUtilsProvider = DoubleCheck.provider(CurrencyRepositoryFactory.create(applicationProvider, preferenceHandlerProvider, provideCurrencyUnitsDaoProvider));
    this.getAreaUtilsProvider = DoubleCheck.provider(AreaRepositoryFactory.create(applicationProvider, preferenceHandlerProvider));
    this.propertyTypesRepositoryProvider = DoubleCheck.provider(PropertyTypesRepository_Factory.create());
    this.propertyTypeUtilsProvider = DoubleCheck.provider(() -> new PropertyTypeUtils(propertyTypesRepositoryProvider.get()));
    this.networkUtilsProvider = DoubleCheck.provider(() -> new NetworkUtils(providesAppContextProvider.get()));
    this.languageConfigurationUtilsProvider = DoubleCheck.provider(LanguageConfigurationUtils::new);
    this.getUserManagerProvider = DoubleCheck.provider(UserManagerFactory.create(applicationProvider, preferenceHandlerProvider, provideUserDataInfoDaoProvider, getCurrencyUtilsProvider, getAreaUtilsProvider, provideUserManagerProvider, languageConfigurationUtilsProvider, provideAppSettingsDaoProvider));
    this.getAppManagerProvider = DoubleCheck.provider(AppManagerFactory.create(applicationProvider, preferenceHandlerProvider));
    this.getTrackingControllerProvider = DoubleCheck.provider(TrackingControllerFactory.create(applicationProvider, getUserManagerProvider));
    this.analyticsEventLoggerProvider = DoubleCheck.provider(AppManagerRepositoryFactory.create(getAppManagerProvider, getUserManagerProvider, getAppManagerProvider, getUserManagerProvider));
    this.provideKeyCloakRefreshProvider = DoubleCheck.provider(() -> AppModule.Companion.provideKeyCloakRefresh());
    this.provideKeyCloakAuthHelperProvider = DoubleCheck.provider(RepositoryInjector.create(getUserManagerProvider, preferenceHandlerProvider, provideKeyCloakRefreshProvider));
    this.provideHumbuckerEventLoggerProvider = DoubleCheck.provider(HumbuckerEventLoggerFactory.create(analyticsEventLoggerProvider));
    this.provideHumbuckerHttpClientProvider = DoubleCheck.provider(() -> empgNetworkingModule.provideHumbuckerHttpClient());
    this.providerHumbuckerWebViewProvider = DoubleCheck.provider(EmpgNetworkingModule_ProviderHumbuckerWebViewFactory.create(empgNetworkingModule, applicationProvider));
    this.provideAppCheckProvider = DoubleCheck.provider(EmpgNetworkingModule_ProvideAppCheckProviderFactory.create(empgNetworkingModule, provideHumbuckerEventLoggerProvider, networkUtilsProvider));
    this.providerUserAuthProvider = DoubleCheck.provider(EmpgNetworkingModule_ProviderUserAuthProviderFactory.create(empgNetworkingModule, provideKeyCloakAuthHelperProvider, provideHumbuckerEventLoggerProvider));
    this.provideJsChallengeProvider = DoubleCheck.provider(EmpgNetworkingModule_ProvideJsChallengeProviderFactory.create(empgNetworkingModule, providerHumbuckerWebViewProvider, provideHumbuckerEventLoggerProvider, provideHumbuckerHttpClientProvider));
    this.provideHCaptchaProvider = DoubleCheck.provider(EmpgNetworkingModule_ProvideHCaptchaProviderFactory.create(empgNetworkingModule, provideHumbuckerEventLoggerProvider, provideHumbuckerHttpClientProvider));
    this.provideHumbuckerHelperProvider = DoubleCheck.provider(EmpgNetworkingModule_ProvideHumbuckerHelperFactory.create(empgNetworkingModule, provideAppCheckProvider, providerUserAuthProvider, provideJsChallengeProvider, provideHCaptchaProvider, provideHumbuckerEventLoggerProvider));
    this.getApi7ServiceProvider = DoubleCheck.provider(EmpgNetworkingModule_GetApi7ServiceFactory.create(empgNetworkingModule, applicationProvider, provideUserManagerProvider, preferenceHandlerProvider, provideKeyCloakAuthHelperProvider, provideHumbuckerHelperProvider));
    this.getStratServiceProvider = DoubleCheck.provider(BLNetworkModule_GetStratServiceFactory.create(bLNetworkModule, applicationProvider, provideUserManagerProvider, preferenceHandlerProvider, propertyTypesRepositoryProvider, provideKeyCloakAuthHelperProvider, provideHumbuckerHelperProvider, languageConfigurationUtilsProvider));
    this.provideLegionServiceProvider = DoubleCheck.provider(BLNetworkModule_ProvideLegionServiceFactory.create(bLNetworkModule, applicationProvider, provideUserManagerProvider, provideKeyCloakAuthHelperProvider));
    this.provideLegionHttpClientProvider = DoubleCheck.provider(EmpgNetworkingModule_ProvideLegionHttpClientFactory.create(empgNetworkingModule, provideUserManagerProvider, applicationProvider, provideKeyCloakAuthHelperProvider, languageConfigurationUtilsProvider));
    this.provideGptChatServiceProvider = DoubleCheck.provider(EmpgNetworkingModule_ProvideGptChatServiceFactory.create(empgNetworkingModule, provideUserManagerProvider, preferenceHandlerProvider));
    this.provideKeyCloakServiceProvider = DoubleCheck.provider(LMNetworkModule_ProvideKeyCloakServiceFactory.create(lMNetworkModule, provideKeyCloakAuthHelperProvider, provideHumbuckerHelperProvider));
    this.provideLegionApiAuthServiceProvider = DoubleCheck.provider(LMNetworkModule_ProvideLegionApiAuthServiceFactory.create(lMNetworkModule, provideLegionHttpClientProvider));
    this.algoliaCredentialManagerProvider = DoubleCheck.provider(AlgoliaCredentialManager_Factory.create());
    this.getAlgoliaClientProvider = DoubleCheck.provider(AlgoliaClientFactory.create(algoliaClientModule, providesIoDispatcherProvider, algoliaCredentialManagerProvider));
    this.algoliaManagerBaseProvider = DoubleCheck.provider(AlgoliaManagerBase_Factory.create(providesIoDispatcherProvider, algoliaCredentialManagerProvider));
    this.locationsRepositoryProvider = DoubleCheck.provider(LocationsRepository_Factory.create(provideRecentLocationsDaoProvider, provideRecentCitiesDaoProvider, algoliaManagerBaseProvider, networkUtilsProvider));
    this.favouritesRepositoryProvider = DoubleCheck.provider(FavouritesRepository_Factory.create(provideFavouritesDaoProvider, networkUtilsProvider, getStratServiceProvider, preferenceHandlerProvider));
    this.projectParserProvider = ProjectParser_Factory.create(propertyTypesRepositoryProvider);
    this.provideTobleroneServiceProvider = DoubleCheck.provider(() -> new com.ixrotor.main.di.modules.TobleroneModule().provideTobleroneService(applicationProvider.get(), provideUserManagerProvider.get(), preferenceHandlerProvider.get(), provideKeyCloakAuthHelperProvider.get()));
    this.userRepositoryProvider = DoubleCheck.provider(UserRepositoryFactory.create(getStratServiceProvider, getApi7ServiceProvider, getAppManagerProvider, getUserManagerProvider, networkUtilsProvider, provideUserDataInfoDaoProvider, preferenceHandlerProvider, provideTobleroneServiceProvider));
    this.userFeedbackRepositoryProvider = DoubleCheck.provider(UserFeedbackRepositoryFactory.create(networkUtilsProvider, preferenceHandlerProvider));
    this.contactUsRepositoryProvider = DoubleCheck.provider(Api7RepositoryFactory.create(networkUtilsProvider, getApi7ServiceProvider));
    this.consumerFavouritesRepositoryProvider = DoubleCheck.provider(FavouritesRepositoryFactory.create(provideFavouritesDaoProvider, networkUtilsProvider, getStratServiceProvider, preferenceHandlerProvider));
    this.algoliaListingRepositoryProvider = DoubleCheck.provider(ListingRepositoryFactory.create(providePropertyTypesDaoProvider, getAlgoliaClientProvider, networkUtilsProvider, provideLegionServiceProvider, getApi7ServiceProvider, getStratServiceProvider, preferenceHandlerProvider, favouritesRepositoryProvider, provideUserManagerProvider, getCurrencyUtilsProvider, getAreaUtilsProvider, locationsRepositoryProvider, provideRecentlyViewedDaoProvider, propertyTypeUtilsProvider, provideUniqueLeadsEventsDaoProvider, provideActivityLogDaoProvider, provideActivityLogSearchQueryDaoProvider, providePropertySearchQueryDaoProvider, projectParserProvider));
    this.gptChatRepositoryProvider = DoubleCheck.provider(GptChatRepositoryFactory.create(provideGptChatServiceProvider, provideGptMessageDaoProvider, networkUtilsProvider));
    this.provideInAppUpdateManagerProvider = DoubleCheck.provider(InAppUpdateManagerFactory.create(providesAppContextProvider, analyticsEventLoggerProvider, preferenceHandlerProvider));
    this.keyCloakEventLoggerProvider = DoubleCheck.provider(FirebaseEventsFactory.create(analyticsEventLoggerProvider));
    this.keyCloakRepositoryProvider = DoubleCheck.provider(KeyCloakRepository_Factory.create(provideKeyCloakServiceProvider, networkUtilsProvider, preferenceHandlerProvider));
    // The start screens' AuthRepository is the Legion one (the account API of the KeyCloak era).
    this.provideLegionApiRepositoryProvider = DoubleCheck.provider(EmpgLMModule_ProvideLegionApiRepositoryFactory.create(empgLMModule, applicationProvider, networkUtilsProvider, provideUserDataInfoDaoProvider, provideLegionApiAuthServiceProvider));
  }

  /** Fills the members that every BaseViewModel shares, as BaseViewModel_MembersInjector does. */
  public void injectBaseViewModel(BaseViewModel instance) {
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, getCurrencyUtilsProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, getAreaUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, provideUserDataInfoDaoProvider.get());
  }

  @Override
  public boolean inject(Object instance) {
    return false;
  }
}

