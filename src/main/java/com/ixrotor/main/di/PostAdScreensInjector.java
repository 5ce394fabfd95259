package com.ixrotor.main.di;

import app.payment.CartService;
import app.payment.CheckoutRepository;
import com.ixrotor.main.post_ad.AddPropertyViewModelFactory;
import com.ixrotor.main.post_ad.PostAdViewModel;
import com.talrinia.common.AuthContract;
import com.talrinia.common.util.constrainsts.AreaUnitConstraints;
import com.talrinia.common.util.constrainsts.AreaUnitConstraints_Factory;
import com.talrinia.common.util.constrainsts.dao.AreaUnitConstraintDao;
import com.talrinia.common.util.constrainsts.repositories.AreaUnitConstraintRepository_Factory;
import com.talrinia.networking.di.modules.EmpgNetworkingModule;
import com.talrinia.networking.di.modules.EmpgNetworkingModule_ProvidePlotFinderServiceFactory;
import com.talrinia.networking.plotfinderapi.PlotFinderService;
import com.talrinia.pm.core.viewmodels.ApplyProductBottomSheetViewModel;
import com.talrinia.pm.core.viewmodels.ApplyProductBottomSheetViewModel_Factory;
import com.talrinia.pm.core.viewmodels.UpgradeAdBottomSheetViewModel;
import com.talrinia.pm.core.viewmodels.UpgradeAdBottomSheetViewModel_Factory;
import com.talrinia.pm.event_logger.ListingProductEventLogger;
import com.talrinia.pm.extended.viewmodels.AddPropertyFeaturesViewModelRevision2;
import com.talrinia.pm.extended.viewmodels.AddPropertyFeaturesViewModelRevision2_Factory;
import com.talrinia.pm.extended.viewmodels.MyPropertiesRepositoryApp;
import com.talrinia.pm.extended.viewmodels.MyPropertiesRepositoryApp_Factory;
import com.talrinia.pm.mylistings.MyListingsRepositoryApp;
import com.talrinia.pm.mylistings.MyListingsRepositoryApp_Factory;
import com.talrinia.pm.graphs.viewmodels.PerformanceGraphViewModel;
import com.talrinia.pm.graphs.viewmodels.PerformanceGraphViewModel_Factory;
import com.talrinia.pm.mylistings.viewmodels.DeleteReasonsViewModel;
import com.talrinia.pm.mylistings.viewmodels.DeleteReasonsViewModel_Factory;
import com.talrinia.pm.mylistings.viewmodels.MarkedAsBookedViewModel;
import com.talrinia.pm.mylistings.viewmodels.MarkedAsBookedViewModel_Factory;
import com.talrinia.pm.mylistings.viewmodels.MyListingsViewModelApp;
import com.talrinia.pm.mylistings.viewmodels.MyListingsViewModelApp_Factory;
import com.talrinia.pm.repository.PropertyUploadRepositoryLegion;
import com.talrinia.purchases.di.KeyCloakServiceFactory;
import com.talrinia.purchases.di.PurchasesNetworkModule;
import com.ixrotor.main.viewmodels.extended.AddPropertyFeaturesViewModelApp;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.pm.extended.viewmodels.AddPropertyFeaturesViewModelRevision2_MembersInjector;
import com.talrinia.pm.viewmodel.AddPropertyFeaturesBaseViewModel_MembersInjector;
import com.talrinia.pm.di.PMNetworkModule;
import com.talrinia.pm.di.PMNetworkModule_TruCheckServiceFactory;
import com.talrinia.pm.event_logger.TruCheckEventLogger_Factory;
import com.talrinia.pm.repository.TruCheckRepository;
import com.talrinia.pm.repository.TruCheckRepository_Factory;
import com.talrinia.pm.trucheck.viewModel.TruCheckViewModel;
import com.talrinia.pm.trucheck.viewModel.TruCheckViewModel_Factory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * The post-ad and my-listings screens. PostAdActivity asks for PostAdViewModel, the features step
 * (AddPropertyFeaturesActivityRevision1/Revision2 and the app's AddPropertyFeaturesActivityApp)
 * for AddPropertyFeaturesViewModelRevision2, MyListingsActivityApp and its MyListingsFragmentApp
 * for MyListingsViewModelApp, the delete-reasons sheet for DeleteReasonsViewModel, and the
 * apply-product and upgrade-ad sheets for ApplyProductBottomSheetViewModel and
 * UpgradeAdBottomSheetViewModel, the mark-as-booked sheet for MarkedAsBookedViewModel and the
 * performance graph for PerformanceGraphViewModel. Their
 * view models are built by the existing factories from the singletons of AppGraph, the main
 * screen's contracts and loggers (HomeScreenInjector), the property-management services and
 * repositories that PmScreensInjector shares, and the bindings below: the plot-finder service,
 * the cart service and checkout repository of the product purchases, the area-unit constraints,
 * the legion upload repository and the my-listings and my-properties repositories of the app.
 *
 * The screens have no injected fields of their own (BaseScreensInjector gives them the view-model
 * factory), so inject() passes every instance on.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PostAdScreensInjector implements MainInjectorPart {

  private final EmpgNetworkingModule empgNetworkingModule = new EmpgNetworkingModule();

  private final PurchasesNetworkModule purchasesNetworkModule = new PurchasesNetworkModule();

  Provider<PlotFinderService> providePlotFinderServiceProvider;

  Provider<CartService> provideCartServiceProvider;

  private Provider<AreaUnitConstraintDao> provideAreaUnitConstraintDaoProvider;

  private Provider<AreaUnitConstraints> areaUnitConstraintsProvider;

  Provider<CheckoutRepository> checkoutRepositoryProvider;

  Provider<PropertyUploadRepositoryLegion> propertyUploadRepositoryLegionProvider;

  Provider<MyListingsRepositoryApp> myListingsRepositoryAppProvider;

  Provider<MyPropertiesRepositoryApp> myPropertiesRepositoryAppProvider;

  Provider<ListingProductEventLogger> listingProductEventLoggerProvider;

  Provider<AuthContract> authContractProvider;

  private Provider<PostAdViewModel> postAdViewModelProvider;

  private Provider<AddPropertyFeaturesViewModelRevision2> addPropertyFeaturesViewModelRevision2Provider;

  private Provider<MyListingsViewModelApp> myListingsViewModelAppProvider;

  private Provider<DeleteReasonsViewModel> deleteReasonsViewModelProvider;

  private Provider<ApplyProductBottomSheetViewModel> applyProductBottomSheetViewModelProvider;

  private Provider<UpgradeAdBottomSheetViewModel> upgradeAdBottomSheetViewModelProvider;

  private final PMNetworkModule pMNetworkModule = new PMNetworkModule();

  Provider<TruCheckRepository> truCheckRepositoryProvider;

  private Provider<TruCheckViewModel> truCheckViewModelProvider;

  private Provider<AddPropertyFeaturesViewModelApp> addPropertyFeaturesViewModelAppProvider;

  @Override
  public void initialize(DaggerMainInjector component) {
    AppGraph graph = component.part(AppGraph.class);
    HomeScreenInjector home = component.part(HomeScreenInjector.class);
    PmScreensInjector pm = component.part(PmScreensInjector.class);
    SearchScreensInjector search = component.part(SearchScreensInjector.class);
    this.providePlotFinderServiceProvider = DoubleCheck.provider(EmpgNetworkingModule_ProvidePlotFinderServiceFactory.create(empgNetworkingModule, graph.applicationProvider, graph.provideUserManagerProvider, graph.preferenceHandlerProvider));
    this.provideCartServiceProvider = DoubleCheck.provider(KeyCloakServiceFactory.create(purchasesNetworkModule, graph.applicationProvider, graph.provideUserManagerProvider, graph.provideKeyCloakAuthHelperProvider));
    this.provideAreaUnitConstraintDaoProvider = DoubleCheck.provider(() -> AppModule.Companion.provideAreaUnitConstraintDao(graph.provideUserDatabaseProvider.get()));
    this.areaUnitConstraintsProvider = AreaUnitConstraints_Factory.create(AreaUnitConstraintRepository_Factory.create(provideAreaUnitConstraintDaoProvider));
    this.checkoutRepositoryProvider = DoubleCheck.provider(() -> {
      CheckoutRepository repository = new CheckoutRepository();
      repository.setLegionService(provideCartServiceProvider.get());
      repository.setPreferenceHandler(graph.preferenceHandlerProvider.get());
      repository.setUserManager(graph.provideUserManagerProvider.get());
      repository.setNetworkUtils(graph.networkUtilsProvider.get());
      return repository;
    });
    this.propertyUploadRepositoryLegionProvider = DoubleCheck.provider(() -> new PropertyUploadRepositoryLegion(graph.networkUtilsProvider.get(), graph.applicationProvider.get(), pm.provideLegionServiceProvider.get(), pm.errorHelpersProvider.get(), graph.provideUserManagerProvider.get(), graph.getAreaUtilsProvider.get()));
    this.myListingsRepositoryAppProvider = DoubleCheck.provider(MyListingsRepositoryApp_Factory.create(graph.networkUtilsProvider, graph.applicationProvider, pm.provideMyListingsLegionServiceProvider, pm.provideTobleroneServiceProvider, graph.networkUtilsProvider, pm.imageRepositoryProvider, graph.preferenceHandlerProvider, graph.getAreaUtilsProvider, graph.provideUserManagerProvider));
    this.myPropertiesRepositoryAppProvider = DoubleCheck.provider(MyPropertiesRepositoryApp_Factory.create(graph.applicationProvider, pm.provideTobleroneServiceProvider, graph.networkUtilsProvider, pm.imageRepositoryProvider, graph.preferenceHandlerProvider, graph.getAreaUtilsProvider, graph.provideUserManagerProvider, graph.provideAdInfoDaoProvider, graph.provideAdImagesDaoProvider));
    this.listingProductEventLoggerProvider = () -> new ListingProductEventLogger(graph.preferenceHandlerProvider.get(), home.provideUserManagerContractImpProvider.get(), home.provideEventLoggerProvider.get());
    this.authContractProvider = DoubleCheck.provider(() -> AppModule.Companion.provideAuthContract());
    this.postAdViewModelProvider = AddPropertyViewModelFactory.create(graph.applicationProvider, pm.adManagementRepositoryProvider, checkoutRepositoryProvider, pm.quotaAndCreditsLegionRepositoryProvider, home.postAdEventsLoggerProvider, home.providePmContractProvider, home.provideUserManagerContractImpProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, pm.tobleroneSyncRepositoryProvider, graph.propertyTypesRepositoryProvider, graph.locationsRepositoryProvider, graph.getAreaUtilsProvider, pm.myPropertiesRepositoryProvider, pm.featuresRepositoryProvider, pm.imageRepositoryProvider, graph.provideCurrencyUnitsDaoProvider, pm.propertyUploadRepositoryApi8Provider, pm.provideTobleroneServiceProvider, pm.mediaUploadRepositoryLegionProvider, pm.pMModuleListingRepositoryLegionProvider, providePlotFinderServiceProvider, areaUnitConstraintsProvider, (Provider) search.algoliaLocationsRepositoryProvider, pm.quotaAndCreditsLegionRepositoryProvider, propertyUploadRepositoryLegionProvider);
    component.bindViewModel(PostAdViewModel.class, (Provider) postAdViewModelProvider);
    this.addPropertyFeaturesViewModelRevision2Provider = AddPropertyFeaturesViewModelRevision2_Factory.create(graph.applicationProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, pm.featuresRepositoryProvider, graph.providePropertyTypesDaoProvider, pm.featuresRepositoryProvider, propertyUploadRepositoryLegionProvider, graph.providePropertyTypesDaoProvider);
    component.bindViewModel(AddPropertyFeaturesViewModelRevision2.class, (Provider) addPropertyFeaturesViewModelRevision2Provider);
    this.myListingsViewModelAppProvider = MyListingsViewModelApp_Factory.create(graph.applicationProvider, pm.myPropertiesRepositoryProvider, myListingsRepositoryAppProvider, graph.locationsRepositoryProvider, graph.propertyTypesRepositoryProvider, pm.quotaAndCreditsLegionRepositoryProvider, pm.pMModuleListingRepositoryLegionProvider, pm.dashboardRepositoryProvider, home.provideUserManagerContractImpProvider, listingProductEventLoggerProvider, graph.networkUtilsProvider, graph.provideUserManagerProvider, authContractProvider, graph.provideKeyCloakAuthHelperProvider, pm.adManagementRepositoryProvider, home.providePmContractProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, graph.propertyTypesRepositoryProvider, graph.propertyTypeUtilsProvider, myPropertiesRepositoryAppProvider, pm.quotaAndCreditsLegionRepositoryProvider);
    component.bindViewModel(MyListingsViewModelApp.class, (Provider) myListingsViewModelAppProvider);
    this.deleteReasonsViewModelProvider = DeleteReasonsViewModel_Factory.create(graph.applicationProvider, pm.pMModuleListingRepositoryLegionProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(DeleteReasonsViewModel.class, (Provider) deleteReasonsViewModelProvider);
    this.applyProductBottomSheetViewModelProvider = ApplyProductBottomSheetViewModel_Factory.create(graph.applicationProvider, home.provideUserManagerContractImpProvider, checkoutRepositoryProvider, listingProductEventLoggerProvider, home.providePmContractProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(ApplyProductBottomSheetViewModel.class, (Provider) applyProductBottomSheetViewModelProvider);
    this.upgradeAdBottomSheetViewModelProvider = UpgradeAdBottomSheetViewModel_Factory.create(graph.applicationProvider, checkoutRepositoryProvider, home.provideUserManagerContractImpProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(UpgradeAdBottomSheetViewModel.class, (Provider) upgradeAdBottomSheetViewModelProvider);
    component.bindViewModel(MarkedAsBookedViewModel.class, (Provider) MarkedAsBookedViewModel_Factory.create(graph.applicationProvider, pm.adManagementRepositoryProvider, home.postAdEventsLoggerProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider));
    component.bindViewModel(PerformanceGraphViewModel.class, (Provider) PerformanceGraphViewModel_Factory.create(graph.applicationProvider, pm.dashboardRepositoryProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider));
    // The my-properties holder's ad management tabs (AdManagementFragmentRevision2, DraftsAdManagementFragmentRevision2)
    component.bindViewModel(com.talrinia.pm.extended.viewmodels.AdManagementViewmodelRevision2.class, (Provider) com.talrinia.pm.extended.viewmodels.AdManagementViewmodelRevision2_Factory.create(graph.applicationProvider, pm.myPropertiesRepositoryProvider, graph.locationsRepositoryProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.provideUserManagerProvider, pm.quotaAndCreditsLegionRepositoryProvider, pm.pMModuleListingRepositoryLegionProvider, home.providePmContractProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, graph.propertyTypesRepositoryProvider, graph.propertyTypeUtilsProvider, myPropertiesRepositoryAppProvider, pm.quotaAndCreditsLegionRepositoryProvider));
    // The my-properties holder itself (MyPropertiesHolderFragmentRevision2, as My properties shows it)
    component.bindViewModel(com.talrinia.pm.extended.viewmodels.MyPropertiesHolderViewModelRevision2.class, (Provider) com.talrinia.pm.extended.viewmodels.MyPropertiesHolderViewModelRevision2_Factory.create(graph.applicationProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider));
    // DashboardFragment (seller dashboard): stats, credits/quota and recent listings
    component.bindViewModel(com.talrinia.pm.dashboard.viewmodels.DashboardViewModel.class, (Provider) com.talrinia.pm.dashboard.viewmodels.DashboardViewModel_Factory.create(graph.applicationProvider, pm.dashboardRepositoryProvider, pm.pMModuleListingRepositoryLegionProvider, myListingsRepositoryAppProvider, pm.truBrokerEventLoggerProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider));
    // ListingHealthBottomSheet (My listings' health battery): applicable products come from the cart service
    component.bindViewModel(com.talrinia.pm.mylistings.viewmodels.ListingHealthViewModel.class, (Provider) com.talrinia.pm.mylistings.viewmodels.ListingHealthViewModel_Factory.create(graph.applicationProvider, checkoutRepositoryProvider, home.provideUserManagerContractImpProvider, home.postAdEventsLoggerProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider));
    // TruCheckActivity: its view model is the add-property one with the TruCheck repository and event logger
    this.truCheckRepositoryProvider = DoubleCheck.provider(TruCheckRepository_Factory.create(graph.applicationProvider, graph.networkUtilsProvider, DoubleCheck.provider(PMNetworkModule_TruCheckServiceFactory.create(pMNetworkModule, graph.applicationProvider, graph.provideUserManagerProvider, graph.provideKeyCloakAuthHelperProvider)), graph.preferenceHandlerProvider, graph.provideUserManagerProvider, pm.errorHelpersProvider));
    this.truCheckViewModelProvider = TruCheckViewModel_Factory.create(graph.applicationProvider, TruCheckEventLogger_Factory.create(graph.preferenceHandlerProvider, home.provideUserManagerContractImpProvider, home.provideEventLoggerProvider), graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, pm.tobleroneSyncRepositoryProvider, graph.propertyTypesRepositoryProvider, graph.locationsRepositoryProvider, graph.getAreaUtilsProvider, pm.myPropertiesRepositoryProvider, pm.featuresRepositoryProvider, pm.imageRepositoryProvider, graph.provideCurrencyUnitsDaoProvider, pm.propertyUploadRepositoryApi8Provider, pm.provideTobleroneServiceProvider, pm.mediaUploadRepositoryLegionProvider, pm.pMModuleListingRepositoryLegionProvider, providePlotFinderServiceProvider, areaUnitConstraintsProvider, graph.locationsRepositoryProvider, pm.quotaAndCreditsLegionRepositoryProvider, propertyUploadRepositoryLegionProvider, truCheckRepositoryProvider);
    component.bindViewModel(TruCheckViewModel.class, (Provider) truCheckViewModelProvider);
    // AddPropertyFeaturesActivityApp: the app's feature view model takes the fields of the Revision2 one
    this.addPropertyFeaturesViewModelAppProvider = () -> {
      AddPropertyFeaturesViewModelApp instance = new AddPropertyFeaturesViewModelApp(graph.applicationProvider.get());
      BaseViewModel_MembersInjector.injectCurrencyRepository(instance, graph.getCurrencyUtilsProvider.get());
      BaseViewModel_MembersInjector.injectAreaRepository(instance, graph.getAreaUtilsProvider.get());
      BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, graph.propertyTypesRepositoryProvider.get());
      BaseViewModel_MembersInjector.injectNetworkUtils(instance, graph.networkUtilsProvider.get());
      BaseViewModel_MembersInjector.injectPreferenceHandler(instance, graph.preferenceHandlerProvider.get());
      BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, graph.languageConfigurationUtilsProvider.get());
      BaseViewModel_MembersInjector.injectUserManager(instance, graph.provideUserManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, graph.provideUserDataInfoDaoProvider.get());
      AddPropertyFeaturesBaseViewModel_MembersInjector.injectFeaturesRepository(instance, pm.featuresRepositoryProvider.get());
      AddPropertyFeaturesBaseViewModel_MembersInjector.injectPropertyTypesDao(instance, graph.providePropertyTypesDaoProvider.get());
      AddPropertyFeaturesViewModelRevision2_MembersInjector.injectFeaturesRepositoryRevision2(instance, pm.featuresRepositoryProvider.get());
      AddPropertyFeaturesViewModelRevision2_MembersInjector.injectPropertyUploadRepositoryLegion(instance, propertyUploadRepositoryLegionProvider.get());
      AddPropertyFeaturesViewModelRevision2_MembersInjector.injectPropertyTypesDao(instance, graph.providePropertyTypesDaoProvider.get());
      return instance;
    };
    component.bindViewModel(AddPropertyFeaturesViewModelApp.class, (Provider) addPropertyFeaturesViewModelAppProvider);
  }

  @Override
  public boolean inject(Object instance) {
    return false;
  }
}
