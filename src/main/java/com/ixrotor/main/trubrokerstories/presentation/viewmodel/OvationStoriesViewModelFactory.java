/*
 * Produces TruBrokerStoryViewModel objects for the dependency graph from eleven stored providers.
 * get() resolves three of them (the application, the user session manager and the ovation
 * repository) to call the view model's constructor through newInstance. It then resolves the other
 * eight and assigns them to inherited base fields with BaseViewModel_MembersInjector. Construction
 * finishes before those setters run, so the base fields keep their defaults during the
 * constructor. Every get() call builds a new view model and queries each provider again.
 */
package com.ixrotor.main.trubrokerstories.presentation.viewmodel;

import android.app.Application;

import com.ixrotor.main.managers.UserSessionManager;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.recommenderovation.ovations.repository.OvationRepository;

import dagger.internal.Factory;

public final class OvationStoriesViewModelFactory implements Factory<TruBrokerStoryViewModel> {
  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<UserSessionManager> appUserManagerProvider;

  /**
   * Only the first three providers reach the constructor. This one carries the ovation repository,
   * the single domain dependency the view model receives.
   */
  private final javax.inject.Provider<OvationRepository> ovationRepositoryProvider;

  private final javax.inject.Provider<CurrencyRepository> currencyRepositoryProvider;

  private final javax.inject.Provider<AreaRepository> areaRepositoryProvider;

  private final javax.inject.Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final javax.inject.Provider<NetworkUtils> networkUtilsProvider;

  private final javax.inject.Provider<PreferenceHandler> preferenceHandlerProvider;

  private final javax.inject.Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final javax.inject.Provider<UserManager> userManagerProvider;

  private final javax.inject.Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs.
   */
  public OvationStoriesViewModelFactory(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<UserSessionManager> appUserManagerProvider,
      javax.inject.Provider<OvationRepository> ovationRepositoryProvider,
      javax.inject.Provider<CurrencyRepository> currencyRepositoryProvider,
      javax.inject.Provider<AreaRepository> areaRepositoryProvider,
      javax.inject.Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      javax.inject.Provider<NetworkUtils> networkUtilsProvider,
      javax.inject.Provider<PreferenceHandler> preferenceHandlerProvider,
      javax.inject.Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      javax.inject.Provider<UserManager> userManagerProvider,
      javax.inject.Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.appUserManagerProvider = appUserManagerProvider;
    this.ovationRepositoryProvider = ovationRepositoryProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
  }

  /**
   * Forwards its arguments to the constructor in the same order. Every provider here has a
   * distinct type, so swapping two of them would fail to compile.
   */
  public static OvationStoriesViewModelFactory create(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<UserSessionManager> appUserManagerProvider,
      javax.inject.Provider<OvationRepository> ovationRepositoryProvider,
      javax.inject.Provider<CurrencyRepository> currencyRepositoryProvider,
      javax.inject.Provider<AreaRepository> areaRepositoryProvider,
      javax.inject.Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      javax.inject.Provider<NetworkUtils> networkUtilsProvider,
      javax.inject.Provider<PreferenceHandler> preferenceHandlerProvider,
      javax.inject.Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      javax.inject.Provider<UserManager> userManagerProvider,
      javax.inject.Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    return new OvationStoriesViewModelFactory(applicationProvider, appUserManagerProvider, ovationRepositoryProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Takes exactly the three constructor arguments. A view model obtained only from this method has
   * none of the eight base fields set, so they have to be assigned separately.
   */
  public static TruBrokerStoryViewModel newInstance(Application application,
      UserSessionManager appUserManager, OvationRepository ovationRepository) {
    return new TruBrokerStoryViewModel(application, appUserManager, ovationRepository);
  }

  @Override
  public TruBrokerStoryViewModel get() {
    // Only these three providers are resolved before the object exists, and their arguments are
    // evaluated left to right. If one throws, no view model is built and none of the base
    // providers is touched.
    TruBrokerStoryViewModel instance = newInstance(applicationProvider.get(), appUserManagerProvider.get(), ovationRepositoryProvider.get());
    // The eight base setters run in a fixed sequence after construction. Removing one leaves that
    // inherited field at its default value, and an exception from any provider aborts the rest and
    // discards the instance.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // Returned only after every base setter has completed.
    return instance;
  }
}
