/*
 * Creates an AgentsListViewModel whenever get() is called, in two steps. Six constructor
 * dependencies are resolved from their providers and handed to newInstance: the application, a
 * user session manager, two ranking use cases, a location-by-slug use case and an analytics
 * logger. Eight base view model members are then injected through BaseViewModel_MembersInjector.
 * The factory keeps only the fourteen raw providers, so dependencies are resolved afresh on every
 * get() call.
 */
package com.ixrotor.main.trubroker.presentation.viewmodels;

import android.app.Application;

import com.ixrotor.main.trubroker.domain.TruBrokerRankingFetcher;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;

/** Builds {@link AgentsListViewModel} and then injects the base view model members. */
public final class AgentsListViewModelFactory implements dagger.internal.Factory {
  /**
   * Every provider field is read only inside get(). Constructing or creating the factory never
   * invokes a provider.
   */
  private final javax.inject.Provider applicationProvider;

  private final javax.inject.Provider appUserManagerProvider;

  /**
   * Supplies the TruBrokerAgentRankingUseCase constructor argument.
   */
  private final javax.inject.Provider getTruBrokerSelectedAgentPageUseCaseProvider;

  /**
   * Supplies the TruBrokerRankingFetcher constructor argument, which comes right after the ranking
   * use case. The two must not be swapped.
   */
  private final javax.inject.Provider getTruBrokerAgentsUseCaseProvider;

  private final javax.inject.Provider getLocationFromSlugUseCaseProvider;

  private final javax.inject.Provider truBrokerEventLoggerProvider;

  /**
   * This provider and the seven following ones are used only for base member injection, not for
   * the constructor.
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
   * Stores the fourteen providers without checking for null. A null one fails with
   * NullPointerException only when get() uses it.
   */
  public AgentsListViewModelFactory(
      javax.inject.Provider applicationProvider,
      javax.inject.Provider appUserManagerProvider,
      javax.inject.Provider getTruBrokerSelectedAgentPageUseCaseProvider,
      javax.inject.Provider getTruBrokerAgentsUseCaseProvider,
      javax.inject.Provider getLocationFromSlugUseCaseProvider,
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
    this.appUserManagerProvider = appUserManagerProvider;
    this.getTruBrokerSelectedAgentPageUseCaseProvider =
        getTruBrokerSelectedAgentPageUseCaseProvider;
    this.getTruBrokerAgentsUseCaseProvider = getTruBrokerAgentsUseCaseProvider;
    this.getLocationFromSlugUseCaseProvider = getLocationFromSlugUseCaseProvider;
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
  public AgentsListViewModel get() {
    // The providers are queried left to right in parameter order. The raw results are cast, so a
    // provider of the wrong type throws ClassCastException before the view model is built.
    AgentsListViewModel instance =
        newInstance(
            (Application) applicationProvider.get(),
            (com.ixrotor.main.managers.UserSessionManager) appUserManagerProvider.get(),
            (com.ixrotor.main.trubroker.domain.TruBrokerAgentRankingUseCase)
                getTruBrokerSelectedAgentPageUseCaseProvider.get(),
            (TruBrokerRankingFetcher) getTruBrokerAgentsUseCaseProvider.get(),
            (com.ixrotor.main.trubroker.domain.LocationBySlugUseCase)
                getLocationFromSlugUseCaseProvider.get(),
            (com.ixrotor.main.trubroker.domain.events.TruBrokerAnalytics)
                truBrokerEventLoggerProvider.get());
    // Injection happens only after the constructor has returned. Anything the AgentsListViewModel
    // constructor does therefore runs before these eight base members are set by this factory.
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
    // Returned only after every injection has completed without throwing.
    return instance;
  }

  /**
   * Has the same parameter list and order as the constructor. Since all parameters are raw
   * Providers, swapped arguments compile and may only be caught by a cast failure in get().
   */
  public static AgentsListViewModelFactory create(
      javax.inject.Provider applicationProvider,
      javax.inject.Provider appUserManagerProvider,
      javax.inject.Provider getTruBrokerSelectedAgentPageUseCaseProvider,
      javax.inject.Provider getTruBrokerAgentsUseCaseProvider,
      javax.inject.Provider getLocationFromSlugUseCaseProvider,
      javax.inject.Provider truBrokerEventLoggerProvider,
      javax.inject.Provider currencyRepositoryProvider,
      javax.inject.Provider areaRepositoryProvider,
      javax.inject.Provider propertyTypesUtilsProvider,
      javax.inject.Provider networkUtilsProvider,
      javax.inject.Provider preferenceHandlerProvider,
      javax.inject.Provider languageConfigurationUtilsProvider,
      javax.inject.Provider userManagerProvider,
      javax.inject.Provider userDataInfoDaoProvider) {
    return new AgentsListViewModelFactory(
        applicationProvider,
        appUserManagerProvider,
        getTruBrokerSelectedAgentPageUseCaseProvider,
        getTruBrokerAgentsUseCaseProvider,
        getLocationFromSlugUseCaseProvider,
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
   * Only calls the constructor with resolved values. Base members are left for get() to inject, so
   * a direct caller receives a view model without them from this factory.
   */
  public static AgentsListViewModel newInstance(
      Application app,
      com.ixrotor.main.managers.UserSessionManager appUserManager,
      com.ixrotor.main.trubroker.domain.TruBrokerAgentRankingUseCase
          getTruBrokerSelectedAgentPageUseCase,
      TruBrokerRankingFetcher getTruBrokerAgentsUseCase,
      com.ixrotor.main.trubroker.domain.LocationBySlugUseCase getLocationFromSlugUseCase,
      com.ixrotor.main.trubroker.domain.events.TruBrokerAnalytics truBrokerEventLogger) {
    return new AgentsListViewModel(
          app,
          appUserManager,
          getTruBrokerSelectedAgentPageUseCase,
          getTruBrokerAgentsUseCase,
          getLocationFromSlugUseCase,
          truBrokerEventLogger);
  }
}
