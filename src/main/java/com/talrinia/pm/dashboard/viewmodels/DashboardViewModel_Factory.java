/*
 * Builds a DashboardViewModel in two stages. First, get() constructs it through newInstance from
 * five dependencies: the application, the dashboard repository, the listing repository, the
 * my-listings repository and the event logger. Then it writes eight members declared on the base
 * view model through the static setters of BaseViewModel_MembersInjector. All thirteen providers
 * are stored untouched by the constructor or create and are read only inside get(), once each per
 * call. Those eight setter calls are the same ones DashboardViewModel_MembersInjector makes, so
 * both must change together.
 */
package com.talrinia.pm.dashboard.viewmodels;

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
import com.talrinia.pm.event_logger.TruBrokerEventLogger;
import com.talrinia.pm.mylistings.MyListingsRepositoryApp;
import com.talrinia.pm.repository.PMModuleListingRepositoryLegion;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  private final Provider<PMModuleListingRepositoryLegion> pmModuleListingRepositoryLegionProvider;

  private final Provider<MyListingsRepositoryApp> myListingsRepositoryAppProvider;

  private final Provider<TruBrokerEventLogger> truBrokerEventLoggerProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  /**
   * The field is named for utils but holds a PropertyTypesRepository provider, and get() hands its
   * value to injectPropertyTypesUtils.
   */
  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * Callers pass the thirteen providers by position, so the parameter order here and in create
   * must stay in step with the field assignments. Swapping two providers of related types would
   * wire the wrong object without any error.
   */
  public DashboardViewModel_Factory(Provider<Application> applicationProvider,
      Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<PMModuleListingRepositoryLegion> pmModuleListingRepositoryLegionProvider,
      Provider<MyListingsRepositoryApp> myListingsRepositoryAppProvider,
      Provider<TruBrokerEventLogger> truBrokerEventLoggerProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
    this.pmModuleListingRepositoryLegionProvider = pmModuleListingRepositoryLegionProvider;
    this.myListingsRepositoryAppProvider = myListingsRepositoryAppProvider;
    this.truBrokerEventLoggerProvider = truBrokerEventLoggerProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
  }

  @Override
  public DashboardViewModel get() {
    // Construction must come first because the member setters below need an existing instance to
    // write into. Only the first five providers feed the constructor; the other eight are used
    // after it returns.
    DashboardViewModel instance = newInstance(applicationProvider.get(), dashboardRepositoryProvider.get(), pmModuleListingRepositoryLegionProvider.get(), myListingsRepositoryAppProvider.get(), truBrokerEventLoggerProvider.get());
    // The eight base-class members are set only after the constructor has finished, so constructor
    // code cannot see the values this factory supplies. The setters run in a fixed order:
    // currency, area, property types, network, preferences, language configuration, user manager,
    // user data DAO.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers. No provider is read until get() is called, so building the factory
   * does not create any of the dependencies.
   */
  public static DashboardViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<PMModuleListingRepositoryLegion> pmModuleListingRepositoryLegionProvider,
      Provider<MyListingsRepositoryApp> myListingsRepositoryAppProvider,
      Provider<TruBrokerEventLogger> truBrokerEventLoggerProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    return new DashboardViewModel_Factory(applicationProvider, dashboardRepositoryProvider, pmModuleListingRepositoryLegionProvider, myListingsRepositoryAppProvider, truBrokerEventLoggerProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Performs the constructor step alone. An instance made by calling this directly has none of the
   * eight base-class members set by this factory unless DashboardViewModel_MembersInjector or
   * equivalent setter calls are applied afterwards.
   */
  public static DashboardViewModel newInstance(Application application,
      DashboardRepository repository,
      PMModuleListingRepositoryLegion pmModuleListingRepositoryLegion,
      MyListingsRepositoryApp myListingsRepositoryApp, TruBrokerEventLogger truBrokerEventLogger) {
    return new DashboardViewModel(application, repository, pmModuleListingRepositoryLegion, myListingsRepositoryApp, truBrokerEventLogger);
  }
}
