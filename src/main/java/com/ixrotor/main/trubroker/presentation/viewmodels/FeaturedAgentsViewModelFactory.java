/*
 * Assembles a FeaturedAgentsViewModel on each get() call. Its constructor receives four resolved
 * values through newInstance: the application, a TruBrokerAgentSearch, an AgencySearchUseCase2 and
 * a TruBrokerAnalytics logger. The eight shared base view model members are then injected through
 * BaseViewModel_MembersInjector. Only raw providers are stored, and none is queried until get()
 * runs.
 */
package com.ixrotor.main.trubroker.presentation.viewmodels;

import android.app.Application;

import com.ixrotor.main.trubroker.domain.AgencySearchUseCase2;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;

/** Builds {@link FeaturedAgentsViewModel} and then injects the base view model members. */
public final class FeaturedAgentsViewModelFactory
    implements dagger.internal.Factory {
  /**
   * Provider fields are read only in get(), so no dependency is resolved when the factory itself
   * is built.
   */
  private final javax.inject.Provider applicationProvider;

  /**
   * Its result is cast to TruBrokerAgentSearch and used as the second constructor argument.
   */
  private final javax.inject.Provider getFeaturedTruBrokerAgentUseCaseProvider;

  private final javax.inject.Provider getTruBrokerAgencyUseCaseProvider;

  private final javax.inject.Provider truBrokerEventLoggerProvider;

  /**
   * This and the following seven providers serve only the base member injection step.
   */
  private final javax.inject.Provider currencyRepositoryProvider;

  private final javax.inject.Provider areaRepositoryProvider;

  private final javax.inject.Provider propertyTypesUtilsProvider;

  private final javax.inject.Provider networkUtilsProvider;

  private final javax.inject.Provider preferenceHandlerProvider;

  private final javax.inject.Provider languageConfigurationUtilsProvider;

  private final javax.inject.Provider userManagerProvider;

  private final javax.inject.Provider userDataInfoDaoProvider;

  /**
   * Assigns the twelve providers as given, with no null checks. A null provider surfaces as a
   * NullPointerException inside get().
   */
  public FeaturedAgentsViewModelFactory(
      javax.inject.Provider applicationProvider,
      javax.inject.Provider getFeaturedTruBrokerAgentUseCaseProvider,
      javax.inject.Provider getTruBrokerAgencyUseCaseProvider,
      javax.inject.Provider truBrokerEventLoggerProvider,
      javax.inject.Provider currencyRepositoryProvider,
      javax.inject.Provider areaRepositoryProvider,
      javax.inject.Provider propertyTypesUtilsProvider,
      javax.inject.Provider networkUtilsProvider,
      javax.inject.Provider preferenceHandlerProvider,
      javax.inject.Provider languageConfigurationUtilsProvider,
      javax.inject.Provider userManagerProvider,
      javax.inject.Provider userDataInfoDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.getFeaturedTruBrokerAgentUseCaseProvider =
        getFeaturedTruBrokerAgentUseCaseProvider;
    this.getTruBrokerAgencyUseCaseProvider = getTruBrokerAgencyUseCaseProvider;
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
  public FeaturedAgentsViewModel get() {
    // Arguments are evaluated left to right, so providers are queried in parameter order. A
    // provider returning an unexpected type throws ClassCastException here, before construction.
    FeaturedAgentsViewModel instance =
        newInstance(
            (Application) applicationProvider.get(),
            (com.ixrotor.main.trubroker.domain.TruBrokerAgentSearch)
                getFeaturedTruBrokerAgentUseCaseProvider.get(),
            (AgencySearchUseCase2) getTruBrokerAgencyUseCaseProvider.get(),
            (com.ixrotor.main.trubroker.domain.events.TruBrokerAnalytics)
                truBrokerEventLoggerProvider.get());
    // Runs after the constructor completes, so the FeaturedAgentsViewModel constructor cannot
    // depend on these base members being set by this factory.
    BaseViewModel_MembersInjector.injectCurrencyRepository(
        instance, (CurrencyRepository) currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(
        instance, (AreaRepository) areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(
        instance, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(
        instance, (NetworkUtils) networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(
        instance, (PreferenceHandler) preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(
        instance, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(
        instance, (UserManager) userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(
        instance, (UserDataInfoDao) userDataInfoDaoProvider.get());
    // Reached only if construction and all eight injections succeed.
    return instance;
  }

  /**
   * Takes the same twelve providers in the same order as the constructor. With raw Provider
   * parameters, an argument placed in the wrong position compiles and may only fail as a cast
   * error in get().
   */
  public static FeaturedAgentsViewModelFactory create(
      javax.inject.Provider applicationProvider,
      javax.inject.Provider getFeaturedTruBrokerAgentUseCaseProvider,
      javax.inject.Provider getTruBrokerAgencyUseCaseProvider,
      javax.inject.Provider truBrokerEventLoggerProvider,
      javax.inject.Provider currencyRepositoryProvider,
      javax.inject.Provider areaRepositoryProvider,
      javax.inject.Provider propertyTypesUtilsProvider,
      javax.inject.Provider networkUtilsProvider,
      javax.inject.Provider preferenceHandlerProvider,
      javax.inject.Provider languageConfigurationUtilsProvider,
      javax.inject.Provider userManagerProvider,
      javax.inject.Provider userDataInfoDaoProvider) {
    return new FeaturedAgentsViewModelFactory(
        applicationProvider,
        getFeaturedTruBrokerAgentUseCaseProvider,
        getTruBrokerAgencyUseCaseProvider,
        truBrokerEventLoggerProvider,
        currencyRepositoryProvider,
        areaRepositoryProvider,
        propertyTypesUtilsProvider,
        networkUtilsProvider,
        preferenceHandlerProvider,
        languageConfigurationUtilsProvider,
        userManagerProvider,
        userDataInfoDaoProvider);
  }

  /**
   * Builds the view model from resolved values alone. It skips the base member injection that
   * get() performs afterwards.
   */
  public static FeaturedAgentsViewModel newInstance(
      Application app,
      com.ixrotor.main.trubroker.domain.TruBrokerAgentSearch
          getFeaturedTruBrokerAgentUseCase,
      AgencySearchUseCase2 getTruBrokerAgencyUseCase,
      com.ixrotor.main.trubroker.domain.events.TruBrokerAnalytics truBrokerEventLogger) {
    return new FeaturedAgentsViewModel(
          app,
          getFeaturedTruBrokerAgentUseCase,
          getTruBrokerAgencyUseCase,
          truBrokerEventLogger);
  }
}
