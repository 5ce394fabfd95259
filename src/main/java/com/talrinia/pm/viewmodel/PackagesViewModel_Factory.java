/*
 * Builds a fully wired PackagesViewModel in two steps: it constructs the object from three values
 * and then sets eight inherited BaseViewModel fields. create() and the constructor only store
 * eleven providers. get() is where each provider is asked once, and it produces a new view model
 * on every call. newInstance covers the constructor step alone, for callers that already hold the
 * three values. The base-class fields are written through BaseViewModel_MembersInjector, the same
 * fields in the same order that PackagesViewModel_MembersInjector sets on an existing instance.
 */
package com.talrinia.pm.viewmodel;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.pm.dashboard.repositories.DashboardRepository;
import com.talrinia.pm.repository.PMModuleListingRepositoryLegion;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PackagesViewModel_Factory implements Factory<PackagesViewModel> {
  /**
   * Only three providers reach the constructor: this one, the listing repository and the dashboard
   * repository. The remaining eight are used after construction, for inherited fields.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<PMModuleListingRepositoryLegion> pmModuleListingRepositoryLegionProvider;

  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Parameters are positional, and create() uses the same order. The application, listing and
   * dashboard providers come first, followed by the eight base-class providers in the order the
   * injection calls in get() use them.
   */
  public PackagesViewModel_Factory(Provider<Application> applicationProvider, Provider<PMModuleListingRepositoryLegion> pmModuleListingRepositoryLegionProvider, Provider<DashboardRepository> dashboardRepositoryProvider, Provider<CurrencyRepository> currencyRepositoryProvider, Provider<AreaRepository> areaRepositoryProvider, Provider<PropertyTypesRepository> propertyTypesUtilsProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<PreferenceHandler> preferenceHandlerProvider, Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider, Provider<UserManager> userManagerProvider, Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.pmModuleListingRepositoryLegionProvider = pmModuleListingRepositoryLegionProvider;
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
  }

  public static PackagesViewModel_Factory create(Provider<Application> applicationProvider, Provider<PMModuleListingRepositoryLegion> pmModuleListingRepositoryLegionProvider, Provider<DashboardRepository> dashboardRepositoryProvider, Provider<CurrencyRepository> currencyRepositoryProvider, Provider<AreaRepository> areaRepositoryProvider, Provider<PropertyTypesRepository> propertyTypesUtilsProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<PreferenceHandler> preferenceHandlerProvider, Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider, Provider<UserManager> userManagerProvider, Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    return new PackagesViewModel_Factory(applicationProvider, pmModuleListingRepositoryLegionProvider, dashboardRepositoryProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Covers the constructor step only. It passes its arguments straight to PackagesViewModel in
   * this order, needs no providers, and does not touch the eight inherited fields.
   */
  public static PackagesViewModel newInstance(Application application, PMModuleListingRepositoryLegion legion, DashboardRepository repository) {
    return new PackagesViewModel(application, legion, repository);
  }

  @Override
  public PackagesViewModel get() {
    // If any get() throws, no instance is returned, although the providers asked before it have
    // already run.
    PackagesViewModel packagesViewModel = newInstance(this.applicationProvider.get(), this.pmModuleListingRepositoryLegionProvider.get(), this.dashboardRepositoryProvider.get());
    // These assignments happen after the constructor has returned, so code inside the
    // PackagesViewModel constructor cannot see the injected values. Anything that needs them must
    // run later.
    BaseViewModel_MembersInjector.injectCurrencyRepository(packagesViewModel, this.currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(packagesViewModel, this.areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(packagesViewModel, this.propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(packagesViewModel, this.networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(packagesViewModel, this.preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(packagesViewModel, this.languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(packagesViewModel, this.userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(packagesViewModel, this.userDataInfoDaoProvider.get());
    return packagesViewModel;
  }
}
