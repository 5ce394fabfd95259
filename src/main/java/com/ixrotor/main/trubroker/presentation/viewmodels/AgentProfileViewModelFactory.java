/*
 * Produces an AgentDetailsViewModel on each get() call. Eight resolved dependencies go into its
 * constructor through newInstance: the application, a user session manager, three domain use cases
 * or fetchers and three analytics or event loggers. Eight base view model members are then set
 * through BaseViewModel_MembersInjector. All sixteen dependencies arrive as raw providers, and
 * each is queried only inside get().
 */
package com.ixrotor.main.trubroker.presentation.viewmodels;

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

/** Builds {@link AgentDetailsViewModel} and then injects the base view model members. */
public final class AgentProfileViewModelFactory implements dagger.internal.Factory {
  /**
   * Only get() reads these fields, so none of the providers is asked for a value while the factory
   * is being built.
   */
  private final javax.inject.Provider applicationProvider;

  /**
   * Its result is cast to UserSessionManager and passed to the constructor. It is separate from
   * userManagerProvider, whose result is cast to UserManager and injected into the base members,
   * so the two cannot be merged.
   */
  private final javax.inject.Provider appUserManagerProvider;

  private final javax.inject.Provider getAgentInfoUseCaseProvider;

  private final javax.inject.Provider getAgentAboutInfoUseCaseProvider;

  private final javax.inject.Provider getAgentReviewsUseCaseProvider;

  /**
   * Its result is cast to AgentAnalyticsLogger, from a package outside the trubroker domain. The
   * other two logger providers yield the trubroker domain's TruBrokerAnalytics and LeadEventLogger
   * types.
   */
  private final javax.inject.Provider truBrokerAnalyticsControllerProvider;

  private final javax.inject.Provider truBrokerEventLoggerProvider;

  private final javax.inject.Provider truBrokerLeadEventLoggerProvider;

  /**
   * This provider and the seven after it feed the base member injection rather than the
   * constructor.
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
   * Assigns all sixteen providers without null checks. A null provider fails only when get() calls
   * it.
   */
  public AgentProfileViewModelFactory(
      javax.inject.Provider applicationProvider,
      javax.inject.Provider appUserManagerProvider,
      javax.inject.Provider getAgentInfoUseCaseProvider,
      javax.inject.Provider getAgentAboutInfoUseCaseProvider,
      javax.inject.Provider getAgentReviewsUseCaseProvider,
      javax.inject.Provider truBrokerAnalyticsControllerProvider,
      javax.inject.Provider truBrokerEventLoggerProvider,
      javax.inject.Provider truBrokerLeadEventLoggerProvider,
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
    this.getAgentInfoUseCaseProvider = getAgentInfoUseCaseProvider;
    this.getAgentAboutInfoUseCaseProvider = getAgentAboutInfoUseCaseProvider;
    this.getAgentReviewsUseCaseProvider = getAgentReviewsUseCaseProvider;
    this.truBrokerAnalyticsControllerProvider = truBrokerAnalyticsControllerProvider;
    this.truBrokerEventLoggerProvider = truBrokerEventLoggerProvider;
    this.truBrokerLeadEventLoggerProvider = truBrokerLeadEventLoggerProvider;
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
   * Each call builds a new AgentDetailsViewModel through newInstance. Whether the dependencies are
   * shared between calls depends on what each provider returns, which this class does not control.
   */
  @Override
  public AgentDetailsViewModel get() {
    // Java evaluates these arguments left to right, so the providers are queried in parameter
    // order. That order matters only if a provider has side effects. Any provider result of the
    // wrong type throws ClassCastException here, before the view model is constructed.
    AgentDetailsViewModel instance =
        newInstance(
            (Application) applicationProvider.get(),
            (com.ixrotor.main.managers.UserSessionManager) appUserManagerProvider.get(),
            (com.ixrotor.main.trubroker.domain.AgentSearchUseCase)
                getAgentInfoUseCaseProvider.get(),
            (com.ixrotor.main.trubroker.domain.AgentDetailsUseCase)
                getAgentAboutInfoUseCaseProvider.get(),
            (com.ixrotor.main.trubroker.domain.AgentReviewsFetcher)
                getAgentReviewsUseCaseProvider.get(),
            (agent.analytics.AgentAnalyticsLogger) truBrokerAnalyticsControllerProvider.get(),
            (com.ixrotor.main.trubroker.domain.events.TruBrokerAnalytics)
                truBrokerEventLoggerProvider.get(),
            (com.ixrotor.main.trubroker.domain.events.LeadEventLogger)
                truBrokerLeadEventLoggerProvider.get());
    // The base members are injected only after the constructor has finished. Logic in the
    // AgentDetailsViewModel constructor therefore cannot rely on these eight members having been
    // set by this factory.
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
    // Reached only when the constructor and all eight injections complete. Any exception along the
    // way means no view model is returned.
    return instance;
  }

  /**
   * Mirrors the constructor's sixteen parameters in the same order. Because every parameter is a
   * raw Provider, a misordered argument compiles and may surface only as a ClassCastException when
   * get() runs.
   */
  public static AgentProfileViewModelFactory create(
      javax.inject.Provider applicationProvider,
      javax.inject.Provider appUserManagerProvider,
      javax.inject.Provider getAgentInfoUseCaseProvider,
      javax.inject.Provider getAgentAboutInfoUseCaseProvider,
      javax.inject.Provider getAgentReviewsUseCaseProvider,
      javax.inject.Provider truBrokerAnalyticsControllerProvider,
      javax.inject.Provider truBrokerEventLoggerProvider,
      javax.inject.Provider truBrokerLeadEventLoggerProvider,
      javax.inject.Provider currencyRepositoryProvider,
      javax.inject.Provider areaRepositoryProvider,
      javax.inject.Provider propertyTypesUtilsProvider,
      javax.inject.Provider networkUtilsProvider,
      javax.inject.Provider preferenceHandlerProvider,
      javax.inject.Provider languageConfigurationUtilsProvider,
      javax.inject.Provider userManagerProvider,
      javax.inject.Provider userDataInfoDaoProvider) {
    return new AgentProfileViewModelFactory(
        applicationProvider,
        appUserManagerProvider,
        getAgentInfoUseCaseProvider,
        getAgentAboutInfoUseCaseProvider,
        getAgentReviewsUseCaseProvider,
        truBrokerAnalyticsControllerProvider,
        truBrokerEventLoggerProvider,
        truBrokerLeadEventLoggerProvider,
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
   * Takes already resolved values and only calls the constructor. It performs none of the base
   * member injection that get() adds afterwards.
   */
  public static AgentDetailsViewModel newInstance(
      Application app,
      com.ixrotor.main.managers.UserSessionManager appUserManager,
      com.ixrotor.main.trubroker.domain.AgentSearchUseCase getAgentInfoUseCase,
      com.ixrotor.main.trubroker.domain.AgentDetailsUseCase getAgentAboutInfoUseCase,
      com.ixrotor.main.trubroker.domain.AgentReviewsFetcher getAgentReviewsUseCase,
      agent.analytics.AgentAnalyticsLogger truBrokerAnalyticsController,
      com.ixrotor.main.trubroker.domain.events.TruBrokerAnalytics truBrokerEventLogger,
      com.ixrotor.main.trubroker.domain.events.LeadEventLogger truBrokerLeadEventLogger) {
    // Arguments are passed through unchanged in the order the AgentDetailsViewModel constructor
    // declares them.
    return new AgentDetailsViewModel(
          app,
          appUserManager,
          getAgentInfoUseCase,
          getAgentAboutInfoUseCase,
          getAgentReviewsUseCase,
          truBrokerAnalyticsController,
          truBrokerEventLogger,
          truBrokerLeadEventLogger);
  }
}
