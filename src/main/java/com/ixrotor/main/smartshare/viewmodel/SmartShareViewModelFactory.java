/*
 * Creates SmartShareAnalyticsViewModel objects in two phases: four providers feed the constructor,
 * and eight more feed setters applied through BaseViewModel_MembersInjector. get() pulls each
 * provider once per call and returns a new view model every time, with no caching. create only
 * stores the twelve providers, while newInstance runs the constructor phase alone and leaves the
 * eight setter-injected fields for the caller.
 */
package com.ixrotor.main.smartshare.viewmodel;

import android.app.Application;

import com.ixrotor.main.browselisting.repository.AlgoliaListingRepository;
import com.ixrotor.main.managers.UserSessionManager;
import com.ixrotor.main.repositries.AnalyticsEventLogger;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartShareViewModelFactory implements Factory<SmartShareAnalyticsViewModel> {
  /**
   * This provider and the three after it, up to appUserManagerProvider, are passed to the view
   * model constructor in this order.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AlgoliaListingRepository> listingRepositoryProvider;

  private final Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider;

  private final Provider<UserSessionManager> appUserManagerProvider;

  /**
   * This provider and the seven after it are applied after construction by the base setters in
   * get().
   */
  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  public SmartShareViewModelFactory(Provider<Application> applicationProvider,
      Provider<AlgoliaListingRepository> listingRepositoryProvider,
      Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider,
      Provider<UserSessionManager> appUserManagerProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    // Only stores the providers; no get() is called here, so nothing is resolved until get() runs.
    this.applicationProvider = applicationProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.firebaseEventsRepositoryProvider = firebaseEventsRepositoryProvider;
    this.appUserManagerProvider = appUserManagerProvider;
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
  public SmartShareAnalyticsViewModel get() {
    // The constructor runs before any setter, so code inside it sees the eight base dependencies
    // still unset; they are filled only by the calls that follow.
    SmartShareAnalyticsViewModel instance = newInstance(applicationProvider.get(), listingRepositoryProvider.get(), firebaseEventsRepositoryProvider.get(), appUserManagerProvider.get());
    // Each setter receives a value from its own provider's get(); whether two view models share
    // that value depends on how the provider is scoped.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // Every get() builds a fresh instance, so two calls return two distinct view models.
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor; it resolves nothing.
   */
  public static SmartShareViewModelFactory create(Provider<Application> applicationProvider,
      Provider<AlgoliaListingRepository> listingRepositoryProvider,
      Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider,
      Provider<UserSessionManager> appUserManagerProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    return new SmartShareViewModelFactory(applicationProvider, listingRepositoryProvider, firebaseEventsRepositoryProvider, appUserManagerProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Constructor phase only: the currency, area, property types, network, preference, language
   * configuration, user manager and user data info DAO dependencies are not set here and are left
   * for the caller.
   */
  public static SmartShareAnalyticsViewModel newInstance(Application application,
      AlgoliaListingRepository listingRepository,
      AnalyticsEventLogger firebaseEventsRepository, UserSessionManager appUserManager) {
    return new SmartShareAnalyticsViewModel(application, listingRepository, firebaseEventsRepository, appUserManager);
  }
}
