package com.ixrotor.main.di;

import agent.analytics.AgentAnalyticsLogger;
import com.ixrotor.main.base.BaseViewModelFactory;
import com.ixrotor.main.base.MainViewModel;
import com.ixrotor.main.browselisting.ui.BrowseFragmentMembersInjector;
import com.ixrotor.main.browselisting.ui.FavouritesAndSavedFragment;
import com.ixrotor.main.di.modules.EventLoggerProviderFactory;
import com.ixrotor.main.di.modules.PmContractProviderFactory;
import com.ixrotor.main.keycloak.repositories.KeyCloakLoginRepository;
import com.ixrotor.main.keycloak.repositories.KeyCloakRepositoryFactory;
import com.ixrotor.main.leads.LeadsClickListenerFactory;
import com.ixrotor.main.repositories.SaveSearchKeyCloakRepository;
import com.ixrotor.main.repositories.StratRepositoryFactory;
import com.ixrotor.main.repositries.LegacyDataRepository;
import com.ixrotor.main.repositries.PropertyRepositoryFactory;
import com.ixrotor.main.usecase.AppUserUseCaseFactory;
import com.ixrotor.main.usecase.UserProfileUseCase;
import com.ixrotor.main.utils.AppFilterConstraints;
import com.ixrotor.main.utils.BrokerDeepLinkNavigator;
import com.ixrotor.main.utils.FilterConstraintsFactory;
import com.ixrotor.main.utils.PropertyStringFormatter;
import com.ixrotor.main.viewmodels.AppViewModelFactory;
import com.ixrotor.main.viewmodels.MainViewModelFactory;
import com.ixrotor.main.viewmodels.HomeViewModel;
import com.ixrotor.main.viewmodels.NotificationSettingsViewModel;
import com.ixrotor.main.viewmodels.SavedTabViewModel2;
import com.ixrotor.main.views.activities.home.HomeActivity2;
import com.talrinia.browselisting.di.modules.EmpgBLModule_ProvideRecentlyViewedHelperFactory;
import com.talrinia.browselisting.leadsButtonModule.GetLeadsUseCase;
import com.talrinia.browselisting.leadsButtonModule.GetLeadsUseCase_Factory;
import com.talrinia.browselisting.listing.RecentlyViewedHelper;
import com.talrinia.browselisting.repository.ListingRepository;
import com.talrinia.browselisting.repository.ListingRepository_Factory;
import com.talrinia.browselisting.repository.PropertySearchQueryRepository;
import com.talrinia.browselisting.repository.PropertySearchQueryRepository_Factory;
import com.talrinia.common.UserManagerContract;
import com.talrinia.common.analytics.IEventLogger;
import com.talrinia.login.di.LMNetworkModule;
import com.talrinia.login.di.LMNetworkModule_GetApiStratAuthServiceFactory;
import com.talrinia.login.di.LMNetworkModule_GetFacebookSdkFactory;
import com.talrinia.login.di.LMNetworkModule_ProvideGoogleSDKManagerFactory;
import com.talrinia.login.managers.FacebookManager;
import com.talrinia.login.managers.GoogleSDKManager;
import com.talrinia.login.networking.strat.ApiStratAuthService;
import com.talrinia.login.repositories.AuthStratRepository;
import com.talrinia.login.repositories.AuthStratRepository_Factory;
import com.talrinia.login.repositories.LegionApiRepository;
import com.talrinia.login.repositories.LegionApiRepository_Factory;
import com.talrinia.networking.di.modules.EmpgNetworkingModule;
import com.talrinia.networking.di.modules.EmpgNetworkingModule_ProvideStratClientFactory;
import com.talrinia.pm.contractor.IPmContract;
import com.talrinia.pm.event_logger.PostAdEventsLogger;
import com.talrinia.pm.event_logger.PostAdEventsLogger_Factory;
import com.talrinia.recommenderovation.di.EmpgORModule;
import com.talrinia.recommenderovation.di.EmpgORModule_GetOvationAPIServiceFactory;
import com.talrinia.recommenderovation.di.EmpgORModule_GetOvationLeadsAPIServiceFactory;
import com.talrinia.recommenderovation.di.EmpgORModule_GetRecommenderAPIServiceFactory;
import com.talrinia.recommenderovation.ovations.api.OvationAPIService;
import com.talrinia.recommenderovation.ovations.api.OvationLeadsAPIService;
import com.talrinia.recommenderovation.ovations.dao.OvationEmailMetricDao;
import com.talrinia.recommenderovation.ovations.dao.OvationMetricDao;
import com.talrinia.recommenderovation.ovations.dao.OvationSyncDao;
import com.talrinia.recommenderovation.ovations.repository.OvationRepository;
import com.talrinia.recommenderovation.ovations.repository.OvationRepository_Factory;
import com.talrinia.recommenderovation.recommender.api.RecommenderAPIService;
import com.talrinia.recommenderovation.recommender.repository.RecommenderRepository;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import retrofit2.Retrofit;

/**
 * The main screen's view models: HomeActivity and its home and more tabs ask for HomeViewModel,
 * which MainViewModelFactory builds from the app-level singletons of AppGraph and the bindings
 * below, which only the main screen needs so far (saved searches, leads, the KeyCloak login, the
 * post-ad logger, the profile use case, the PM contract, the legacy database sync, Ovation and
 * the social SDKs). The saved tab asks for SavedTabViewModel2. The injected members of the main
 * screen are set here too: the notification-settings view model of HomeActivity2 (built as
 * AppViewModelFactory builds it) and the app's base view model of the saved tab (built as
 * BaseViewModelFactory builds it). The lead-click listener factory and the agent analytics
 * logger that the list and detail screens of the other parts inject are kept here.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class HomeScreenInjector implements MainInjectorPart {

  private final EmpgORModule empgORModule = new EmpgORModule();

  private final LMNetworkModule lMNetworkModule = new LMNetworkModule();

  private final EmpgNetworkingModule empgNetworkingModule = new EmpgNetworkingModule();

  Provider<CoroutineScope> providesCoroutineScopeWithIoProvider;

  private Provider<OvationSyncDao> provideOvationSyncDaoProvider;

  private Provider<OvationMetricDao> provideOvationMetricDaoProvider;

  private Provider<OvationEmailMetricDao> provideOvationEmailMetricDaoProvider;

  private Provider<OvationAPIService> getOvationAPIServiceProvider;

  private Provider<OvationLeadsAPIService> getOvationLeadsAPIServiceProvider;

  private Provider<RecommenderAPIService> getRecommenderAPIServiceProvider;

  Provider<OvationRepository> ovationRepositoryProvider;

  Provider<RecommenderRepository> recommenderRepositoryProvider;

  Provider<ListingRepository> listingRepositoryProvider;

  Provider<RecentlyViewedHelper> provideRecentlyViewedHelperProvider;

  Provider<GetLeadsUseCase> getLeadsUseCaseProvider;

  Provider<SaveSearchKeyCloakRepository> saveSearchKeyCloakRepositoryProvider;

  Provider<BrokerDeepLinkNavigator> brokerDeepLinkNavigatorProvider;

  Provider<KeyCloakLoginRepository> keyCloakLoginRepositoryProvider;

  private Provider<LegionApiRepository> legionApiRepositoryProvider;

  private Provider<UserProfileUseCase> userProfileUseCaseProvider;

  Provider<UserManagerContract> provideUserManagerContractImpProvider;

  Provider<IEventLogger> provideEventLoggerProvider;

  Provider<PostAdEventsLogger> postAdEventsLoggerProvider;

  Provider<IPmContract> providePmContractProvider;

  Provider<PropertySearchQueryRepository> propertySearchQueryRepositoryProvider;

  Provider<Retrofit> provideStratClientProvider;

  private Provider<ApiStratAuthService> getApiStratAuthServiceProvider;

  Provider<AuthStratRepository> authStratRepositoryProvider;

  private Provider<LegacyDataRepository> legacyDataRepositoryProvider;

  private Provider<AppFilterConstraints> appFilterConstraintsProvider;

  Provider<FacebookManager> getFacebookSdkProvider;

  Provider<GoogleSDKManager> provideGoogleSDKManagerProvider;

  private Provider<HomeViewModel> homeViewModelProvider;

  Provider<NotificationSettingsViewModel> notificationSettingsViewModelProvider;

  Provider<MainViewModel> mainViewModelProvider;

  Provider<AgentAnalyticsLogger> agentAnalyticsLoggerProvider;

  Provider<LeadsClickListenerFactory> leadsClickListenerFactoryProvider;

  private Provider<SavedTabViewModel2> savedTabViewModel2Provider;

  @Override
  public void initialize(DaggerMainInjector component) {
    AppGraph graph = component.part(AppGraph.class);
    this.providesCoroutineScopeWithIoProvider = component::applicationScopeIO;
    this.provideOvationSyncDaoProvider = DoubleCheck.provider(() -> AppModule.Companion.provideOvationSyncDao(graph.provideUserDatabaseProvider.get()));
    this.provideOvationMetricDaoProvider = DoubleCheck.provider(() -> AppModule.Companion.provideOvationMetricDao(graph.provideUserDatabaseProvider.get()));
    this.provideOvationEmailMetricDaoProvider = DoubleCheck.provider(() -> AppModule.Companion.provideOvationEmailMetricDao(graph.provideUserDatabaseProvider.get()));
    this.getOvationAPIServiceProvider = DoubleCheck.provider(EmpgORModule_GetOvationAPIServiceFactory.create(empgORModule, graph.applicationProvider, graph.preferenceHandlerProvider));
    this.getOvationLeadsAPIServiceProvider = DoubleCheck.provider(EmpgORModule_GetOvationLeadsAPIServiceFactory.create(empgORModule, graph.applicationProvider, graph.preferenceHandlerProvider));
    this.getRecommenderAPIServiceProvider = DoubleCheck.provider(EmpgORModule_GetRecommenderAPIServiceFactory.create(empgORModule, graph.applicationProvider, graph.preferenceHandlerProvider, graph.provideKeyCloakAuthHelperProvider, graph.provideHumbuckerHelperProvider));
    this.ovationRepositoryProvider = DoubleCheck.provider(OvationRepository_Factory.create(graph.provideUserManagerProvider, graph.networkUtilsProvider, getOvationAPIServiceProvider, provideOvationMetricDaoProvider, provideOvationEmailMetricDaoProvider, getOvationLeadsAPIServiceProvider, provideOvationSyncDaoProvider));
    this.recommenderRepositoryProvider = DoubleCheck.provider(() -> {
      RecommenderRepository instance = new RecommenderRepository();
      instance.setRecommenderAPIService(getRecommenderAPIServiceProvider.get());
      instance.setNetworkUtils(graph.networkUtilsProvider.get());
      return instance;
    });
    this.listingRepositoryProvider = DoubleCheck.provider(ListingRepository_Factory.create(graph.providePropertyTypesDaoProvider, graph.algoliaManagerBaseProvider, graph.networkUtilsProvider, graph.provideLegionServiceProvider, graph.getApi7ServiceProvider, graph.getStratServiceProvider, graph.preferenceHandlerProvider, graph.favouritesRepositoryProvider, graph.provideUserManagerProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.locationsRepositoryProvider, graph.provideRecentlyViewedDaoProvider, graph.propertyTypeUtilsProvider, graph.provideUniqueLeadsEventsDaoProvider, graph.provideActivityLogDaoProvider, graph.provideActivityLogSearchQueryDaoProvider, graph.providePropertySearchQueryDaoProvider, graph.projectParserProvider));
    this.provideRecentlyViewedHelperProvider = DoubleCheck.provider(EmpgBLModule_ProvideRecentlyViewedHelperFactory.create());
    this.getLeadsUseCaseProvider = GetLeadsUseCase_Factory.create(ovationRepositoryProvider, listingRepositoryProvider, recommenderRepositoryProvider, graph.provideUserManagerProvider, graph.preferenceHandlerProvider, graph.providesAppContextProvider, provideRecentlyViewedHelperProvider, providesCoroutineScopeWithIoProvider);
    this.saveSearchKeyCloakRepositoryProvider = DoubleCheck.provider(StratRepositoryFactory.create(graph.applicationProvider, graph.networkUtilsProvider, graph.getStratServiceProvider, graph.provideUserManagerProvider));
    this.brokerDeepLinkNavigatorProvider = () -> new BrokerDeepLinkNavigator(graph.getUserManagerProvider.get());
    this.keyCloakLoginRepositoryProvider = DoubleCheck.provider(KeyCloakRepositoryFactory.create(graph.provideKeyCloakServiceProvider, graph.networkUtilsProvider, graph.provideRecentLoginDaoProvider, graph.provideUserDataInfoDaoProvider, graph.getStratServiceProvider, graph.preferenceHandlerProvider));
    this.legionApiRepositoryProvider = DoubleCheck.provider(LegionApiRepository_Factory.create(graph.providesAppContextProvider, graph.networkUtilsProvider, graph.provideUserDataInfoDaoProvider, graph.provideLegionApiAuthServiceProvider));
    this.userProfileUseCaseProvider = AppUserUseCaseFactory.create(graph.getUserManagerProvider, legionApiRepositoryProvider, providesCoroutineScopeWithIoProvider);
    this.provideUserManagerContractImpProvider = DoubleCheck.provider(UserManagerContractFactory.create(graph.getUserManagerProvider, userProfileUseCaseProvider, keyCloakLoginRepositoryProvider, graph.provideUserDataInfoDaoProvider));
    this.provideEventLoggerProvider = DoubleCheck.provider(EventLoggerProviderFactory.create(graph.analyticsEventLoggerProvider));
    this.postAdEventsLoggerProvider = PostAdEventsLogger_Factory.create(graph.preferenceHandlerProvider, provideUserManagerContractImpProvider, provideEventLoggerProvider);
    this.providePmContractProvider = DoubleCheck.provider(PmContractProviderFactory.create(graph.applicationProvider, graph.preferenceHandlerProvider, graph.userFeedbackRepositoryProvider));
    this.propertySearchQueryRepositoryProvider = PropertySearchQueryRepository_Factory.create(graph.providePropertySearchQueryDaoProvider, graph.provideActivityLogSearchQueryDaoProvider);
    this.provideStratClientProvider = DoubleCheck.provider(EmpgNetworkingModule_ProvideStratClientFactory.create(empgNetworkingModule, graph.applicationProvider, graph.provideUserManagerProvider, graph.preferenceHandlerProvider, graph.provideKeyCloakAuthHelperProvider, graph.provideHumbuckerHelperProvider));
    this.getApiStratAuthServiceProvider = DoubleCheck.provider(LMNetworkModule_GetApiStratAuthServiceFactory.create(lMNetworkModule, provideStratClientProvider));
    this.authStratRepositoryProvider = AuthStratRepository_Factory.create(graph.providesAppContextProvider, graph.networkUtilsProvider, graph.provideUserDataInfoDaoProvider, getApiStratAuthServiceProvider);
    this.legacyDataRepositoryProvider = DoubleCheck.provider(PropertyRepositoryFactory.create(graph.provideCurrencyUnitsDaoProvider, graph.providePropertyTypesDaoProvider, graph.getApi7ServiceProvider, graph.provideUserDatabaseProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider));
    this.appFilterConstraintsProvider = DoubleCheck.provider(FilterConstraintsFactory.create());
    this.getFacebookSdkProvider = DoubleCheck.provider(LMNetworkModule_GetFacebookSdkFactory.create(lMNetworkModule));
    this.provideGoogleSDKManagerProvider = DoubleCheck.provider(LMNetworkModule_ProvideGoogleSDKManagerFactory.create(lMNetworkModule));
    this.homeViewModelProvider = MainViewModelFactory.create(graph.applicationProvider, graph.consumerFavouritesRepositoryProvider, graph.locationsRepositoryProvider, saveSearchKeyCloakRepositoryProvider, graph.getUserManagerProvider, graph.getTrackingControllerProvider, graph.userRepositoryProvider, graph.userFeedbackRepositoryProvider, graph.contactUsRepositoryProvider, graph.analyticsEventLoggerProvider, brokerDeepLinkNavigatorProvider, getLeadsUseCaseProvider, keyCloakLoginRepositoryProvider, postAdEventsLoggerProvider, userProfileUseCaseProvider, providePmContractProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, graph.gptChatRepositoryProvider, graph.provideInAppUpdateManagerProvider, graph.provideKeyCloakAuthHelperProvider, propertySearchQueryRepositoryProvider, authStratRepositoryProvider, legacyDataRepositoryProvider, graph.algoliaListingRepositoryProvider, graph.propertyTypesRepositoryProvider, appFilterConstraintsProvider, ovationRepositoryProvider, getFacebookSdkProvider, provideGoogleSDKManagerProvider, graph.getAlgoliaClientProvider, graph.propertyTypeUtilsProvider, graph.keyCloakEventLoggerProvider);
    component.bindViewModel(HomeViewModel.class, (Provider) homeViewModelProvider);
    this.notificationSettingsViewModelProvider = AppViewModelFactory.create(graph.applicationProvider, graph.getUserManagerProvider, graph.getTrackingControllerProvider, graph.userRepositoryProvider, graph.userFeedbackRepositoryProvider, graph.contactUsRepositoryProvider, graph.analyticsEventLoggerProvider, graph.consumerFavouritesRepositoryProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, graph.gptChatRepositoryProvider, graph.provideInAppUpdateManagerProvider, graph.provideKeyCloakAuthHelperProvider);
    this.mainViewModelProvider = BaseViewModelFactory.create(graph.applicationProvider, graph.getUserManagerProvider, graph.getTrackingControllerProvider, graph.userRepositoryProvider, graph.userFeedbackRepositoryProvider, graph.contactUsRepositoryProvider, graph.analyticsEventLoggerProvider, graph.consumerFavouritesRepositoryProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, graph.gptChatRepositoryProvider, graph.provideInAppUpdateManagerProvider, graph.provideKeyCloakAuthHelperProvider);
    // The lead buttons of the listing cards and the agent analytics of the list screens.
    this.agentAnalyticsLoggerProvider = () -> new AgentAnalyticsLogger(graph.analyticsEventLoggerProvider.get());
    this.leadsClickListenerFactoryProvider = () -> new LeadsClickListenerFactory(graph.providesAppContextProvider.get(), getLeadsUseCaseProvider.get(), component.applicationScopeIO(), graph.analyticsEventLoggerProvider.get(), mainViewModelProvider.get(), new PropertyStringFormatter());
    this.savedTabViewModel2Provider = () -> {
      SavedTabViewModel2 instance = new SavedTabViewModel2(graph.analyticsEventLoggerProvider.get(), graph.applicationProvider.get());
      graph.injectBaseViewModel(instance);
      return instance;
    };
    component.bindViewModel(SavedTabViewModel2.class, (Provider) savedTabViewModel2Provider);
  }

  @Override
  public boolean inject(Object instance) {
    if (instance instanceof HomeActivity2) {
      ((HomeActivity2) instance).notificationCenterViewModel = notificationSettingsViewModelProvider.get();
    } else if (instance instanceof FavouritesAndSavedFragment) {
      BrowseFragmentMembersInjector.injectAppBaseViewModel((FavouritesAndSavedFragment) instance, mainViewModelProvider.get());
    } else {
      return false;
    }
    return true;
  }
}

