/*
 * Builds a MyListingsViewModel in two phases: constructor injection, then member injection. get()
 * first resolves thirteen providers and passes them to newInstance, which calls the view model's
 * constructor. It then resolves twelve more providers and writes them through the static setters
 * of the BaseViewModel, AdManagementViewModelBase and AdManagementViewmodelRevision2 injectors.
 * The factory keeps twenty-five providers. Several share a type, such as PropertyTypesRepository,
 * NetworkUtils, UserManager and QuotaAndCreditsLegionRepository, and each one is read by exactly
 * one step, so argument order in create and the constructor is what decides which value lands
 * where.
 */
package com.talrinia.pm.mylistings.viewmodels;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.common.UserManagerContract;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.common.util.PropertyTypeUtils;
import com.talrinia.locations.LocationsRepository;
import com.talrinia.pm.contractor.IPmContract;
import com.talrinia.pm.dashboard.repositories.DashboardRepository;
import com.talrinia.pm.event_logger.ListingProductEventLogger;
import com.talrinia.pm.extended.viewmodels.AdManagementViewmodelRevision2_MembersInjector;
import com.talrinia.pm.extended.viewmodels.MyPropertiesRepositoryApp;
import com.talrinia.pm.mylistings.MyListingsRepositoryApp;
import com.talrinia.pm.repository.MyPropertiesRepository;
import com.talrinia.pm.repository.PMModuleListingRepositoryLegion;
import com.talrinia.pm.repository.QuotaAndCreditsLegionRepository;
import com.talrinia.pm.viewmodel.AdManagementViewModelBase_MembersInjector;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Implements Dagger's Factory, so every get() call produces a new, fully populated
 * MyListingsViewModel.
 */
public final class MyListingsViewModel_Factory implements Factory<MyListingsViewModel> {
  /**
   * The first thirteen providers, down to userManagerContractProvider, feed the constructor
   * through newInstance in exactly this order.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<MyPropertiesRepository> myPropertiesRepositoryProvider;

  private final Provider<MyListingsRepositoryApp> myListingsRepositoryAppProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  /**
   * First of three PropertyTypesRepository providers. This one goes to the constructor, while
   * propertyTypesUtilsProvider and propertyTypesRepositoryProvider2 go to member setters.
   */
  private final Provider<PropertyTypesRepository> propertyTypesRepositoryProvider;

  /**
   * Constructor copy of the quota-and-credits repository; quotaAndCreditsRepositoryLegionProvider
   * supplies the separately injected member.
   */
  private final Provider<QuotaAndCreditsLegionRepository> legionQuotaAndCreditsRepositoryProvider;

  private final Provider<PMModuleListingRepositoryLegion> pmModuleListingRepositoryLegionProvider;

  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  private final Provider<ListingProductEventLogger> listingProductsEventLoggerProvider;

  /**
   * Constructor argument. networkUtilsProvider2 is a different provider that supplies the
   * BaseViewModel networkUtils member, so the two may yield different objects.
   */
  private final Provider<NetworkUtils> networkUtilsProvider;

  /**
   * Passed to the constructor as userRepository; the member set by injectUserManager comes from
   * userManagerProvider instead.
   */
  private final Provider<UserManager> userRepositoryProvider;

  private final Provider<IPmContract> iPmContractProvider;

  private final Provider<UserManagerContract> userManagerContractProvider;

  /**
   * From here on, the twelve providers serve only the member-injection phase of get(). They match
   * the providers kept by MyListingsViewModel_MembersInjector one for one.
   */
  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider2;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  private final Provider<PropertyTypesRepository> propertyTypesRepositoryProvider2;

  private final Provider<PropertyTypeUtils> propertyTypeUtilsProvider;

  private final Provider<MyPropertiesRepositoryApp> myPropertiesRepositorAppProvider;

  private final Provider<QuotaAndCreditsLegionRepository> quotaAndCreditsRepositoryLegionProvider;

  /**
   * Only stores providers and resolves nothing. Because several parameters repeat a type, a
   * misordered call compiles yet wires values into the wrong slots; for example, swapping the
   * three PropertyTypesRepository arguments would go unnoticed by the compiler.
   */
  public MyListingsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MyPropertiesRepository> myPropertiesRepositoryProvider,
      Provider<MyListingsRepositoryApp> myListingsRepositoryAppProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesRepositoryProvider,
      Provider<QuotaAndCreditsLegionRepository> legionQuotaAndCreditsRepositoryProvider,
      Provider<PMModuleListingRepositoryLegion> pmModuleListingRepositoryLegionProvider,
      Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<ListingProductEventLogger> listingProductsEventLoggerProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<UserManager> userRepositoryProvider,
      Provider<IPmContract> iPmContractProvider,
      Provider<UserManagerContract> userManagerContractProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider2,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<PropertyTypesRepository> propertyTypesRepositoryProvider2,
      Provider<PropertyTypeUtils> propertyTypeUtilsProvider,
      Provider<MyPropertiesRepositoryApp> myPropertiesRepositorAppProvider,
      Provider<QuotaAndCreditsLegionRepository> quotaAndCreditsRepositoryLegionProvider) {
    this.applicationProvider = applicationProvider;
    this.myPropertiesRepositoryProvider = myPropertiesRepositoryProvider;
    this.myListingsRepositoryAppProvider = myListingsRepositoryAppProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.propertyTypesRepositoryProvider = propertyTypesRepositoryProvider;
    this.legionQuotaAndCreditsRepositoryProvider = legionQuotaAndCreditsRepositoryProvider;
    this.pmModuleListingRepositoryLegionProvider = pmModuleListingRepositoryLegionProvider;
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
    this.listingProductsEventLoggerProvider = listingProductsEventLoggerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.iPmContractProvider = iPmContractProvider;
    this.userManagerContractProvider = userManagerContractProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
    this.networkUtilsProvider2 = networkUtilsProvider2;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
    this.propertyTypesRepositoryProvider2 = propertyTypesRepositoryProvider2;
    this.propertyTypeUtilsProvider = propertyTypeUtilsProvider;
    this.myPropertiesRepositorAppProvider = myPropertiesRepositorAppProvider;
    this.quotaAndCreditsRepositoryLegionProvider = quotaAndCreditsRepositoryLegionProvider;
  }

  /**
   * Each call resolves all twenty-five providers once, building a new view model rather than
   * returning a cached one.
   */
  @Override
  public MyListingsViewModel get() {
    // Constructor phase: the thirteen constructor dependencies are resolved left to right and
    // handed to newInstance. Members set by the lines below are still unset while the constructor
    // runs, so constructor code cannot use them.
    MyListingsViewModel instance = newInstance(applicationProvider.get(), myPropertiesRepositoryProvider.get(), myListingsRepositoryAppProvider.get(), locationsRepositoryProvider.get(), propertyTypesRepositoryProvider.get(), legionQuotaAndCreditsRepositoryProvider.get(), pmModuleListingRepositoryLegionProvider.get(), dashboardRepositoryProvider.get(), listingProductsEventLoggerProvider.get(), networkUtilsProvider.get(), userRepositoryProvider.get(), iPmContractProvider.get(), userManagerContractProvider.get());
    // Member phase starts only after construction has succeeded. If the constructor throws, none
    // of these providers is queried.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    // Uses networkUtilsProvider2, not the networkUtilsProvider already passed to the constructor.
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider2.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // Uses propertyTypesRepositoryProvider2, the third PropertyTypesRepository source, for the
    // AdManagementViewModelBase member.
    AdManagementViewModelBase_MembersInjector.injectPropertyTypesRepository(instance, propertyTypesRepositoryProvider2.get());
    AdManagementViewModelBase_MembersInjector.injectPropertyTypeUtils(instance, propertyTypeUtilsProvider.get());
    // The AdManagementViewmodelRevision2 members are set last, after all base-level members are in
    // place.
    AdManagementViewmodelRevision2_MembersInjector.injectMyPropertiesRepositorApp(instance, myPropertiesRepositorAppProvider.get());
    AdManagementViewmodelRevision2_MembersInjector.injectQuotaAndCreditsRepositoryLegion(instance, quotaAndCreditsRepositoryLegionProvider.get());
    // The instance is returned only after all twelve setters have run. A throwing provider aborts
    // get() instead of returning a half-filled object.
    return instance;
  }

  /**
   * Just bundles the providers into a factory. Nothing is resolved until get() is called.
   */
  public static MyListingsViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<MyPropertiesRepository> myPropertiesRepositoryProvider,
      Provider<MyListingsRepositoryApp> myListingsRepositoryAppProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesRepositoryProvider,
      Provider<QuotaAndCreditsLegionRepository> legionQuotaAndCreditsRepositoryProvider,
      Provider<PMModuleListingRepositoryLegion> pmModuleListingRepositoryLegionProvider,
      Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<ListingProductEventLogger> listingProductsEventLoggerProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<UserManager> userRepositoryProvider,
      Provider<IPmContract> iPmContractProvider,
      Provider<UserManagerContract> userManagerContractProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider2,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<PropertyTypesRepository> propertyTypesRepositoryProvider2,
      Provider<PropertyTypeUtils> propertyTypeUtilsProvider,
      Provider<MyPropertiesRepositoryApp> myPropertiesRepositorAppProvider,
      Provider<QuotaAndCreditsLegionRepository> quotaAndCreditsRepositoryLegionProvider) {
    return new MyListingsViewModel_Factory(applicationProvider, myPropertiesRepositoryProvider, myListingsRepositoryAppProvider, locationsRepositoryProvider, propertyTypesRepositoryProvider, legionQuotaAndCreditsRepositoryProvider, pmModuleListingRepositoryLegionProvider, dashboardRepositoryProvider, listingProductsEventLoggerProvider, networkUtilsProvider, userRepositoryProvider, iPmContractProvider, userManagerContractProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider2, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, propertyTypesRepositoryProvider2, propertyTypeUtilsProvider, myPropertiesRepositorAppProvider, quotaAndCreditsRepositoryLegionProvider);
  }

  /**
   * Calls the constructor alone and applies no member injection, so callers using it directly get
   * an object whose injected members stay unset unless a MembersInjector is applied afterwards.
   */
  public static MyListingsViewModel newInstance(Application application,
      MyPropertiesRepository myPropertiesRepository, MyListingsRepositoryApp myListingsRepositoryApp,
      LocationsRepository locationsRepository, PropertyTypesRepository propertyTypesRepository,
      QuotaAndCreditsLegionRepository legionQuotaAndCreditsRepository,
      PMModuleListingRepositoryLegion pmModuleListingRepositoryLegion,
      DashboardRepository dashboardRepository,
      ListingProductEventLogger listingProductsEventLogger, NetworkUtils networkUtils,
      UserManager userRepository, IPmContract iPmContract,
      UserManagerContract userManagerContract) {
    return new MyListingsViewModel(application, myPropertiesRepository, myListingsRepositoryApp, locationsRepository, propertyTypesRepository, legionQuotaAndCreditsRepository, pmModuleListingRepositoryLegion, dashboardRepository, listingProductsEventLogger, networkUtils, userRepository, iPmContract, userManagerContract);
  }
}
