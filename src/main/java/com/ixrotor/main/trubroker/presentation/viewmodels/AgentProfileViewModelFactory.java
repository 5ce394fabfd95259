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

/** Builds {@link AgentProfileViewModel} and then injects the base view model members. */
public final class AgentProfileViewModelFactory implements lw.d_2 {
  /**
   * Every provider field has the same declared type, so the compiler cannot catch two of them
   * being swapped. Only the casts in get() fail, and only when the factory runs, with a
   * ClassCastException.
   */
  private final gy.a_2 applicationProvider;

  private final gy.a_2 appUserManagerProvider;

  private final gy.a_2 getAgentInfoUseCaseProvider;

  private final gy.a_2 getAgentAboutInfoUseCaseProvider;

  private final gy.a_2 getAgentReviewsUseCaseProvider;

  private final gy.a_2 truBrokerAnalyticsControllerProvider;

  private final gy.a_2 truBrokerEventLoggerProvider;

  private final gy.a_2 truBrokerLeadEventLoggerProvider;

  private final gy.a_2 currencyRepositoryProvider;

  private final gy.a_2 areaRepositoryProvider;

  private final gy.a_2 propertyTypesUtilsProvider;

  private final gy.a_2 networkUtilsProvider;

  private final gy.a_2 preferenceHandlerProvider;

  private final gy.a_2 languageConfigurationUtilsProvider;

  private final gy.a_2 userManagerProvider;

  private final gy.a_2 userDataInfoDaoProvider;

  /**
   * The argument order must match create() and the field names exactly. Because all sixteen
   * parameters share one type, a misordered call still compiles and hands a dependency to the
   * wrong slot.
   */
  public AgentProfileViewModelFactory(
      gy.a_2 applicationProvider,
      gy.a_2 appUserManagerProvider,
      gy.a_2 getAgentInfoUseCaseProvider,
      gy.a_2 getAgentAboutInfoUseCaseProvider,
      gy.a_2 getAgentReviewsUseCaseProvider,
      gy.a_2 truBrokerAnalyticsControllerProvider,
      gy.a_2 truBrokerEventLoggerProvider,
      gy.a_2 truBrokerLeadEventLoggerProvider,
      gy.a_2 currencyRepositoryProvider,
      gy.a_2 areaRepositoryProvider,
      gy.a_2 propertyTypesUtilsProvider,
      gy.a_2 networkUtilsProvider,
      gy.a_2 preferenceHandlerProvider,
      gy.a_2 languageConfigurationUtilsProvider,
      gy.a_2 userManagerProvider,
      gy.a_2 userDataInfoDaoProvider) {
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
   * Each call builds a new AgentProfileViewModel through newInstance. Whether the dependencies are
   * shared between calls depends on what each provider returns, which this class does not control.
   */
  @Override
  public AgentProfileViewModel get() {
    // The constructor receives only the eight feature dependencies. The base members are not set
    // yet, so the view model's constructor must not rely on the currency, area, network,
    // preference, language, user or DAO members.
    AgentProfileViewModel instance =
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
    // These injections run only after construction has returned. Moving any of them ahead of
    // newInstance is impossible without an instance, and skipping one leaves that base member
    // unset for the life of the view model.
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
    // Two user sources reach this object: appUserManagerProvider goes to the constructor, and
    // userManagerProvider is injected here. They are cast to different types and must not be
    // merged or swapped.
    BaseViewModel_MembersInjector.injectUserManager(
        instance, (UserManager) userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(
        instance, (UserDataInfoDao) userDataInfoDaoProvider.get());
    return instance;
  }

  /**
   * This static entry point only forwards to the constructor. Its parameter list must stay in the
   * same order as the constructor, for the same silent-swap reason.
   */
  public static AgentProfileViewModelFactory create(
      gy.a_2 applicationProvider,
      gy.a_2 appUserManagerProvider,
      gy.a_2 getAgentInfoUseCaseProvider,
      gy.a_2 getAgentAboutInfoUseCaseProvider,
      gy.a_2 getAgentReviewsUseCaseProvider,
      gy.a_2 truBrokerAnalyticsControllerProvider,
      gy.a_2 truBrokerEventLoggerProvider,
      gy.a_2 truBrokerLeadEventLoggerProvider,
      gy.a_2 currencyRepositoryProvider,
      gy.a_2 areaRepositoryProvider,
      gy.a_2 propertyTypesUtilsProvider,
      gy.a_2 networkUtilsProvider,
      gy.a_2 preferenceHandlerProvider,
      gy.a_2 languageConfigurationUtilsProvider,
      gy.a_2 userManagerProvider,
      gy.a_2 userDataInfoDaoProvider) {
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
   * This builds the view model with constructor arguments only. An instance made here directly has
   * none of the base view model members injected, unlike one returned from get().
   */
  public static AgentProfileViewModel newInstance(
      Application app,
      com.ixrotor.main.managers.UserSessionManager appUserManager,
      com.ixrotor.main.trubroker.domain.AgentSearchUseCase getAgentInfoUseCase,
      com.ixrotor.main.trubroker.domain.AgentDetailsUseCase getAgentAboutInfoUseCase,
      com.ixrotor.main.trubroker.domain.AgentReviewsFetcher getAgentReviewsUseCase,
      agent.analytics.AgentAnalyticsLogger truBrokerAnalyticsController,
      com.ixrotor.main.trubroker.domain.events.TruBrokerAnalytics truBrokerEventLogger,
      com.ixrotor.main.trubroker.domain.events.LeadEventLogger truBrokerLeadEventLogger) {
    return new AgentProfileViewModel(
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
