/*
 * Builds MarkedAsBookedViewModel instances for Dagger in two stages. First, three dependencies go
 * to the constructor through newInstance. Then eight more are passed in through the static methods
 * of BaseViewModel_MembersInjector. The factory holds only Providers, which the constructor or
 * create captures once, and it resolves them again on every get. Each get returns a new view model
 * object, because newInstance always uses new.
 */
package com.talrinia.pm.mylistings.viewmodels;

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
import com.talrinia.pm.event_logger.PostAdEventsLogger;
import com.talrinia.pm.network.repos.AdManagementRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MarkedAsBookedViewModel_Factory implements Factory<MarkedAsBookedViewModel> {
  /**
   * The first three providers feed the constructor. The remaining eight feed member injection
   * after the object exists.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AdManagementRepository> adPostingRepositoryProvider;

  private final Provider<PostAdEventsLogger> postAdEventsLoggerProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * Only stores the providers and calls no get on them. A failing dependency therefore shows up
   * when get runs, not when the factory is built.
   */
  public MarkedAsBookedViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<AdManagementRepository> adPostingRepositoryProvider,
      Provider<PostAdEventsLogger> postAdEventsLoggerProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.adPostingRepositoryProvider = adPostingRepositoryProvider;
    this.postAdEventsLoggerProvider = postAdEventsLoggerProvider;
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
  public MarkedAsBookedViewModel get() {
    // The constructor runs before any member injection, so it cannot rely on this factory for the
    // eight base members. They are handed over only after it returns.
    MarkedAsBookedViewModel instance = newInstance(applicationProvider.get(), adPostingRepositoryProvider.get(), postAdEventsLoggerProvider.get());
    // Each injector call resolves its provider at that moment. If one throws, return is never
    // reached and the partly injected instance is discarded.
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
   * Same as calling the constructor with the same eleven providers in the same order.
   */
  public static MarkedAsBookedViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AdManagementRepository> adPostingRepositoryProvider,
      Provider<PostAdEventsLogger> postAdEventsLoggerProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    return new MarkedAsBookedViewModel_Factory(applicationProvider, adPostingRepositoryProvider, postAdEventsLoggerProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Builds the view model from already resolved values and performs no member injection. An
   * instance made only through this method never receives the eight members that get adds.
   */
  public static MarkedAsBookedViewModel newInstance(Application application,
      AdManagementRepository adPostingRepository, PostAdEventsLogger postAdEventsLogger) {
    return new MarkedAsBookedViewModel(application, adPostingRepository, postAdEventsLogger);
  }
}
