package com.ixrotor.main.di;

import app.mitarex.AdManagementViewModel;
import app.mitarex.AdManagementViewModelFactory;
import com.talrinia.common.dao.UserRolesDao;
import com.talrinia.networking.api8.Api8Service;
import com.talrinia.networking.toblerone.TobleroneService;
import com.talrinia.pm.core.bottomsheet.OTPBottomSheetViewModel;
import com.talrinia.pm.core.bottomsheet.OTPBottomSheetViewModel_Factory;
import com.talrinia.pm.dashboard.interfaces.DashboardLegionApiService;
import com.talrinia.pm.dashboard.repositories.DashboardRepository;
import com.talrinia.pm.di.PMNetworkModule;
import com.talrinia.pm.di.PMNetworkModule_ProvideDashboardLegionServiceFactory;
import com.talrinia.pm.di.PMNetworkModule_ProvideLegionServiceFactory;
import com.talrinia.pm.di.PMNetworkModule_ProvideMyListingsLegionServiceFactory;
import com.talrinia.pm.di.PMNetworkModule_ProvideTruBrokerServiceFactory;
import com.talrinia.pm.di.PMNetworkModule_ProvidesAPI8ServiceFactory;
import com.talrinia.pm.event_logger.TruBrokerEventLogger;
import com.talrinia.pm.event_logger.TruBrokerEventLogger_Factory;
import com.talrinia.pm.mylistings.interfaces.MyListingsLegionApiService;
import com.talrinia.pm.network.repos.AdManagementRepository;
import com.talrinia.pm.network.repos.AdManagementRepository_Factory;
import com.talrinia.pm.network.service.LegionApiService;
import com.talrinia.pm.repository.FeaturesRepository;
import com.talrinia.pm.repository.FeaturesRepository_Factory;
import com.talrinia.pm.repository.ImageRepository;
import com.talrinia.pm.repository.ImageRepository_Factory;
import com.talrinia.pm.repository.MediaUploadRepositoryLegion;
import com.talrinia.pm.repository.MediaUploadRepositoryLegion_Factory;
import com.talrinia.pm.repository.MyPropertiesRepository;
import com.talrinia.pm.repository.MyPropertiesRepository_Factory;
import com.talrinia.pm.repository.PMModuleListingRepositoryLegion;
import com.talrinia.pm.repository.PMModuleListingRepositoryLegion_Factory;
import com.talrinia.pm.repository.PropertyUploadRepositoryApi8;
import com.talrinia.pm.repository.PropertyUploadRepositoryApi8_Factory;
import com.talrinia.pm.repository.QuotaAndCreditsLegionRepository;
import com.talrinia.pm.repository.QuotaAndCreditsLegionRepository_Factory;
import com.talrinia.pm.repository.TobleroneSyncRepository;
import com.talrinia.pm.repository.TobleroneSyncRepository_Factory;
import com.talrinia.pm.trubroker.data.TruBrokerRepository;
import com.talrinia.pm.trubroker.data.TruBrokerRepository_Factory;
import com.talrinia.pm.trubroker.data.TruBrokerService;
import com.talrinia.pm.trubroker.presentation.viewmodels.AgentTruPointHistoryViewModel;
import com.talrinia.pm.trubroker.presentation.viewmodels.AgentTruPointHistoryViewModel_Factory;
import com.talrinia.pm.trubroker.presentation.viewmodels.TruBrokerLeaderboardViewModel;
import com.talrinia.pm.trubroker.presentation.viewmodels.TruBrokerLeaderboardViewModel_Factory;
import com.talrinia.pm.trubroker.presentation.viewmodels.TruPointsHistoryViewModel;
import com.talrinia.pm.trubroker.presentation.viewmodels.TruPointsHistoryViewModel_Factory;
import com.talrinia.pm.utils.ErrorHelpers;
import com.talrinia.pm.utils.ErrorHelpers_Factory;
import com.talrinia.pm.viewmodel.AdManagementViewModelBase;
import com.talrinia.pm.viewmodel.AdManagementViewModelBase_Factory;
import com.talrinia.pm.viewmodel.AddPropertyFeaturesBaseViewModel;
import com.talrinia.pm.viewmodel.AddPropertyFeaturesBaseViewModel_Factory;
import com.talrinia.pm.viewmodel.AddPropertyViewModelBase;
import com.talrinia.pm.viewmodel.AddPropertyViewModelBase_Factory;
import com.talrinia.pm.viewmodel.PackagesViewModel;
import com.talrinia.pm.viewmodel.PackagesViewModel_Factory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * The property-management services and repositories that the pm screens share, and the view
 * models of the pm library's own screens. The legion, my-listings and dashboard services come from
 * PMNetworkModule, the API8 service from the main screen's strat client, the listing service of
 * Toblerone is AppGraph's (from TobleroneModule); the ad, quota, upload, media, image, features, listing, sync and
 * dashboard repositories are built on them by their factories from the singletons of AppGraph.
 * The post-ad and agency parts, which initialise after this one, may take these providers.
 *
 * View models: AddPropertyActivity and the ad form fragments ask for AddPropertyViewModelBase,
 * AddPropertyFeaturesActivityBase for AddPropertyFeaturesBaseViewModel, AdManagementBaseFragment
 * and its adapters for AdManagementViewModelBase, the packages screen and its sheets for
 * PackagesViewModel and the OTP sheet for OTPBottomSheetViewModel; the app's AdManagementFragment
 * asks for AdManagementViewModel, and the agent's TruBroker points and leaderboard screens for
 * TruPointsHistoryViewModel, AgentTruPointHistoryViewModel and TruBrokerLeaderboardViewModel (on
 * the TruBroker service of PMNetworkModule). A subclass bound by another
 * part wins over these base keys in the view-model factory.
 *
 * The screens have no injected fields of their own (BaseScreensInjector gives them the view-model
 * factory), so inject() passes every instance on.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PmScreensInjector implements MainInjectorPart {

  private final PMNetworkModule pMNetworkModule = new PMNetworkModule();


  Provider<LegionApiService> provideLegionServiceProvider;

  Provider<MyListingsLegionApiService> provideMyListingsLegionServiceProvider;

  Provider<DashboardLegionApiService> provideDashboardLegionServiceProvider;

  Provider<Api8Service> providesAPI8ServiceProvider;

  Provider<TobleroneService> provideTobleroneServiceProvider;

  Provider<ErrorHelpers> errorHelpersProvider;

  Provider<UserRolesDao> provideUserRoleDaoProvider;

  Provider<AdManagementRepository> adManagementRepositoryProvider;

  Provider<QuotaAndCreditsLegionRepository> quotaAndCreditsLegionRepositoryProvider;

  Provider<TobleroneSyncRepository> tobleroneSyncRepositoryProvider;

  Provider<ImageRepository> imageRepositoryProvider;

  Provider<MyPropertiesRepository> myPropertiesRepositoryProvider;

  Provider<FeaturesRepository> featuresRepositoryProvider;

  Provider<PropertyUploadRepositoryApi8> propertyUploadRepositoryApi8Provider;

  Provider<MediaUploadRepositoryLegion> mediaUploadRepositoryLegionProvider;

  Provider<PMModuleListingRepositoryLegion> pMModuleListingRepositoryLegionProvider;

  Provider<DashboardRepository> dashboardRepositoryProvider;

  private Provider<TruBrokerService> provideTruBrokerServiceProvider;

  private Provider<TruBrokerRepository> truBrokerRepositoryProvider;

  Provider<TruBrokerEventLogger> truBrokerEventLoggerProvider;

  private Provider<AddPropertyViewModelBase> addPropertyViewModelBaseProvider;

  private Provider<AddPropertyFeaturesBaseViewModel> addPropertyFeaturesBaseViewModelProvider;

  private Provider<AdManagementViewModelBase> adManagementViewModelBaseProvider;

  private Provider<PackagesViewModel> packagesViewModelProvider;

  private Provider<OTPBottomSheetViewModel> oTPBottomSheetViewModelProvider;

  private Provider<AdManagementViewModel> adManagementViewModelProvider;

  private Provider<TruPointsHistoryViewModel> truPointsHistoryViewModelProvider;

  private Provider<AgentTruPointHistoryViewModel> agentTruPointHistoryViewModelProvider;

  private Provider<TruBrokerLeaderboardViewModel> truBrokerLeaderboardViewModelProvider;

  @Override
  public void initialize(DaggerMainInjector component) {
    AppGraph graph = component.part(AppGraph.class);
    HomeScreenInjector home = component.part(HomeScreenInjector.class);
    this.provideLegionServiceProvider = DoubleCheck.provider(PMNetworkModule_ProvideLegionServiceFactory.create(pMNetworkModule, graph.applicationProvider, graph.provideUserManagerProvider, graph.provideKeyCloakAuthHelperProvider));
    this.provideMyListingsLegionServiceProvider = DoubleCheck.provider(PMNetworkModule_ProvideMyListingsLegionServiceFactory.create(pMNetworkModule, graph.applicationProvider, graph.provideUserManagerProvider, graph.provideKeyCloakAuthHelperProvider));
    this.provideDashboardLegionServiceProvider = DoubleCheck.provider(PMNetworkModule_ProvideDashboardLegionServiceFactory.create(pMNetworkModule, graph.applicationProvider, graph.provideUserManagerProvider, graph.provideKeyCloakAuthHelperProvider));
    // The API8 endpoints are served by the strat client of the main screen.
    this.providesAPI8ServiceProvider = DoubleCheck.provider(PMNetworkModule_ProvidesAPI8ServiceFactory.create(pMNetworkModule, home.provideStratClientProvider));
    this.provideTobleroneServiceProvider = graph.provideTobleroneServiceProvider;
    this.errorHelpersProvider = ErrorHelpers_Factory.create();
    this.provideUserRoleDaoProvider = DoubleCheck.provider(() -> AppModule.Companion.provideUserRoleDao(graph.provideAppDatabaseProvider.get()));
    this.adManagementRepositoryProvider = DoubleCheck.provider(AdManagementRepository_Factory.create(graph.networkUtilsProvider, provideMyListingsLegionServiceProvider, provideLegionServiceProvider));
    this.quotaAndCreditsLegionRepositoryProvider = DoubleCheck.provider(QuotaAndCreditsLegionRepository_Factory.create(graph.networkUtilsProvider, graph.applicationProvider, provideLegionServiceProvider));
    this.tobleroneSyncRepositoryProvider = DoubleCheck.provider(TobleroneSyncRepository_Factory.create(graph.providePropertyTypesDaoProvider, provideUserRoleDaoProvider, provideTobleroneServiceProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider));
    this.imageRepositoryProvider = DoubleCheck.provider(ImageRepository_Factory.create(graph.networkUtilsProvider, provideTobleroneServiceProvider, graph.provideUserManagerProvider, graph.preferenceHandlerProvider));
    this.myPropertiesRepositoryProvider = DoubleCheck.provider(MyPropertiesRepository_Factory.create(graph.applicationProvider, provideTobleroneServiceProvider, graph.networkUtilsProvider, imageRepositoryProvider, graph.preferenceHandlerProvider, graph.getAreaUtilsProvider, graph.provideUserManagerProvider, graph.provideAdInfoDaoProvider, graph.provideAdImagesDaoProvider));
    this.featuresRepositoryProvider = DoubleCheck.provider(FeaturesRepository_Factory.create());
    this.propertyUploadRepositoryApi8Provider = DoubleCheck.provider(PropertyUploadRepositoryApi8_Factory.create(graph.networkUtilsProvider, graph.applicationProvider, providesAPI8ServiceProvider, errorHelpersProvider));
    this.mediaUploadRepositoryLegionProvider = DoubleCheck.provider(MediaUploadRepositoryLegion_Factory.create(graph.networkUtilsProvider, graph.applicationProvider, provideLegionServiceProvider));
    this.pMModuleListingRepositoryLegionProvider = DoubleCheck.provider(PMModuleListingRepositoryLegion_Factory.create(graph.applicationProvider, graph.networkUtilsProvider, provideLegionServiceProvider, graph.providePropertyTypesDaoProvider, graph.preferenceHandlerProvider, graph.provideUserManagerProvider, errorHelpersProvider));
    this.dashboardRepositoryProvider = DoubleCheck.provider(() -> new DashboardRepository(graph.networkUtilsProvider.get(), provideDashboardLegionServiceProvider.get(), graph.provideUserManagerProvider.get()));
    this.provideTruBrokerServiceProvider = DoubleCheck.provider(PMNetworkModule_ProvideTruBrokerServiceFactory.create(pMNetworkModule, graph.applicationProvider, graph.provideUserManagerProvider, graph.provideKeyCloakAuthHelperProvider));
    this.truBrokerRepositoryProvider = TruBrokerRepository_Factory.create(graph.networkUtilsProvider, provideTruBrokerServiceProvider);
    this.truBrokerEventLoggerProvider = TruBrokerEventLogger_Factory.create(graph.preferenceHandlerProvider, home.provideUserManagerContractImpProvider, home.provideEventLoggerProvider);
    this.addPropertyViewModelBaseProvider = AddPropertyViewModelBase_Factory.create(graph.applicationProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, tobleroneSyncRepositoryProvider, graph.propertyTypesRepositoryProvider, graph.locationsRepositoryProvider, graph.getAreaUtilsProvider, myPropertiesRepositoryProvider, featuresRepositoryProvider, imageRepositoryProvider, graph.provideCurrencyUnitsDaoProvider, propertyUploadRepositoryApi8Provider, provideTobleroneServiceProvider, mediaUploadRepositoryLegionProvider);
    component.bindViewModel(AddPropertyViewModelBase.class, (Provider) addPropertyViewModelBaseProvider);
    this.addPropertyFeaturesBaseViewModelProvider = AddPropertyFeaturesBaseViewModel_Factory.create(graph.applicationProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, featuresRepositoryProvider, graph.providePropertyTypesDaoProvider);
    component.bindViewModel(AddPropertyFeaturesBaseViewModel.class, (Provider) addPropertyFeaturesBaseViewModelProvider);
    this.adManagementViewModelBaseProvider = AdManagementViewModelBase_Factory.create(graph.applicationProvider, myPropertiesRepositoryProvider, graph.locationsRepositoryProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.provideUserManagerProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, graph.propertyTypesRepositoryProvider, graph.propertyTypeUtilsProvider);
    component.bindViewModel(AdManagementViewModelBase.class, (Provider) adManagementViewModelBaseProvider);
    this.packagesViewModelProvider = PackagesViewModel_Factory.create(graph.applicationProvider, pMModuleListingRepositoryLegionProvider, dashboardRepositoryProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(PackagesViewModel.class, (Provider) packagesViewModelProvider);
    component.bindViewModel(com.ixrotor.main.viewmodels.StaticInfoPaidPackagesViewModel.class, (Provider) () -> {
      com.ixrotor.main.viewmodels.StaticInfoPaidPackagesViewModel instance = new com.ixrotor.main.viewmodels.StaticInfoPaidPackagesViewModel(graph.applicationProvider.get(), provideTobleroneServiceProvider.get());
      graph.injectBaseViewModel(instance);
      return instance;
    });
    this.oTPBottomSheetViewModelProvider = OTPBottomSheetViewModel_Factory.create(graph.applicationProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(OTPBottomSheetViewModel.class, (Provider) oTPBottomSheetViewModelProvider);
    this.adManagementViewModelProvider = AdManagementViewModelFactory.create(graph.applicationProvider, myPropertiesRepositoryProvider, graph.locationsRepositoryProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.provideUserManagerProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, graph.propertyTypesRepositoryProvider, graph.propertyTypeUtilsProvider);
    component.bindViewModel(AdManagementViewModel.class, (Provider) adManagementViewModelProvider);
    this.truPointsHistoryViewModelProvider = TruPointsHistoryViewModel_Factory.create(graph.applicationProvider, truBrokerRepositoryProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(TruPointsHistoryViewModel.class, (Provider) truPointsHistoryViewModelProvider);
    this.agentTruPointHistoryViewModelProvider = AgentTruPointHistoryViewModel_Factory.create(graph.applicationProvider, truBrokerRepositoryProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(AgentTruPointHistoryViewModel.class, (Provider) agentTruPointHistoryViewModelProvider);
    this.truBrokerLeaderboardViewModelProvider = TruBrokerLeaderboardViewModel_Factory.create(graph.applicationProvider, truBrokerRepositoryProvider, home.provideUserManagerContractImpProvider, truBrokerEventLoggerProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(TruBrokerLeaderboardViewModel.class, (Provider) truBrokerLeaderboardViewModelProvider);
  }

  @Override
  public boolean inject(Object instance) {
    return false;
  }
}
