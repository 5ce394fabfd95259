/*
 * Builds MyListingsViewModelApp instances for Dagger from twenty-eight providers. Sixteen of them
 * are resolved and passed to the constructor through newInstance. The other twelve are injected
 * afterwards in three groups: eight BaseViewModel members, then two AdManagementViewModelBase
 * members, then two AdManagementViewmodelRevision2 members. Several dependency types appear twice,
 * once for the constructor and once for member injection, so each slot has its own provider field.
 * Providers are stored unresolved and read again on every get, and each get returns a freshly
 * constructed view model.
 */
package com.talrinia.pm.mylistings.viewmodels;

import android.app.Application;

import com.talrinia.common.AuthContract;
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
import com.talrinia.networking.keycloak.KeyCloakHelper;
import com.talrinia.pm.contractor.IPmContract;
import com.talrinia.pm.dashboard.repositories.DashboardRepository;
import com.talrinia.pm.event_logger.ListingProductEventLogger;
import com.talrinia.pm.extended.viewmodels.AdManagementViewmodelRevision2_MembersInjector;
import com.talrinia.pm.extended.viewmodels.MyPropertiesRepositoryApp;
import com.talrinia.pm.mylistings.MyListingsRepositoryApp;
import com.talrinia.pm.network.repos.AdManagementRepository;
import com.talrinia.pm.repository.MyPropertiesRepository;
import com.talrinia.pm.repository.PMModuleListingRepositoryLegion;
import com.talrinia.pm.repository.QuotaAndCreditsLegionRepository;
import com.talrinia.pm.viewmodel.AdManagementViewModelBase_MembersInjector;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MyListingsViewModelApp_Factory implements Factory<MyListingsViewModelApp> {
  /**
   * Fields from here through iPmContractProvider feed the constructor, in the order of its
   * parameters.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<MyPropertiesRepository> myPropertiesRepositoryProvider;

  private final Provider<MyListingsRepositoryApp> myListingsRepositoryAppProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  /**
   * This is the constructor's PropertyTypesRepository. Two separate providers of the same type,
   * propertyTypesUtilsProvider and propertyTypesRepositoryProvider2, serve the two injection
   * steps.
   */
  private final Provider<PropertyTypesRepository> propertyTypesRepositoryProvider;

  /**
   * This is the constructor's quota repository. quotaAndCreditsRepositoryLegionProvider supplies
   * the same type for member injection.
   */
  private final Provider<QuotaAndCreditsLegionRepository> legionQuotaAndCreditsRepositoryProvider;

  private final Provider<PMModuleListingRepositoryLegion> pmModuleListingRepositoryLegionProvider;

  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  private final Provider<UserManagerContract> userManagerContractProvider;

  private final Provider<ListingProductEventLogger> listingEventLoggerProvider;

  /**
   * NetworkUtils for the constructor. networkUtilsProvider2 supplies NetworkUtils for the
   * base-class member.
   */
  private final Provider<NetworkUtils> networkUtilsProvider;

  /**
   * Provides a UserManager for the constructor's userRepository parameter. userManagerProvider is
   * a separate UserManager provider, used for member injection.
   */
  private final Provider<UserManager> userRepositoryProvider;

  private final Provider<AuthContract> authContractProvider;

  private final Provider<KeyCloakHelper> keyCloakHelperProvider;

  private final Provider<AdManagementRepository> adPostingRepositoryProvider;

  private final Provider<IPmContract> iPmContractProvider;

  /**
   * Fields from here through userDataInfoDaoProvider feed BaseViewModel_MembersInjector after
   * construction.
   */
  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider2;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * This field and propertyTypeUtilsProvider feed AdManagementViewModelBase_MembersInjector.
   */
  private final Provider<PropertyTypesRepository> propertyTypesRepositoryProvider2;

  private final Provider<PropertyTypeUtils> propertyTypeUtilsProvider;

  /**
   * Fully qualified because the type lives in com.talrinia.pm.extended.viewmodels, not in this
   * package.
   */
  private final Provider<com.talrinia.pm.extended.viewmodels.MyPropertiesRepositoryApp> myPropertiesRepositorAppProvider;

  /**
   * Together with myPropertiesRepositorAppProvider, this feeds
   * AdManagementViewmodelRevision2_MembersInjector, the last injection step.
   */
  private final Provider<QuotaAndCreditsLegionRepository> quotaAndCreditsRepositoryLegionProvider;

  /**
   * Only assigns fields and resolves no provider, so a binding that fails to produce a value first
   * shows up in get.
   */
  public MyListingsViewModelApp_Factory(
      Provider<Application> applicationProvider,
      Provider<MyPropertiesRepository> myPropertiesRepositoryProvider,
      Provider<MyListingsRepositoryApp> myListingsRepositoryAppProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesRepositoryProvider,
      Provider<QuotaAndCreditsLegionRepository> legionQuotaAndCreditsRepositoryProvider,
      Provider<PMModuleListingRepositoryLegion> pmModuleListingRepositoryLegionProvider,
      Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<UserManagerContract> userManagerContractProvider,
      Provider<ListingProductEventLogger> listingEventLoggerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<UserManager> userRepositoryProvider,
      Provider<AuthContract> authContractProvider,
      Provider<KeyCloakHelper> keyCloakHelperProvider,
      Provider<AdManagementRepository> adPostingRepositoryProvider,
      Provider<IPmContract> iPmContractProvider,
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
      Provider<com.talrinia.pm.extended.viewmodels.MyPropertiesRepositoryApp> myPropertiesRepositorAppProvider,
      Provider<QuotaAndCreditsLegionRepository> quotaAndCreditsRepositoryLegionProvider) {
    this.applicationProvider = applicationProvider;
    this.myPropertiesRepositoryProvider = myPropertiesRepositoryProvider;
    this.myListingsRepositoryAppProvider = myListingsRepositoryAppProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.propertyTypesRepositoryProvider = propertyTypesRepositoryProvider;
    this.legionQuotaAndCreditsRepositoryProvider = legionQuotaAndCreditsRepositoryProvider;
    this.pmModuleListingRepositoryLegionProvider = pmModuleListingRepositoryLegionProvider;
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
    this.userManagerContractProvider = userManagerContractProvider;
    this.listingEventLoggerProvider = listingEventLoggerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.authContractProvider = authContractProvider;
    this.keyCloakHelperProvider = keyCloakHelperProvider;
    this.adPostingRepositoryProvider = adPostingRepositoryProvider;
    this.iPmContractProvider = iPmContractProvider;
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

  @Override
  public MyListingsViewModelApp get() {
    // The sixteen providers are resolved left to right in argument order. Some types have two
    // providers, so using networkUtilsProvider2 instead of networkUtilsProvider here, or
    // userManagerProvider instead of userRepositoryProvider, would still compile but route the
    // wrong binding.
    MyListingsViewModelApp instance = newInstance(applicationProvider.get(), myPropertiesRepositoryProvider.get(), myListingsRepositoryAppProvider.get(), locationsRepositoryProvider.get(), propertyTypesRepositoryProvider.get(), legionQuotaAndCreditsRepositoryProvider.get(), pmModuleListingRepositoryLegionProvider.get(), dashboardRepositoryProvider.get(), userManagerContractProvider.get(), listingEventLoggerProvider.get(), networkUtilsProvider.get(), userRepositoryProvider.get(), authContractProvider.get(), keyCloakHelperProvider.get(), adPostingRepositoryProvider.get(), iPmContractProvider.get());
    // Member injection starts only after the constructor returns, so the constructor cannot see
    // these twelve values from this factory. The groups run from BaseViewModel's members to
    // AdManagementViewmodelRevision2's.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    // Uses the second NetworkUtils provider, not the one passed to the constructor.
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider2.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    // userManagerProvider supplies this member, not userRepositoryProvider, even though both
    // provide UserManager.
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // Same type as the constructor's propertyTypesRepository and the base member injected above,
    // but drawn from its own provider.
    AdManagementViewModelBase_MembersInjector.injectPropertyTypesRepository(instance, propertyTypesRepositoryProvider2.get());
    AdManagementViewModelBase_MembersInjector.injectPropertyTypeUtils(instance, propertyTypeUtilsProvider.get());
    AdManagementViewmodelRevision2_MembersInjector.injectMyPropertiesRepositorApp(instance, myPropertiesRepositorAppProvider.get());
    AdManagementViewmodelRevision2_MembersInjector.injectQuotaAndCreditsRepositoryLegion(instance, quotaAndCreditsRepositoryLegionProvider.get());
    // Returned only after all twelve injections succeed. An exception from any provider or
    // injector leaves the partly built instance unreachable.
    return instance;
  }

  /**
   * Takes the same twenty-eight providers in the same order as the constructor and passes them
   * straight through.
   */
  public static MyListingsViewModelApp_Factory create(
      Provider<Application> applicationProvider,
      Provider<MyPropertiesRepository> myPropertiesRepositoryProvider,
      Provider<MyListingsRepositoryApp> myListingsRepositoryAppProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesRepositoryProvider,
      Provider<QuotaAndCreditsLegionRepository> legionQuotaAndCreditsRepositoryProvider,
      Provider<PMModuleListingRepositoryLegion> pmModuleListingRepositoryLegionProvider,
      Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<UserManagerContract> userManagerContractProvider,
      Provider<ListingProductEventLogger> listingEventLoggerProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<UserManager> userRepositoryProvider,
      Provider<AuthContract> authContractProvider, Provider<KeyCloakHelper> keyCloakHelperProvider,
      Provider<AdManagementRepository> adPostingRepositoryProvider,
      Provider<IPmContract> iPmContractProvider,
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
      Provider<com.talrinia.pm.extended.viewmodels.MyPropertiesRepositoryApp> myPropertiesRepositorAppProvider,
      Provider<QuotaAndCreditsLegionRepository> quotaAndCreditsRepositoryLegionProvider) {
    return new MyListingsViewModelApp_Factory(applicationProvider, myPropertiesRepositoryProvider, myListingsRepositoryAppProvider, locationsRepositoryProvider, propertyTypesRepositoryProvider, legionQuotaAndCreditsRepositoryProvider, pmModuleListingRepositoryLegionProvider, dashboardRepositoryProvider, userManagerContractProvider, listingEventLoggerProvider, networkUtilsProvider, userRepositoryProvider, authContractProvider, keyCloakHelperProvider, adPostingRepositoryProvider, iPmContractProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider2, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, propertyTypesRepositoryProvider2, propertyTypeUtilsProvider, myPropertiesRepositorAppProvider, quotaAndCreditsRepositoryLegionProvider);
  }

  /**
   * Constructs with the sixteen resolved constructor values only. Unlike get, it performs none of
   * the twelve member injections, so callers that use it alone must inject those members
   * themselves.
   */
  public static MyListingsViewModelApp newInstance(Application application,
      MyPropertiesRepository myPropertiesRepository,
      MyListingsRepositoryApp myListingsRepositoryApp, LocationsRepository locationsRepository,
      PropertyTypesRepository propertyTypesRepository,
      QuotaAndCreditsLegionRepository legionQuotaAndCreditsRepository,
      PMModuleListingRepositoryLegion pmModuleListingRepositoryLegion,
      DashboardRepository dashboardRepository, UserManagerContract userManagerContract,
      ListingProductEventLogger listingEventLogger, NetworkUtils networkUtils,
      UserManager userRepository, AuthContract authContract, KeyCloakHelper keyCloakHelper,
      AdManagementRepository adPostingRepository, IPmContract iPmContract) {
    return new MyListingsViewModelApp(application, myPropertiesRepository, myListingsRepositoryApp, locationsRepository, propertyTypesRepository, legionQuotaAndCreditsRepository, pmModuleListingRepositoryLegion, dashboardRepository, userManagerContract, listingEventLogger, networkUtils, userRepository, authContract, keyCloakHelper, adPostingRepository, iPmContract);
  }
}
