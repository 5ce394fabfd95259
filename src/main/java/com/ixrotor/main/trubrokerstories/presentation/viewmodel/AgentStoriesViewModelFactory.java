/*
 * Supplies TruBrokerStoriesViewModel2 instances to the dependency graph. The providers are stored
 * when the factory is made, and nothing is resolved until get(). get() first resolves the
 * constructor arguments and builds the object through newInstance. It then resolves the rest and
 * writes them onto the live instance through BaseViewModel_MembersInjector setters. Because every
 * provider is queried again on each get(), every call yields a separate view model, and whether
 * the calls share dependencies depends on each provider's own binding.
 */
package com.ixrotor.main.trubrokerstories.presentation.viewmodel;

import android.app.Application;

import com.ixrotor.main.managers.UserSessionManager;
import com.ixrotor.main.trubrokerstories.domain.AgentStoriesUseCase;
import com.ixrotor.main.trubrokerstories.domain.GetStoryMetricsUseCase;
import com.ixrotor.main.trubrokerstories.domain.MarkStorySeenUseCase;
import com.ixrotor.main.trubrokerstories.domain.ReportStoryUseCase;
import com.ixrotor.main.trubrokerstories.domain.events.TruBrokerStoriesEventLogger;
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

/**
 * Creates TruBrokerStoriesViewModel2 from nine constructor dependencies plus eight BaseViewModel fields
 * injected after construction.
 */
public final class AgentStoriesViewModelFactory implements Factory<TruBrokerStoriesViewModel2> {
  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<UserSessionManager> appUserManagerProvider;

  private final javax.inject.Provider<AgentStoriesUseCase> getAgentStoriesUseCaseProvider;

  private final javax.inject.Provider<MarkStorySeenUseCase> markStoryAsSeenUseCaseProvider;

  private final javax.inject.Provider<GetStoryMetricsUseCase> getStoryMetricsUseCaseProvider;

  private final javax.inject.Provider<ReportStoryUseCase> reportStoryUseCaseProvider;

  private final javax.inject.Provider<TruBrokerStoriesEventLogger> truBrokerStoriesEventLoggerProvider;

  /**
   * Feeds the constructor's PropertyTypesRepository argument. It is a separate provider from
   * propertyTypesUtilsProvider even though both yield the same type, so the view model and its
   * base field get the same or different instances depending on how that type is bound.
   */
  private final javax.inject.Provider<PropertyTypesRepository> propertyTypesRepositoryProvider;

  private final javax.inject.Provider<OvationRepository> ovationRepositoryProvider;

  private final javax.inject.Provider<CurrencyRepository> currencyRepositoryProvider;

  private final javax.inject.Provider<AreaRepository> areaRepositoryProvider;

  /**
   * Used only for the inherited propertyTypesUtils field, which is written after the constructor
   * has run.
   */
  private final javax.inject.Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final javax.inject.Provider<NetworkUtils> networkUtilsProvider;

  private final javax.inject.Provider<PreferenceHandler> preferenceHandlerProvider;

  private final javax.inject.Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final javax.inject.Provider<UserManager> userManagerProvider;

  private final javax.inject.Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * Only stores the providers and calls get() on none of them, so creating the factory builds no
   * dependencies.
   */
  public AgentStoriesViewModelFactory(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<UserSessionManager> appUserManagerProvider,
      javax.inject.Provider<AgentStoriesUseCase> getAgentStoriesUseCaseProvider,
      javax.inject.Provider<MarkStorySeenUseCase> markStoryAsSeenUseCaseProvider,
      javax.inject.Provider<GetStoryMetricsUseCase> getStoryMetricsUseCaseProvider,
      javax.inject.Provider<ReportStoryUseCase> reportStoryUseCaseProvider,
      javax.inject.Provider<TruBrokerStoriesEventLogger> truBrokerStoriesEventLoggerProvider,
      javax.inject.Provider<PropertyTypesRepository> propertyTypesRepositoryProvider,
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
    this.getAgentStoriesUseCaseProvider = getAgentStoriesUseCaseProvider;
    this.markStoryAsSeenUseCaseProvider = markStoryAsSeenUseCaseProvider;
    this.getStoryMetricsUseCaseProvider = getStoryMetricsUseCaseProvider;
    this.reportStoryUseCaseProvider = reportStoryUseCaseProvider;
    this.truBrokerStoriesEventLoggerProvider = truBrokerStoriesEventLoggerProvider;
    this.propertyTypesRepositoryProvider = propertyTypesRepositoryProvider;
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
   * Passes its arguments straight to the constructor in the same order. Because the two
   * PropertyTypesRepository providers share a type, swapping them would still compile but would
   * route each to the other's destination.
   */
  public static AgentStoriesViewModelFactory create(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<UserSessionManager> appUserManagerProvider,
      javax.inject.Provider<AgentStoriesUseCase> getAgentStoriesUseCaseProvider,
      javax.inject.Provider<MarkStorySeenUseCase> markStoryAsSeenUseCaseProvider,
      javax.inject.Provider<GetStoryMetricsUseCase> getStoryMetricsUseCaseProvider,
      javax.inject.Provider<ReportStoryUseCase> reportStoryUseCaseProvider,
      javax.inject.Provider<TruBrokerStoriesEventLogger> truBrokerStoriesEventLoggerProvider,
      javax.inject.Provider<PropertyTypesRepository> propertyTypesRepositoryProvider,
      javax.inject.Provider<OvationRepository> ovationRepositoryProvider,
      javax.inject.Provider<CurrencyRepository> currencyRepositoryProvider,
      javax.inject.Provider<AreaRepository> areaRepositoryProvider,
      javax.inject.Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      javax.inject.Provider<NetworkUtils> networkUtilsProvider,
      javax.inject.Provider<PreferenceHandler> preferenceHandlerProvider,
      javax.inject.Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      javax.inject.Provider<UserManager> userManagerProvider,
      javax.inject.Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    return new AgentStoriesViewModelFactory(applicationProvider, appUserManagerProvider, getAgentStoriesUseCaseProvider, markStoryAsSeenUseCaseProvider, getStoryMetricsUseCaseProvider, reportStoryUseCaseProvider, truBrokerStoriesEventLoggerProvider, propertyTypesRepositoryProvider, ovationRepositoryProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * The order of the nine constructor arguments must match the TruBrokerStoriesViewModel2 constructor;
   * a view model made only through this method has no base fields set.
   */
  public static TruBrokerStoriesViewModel2 newInstance(Application application,
      UserSessionManager appUserManager, AgentStoriesUseCase getAgentStoriesUseCase,
      MarkStorySeenUseCase markStoryAsSeenUseCase, GetStoryMetricsUseCase getStoryMetricsUseCase,
      ReportStoryUseCase reportStoryUseCase,
      TruBrokerStoriesEventLogger truBrokerStoriesEventLogger,
      PropertyTypesRepository propertyTypesRepository, OvationRepository ovationRepository) {
    return new TruBrokerStoriesViewModel2(application, appUserManager, getAgentStoriesUseCase, markStoryAsSeenUseCase, getStoryMetricsUseCase, reportStoryUseCase, truBrokerStoriesEventLogger, propertyTypesRepository, ovationRepository);
  }

  @Override
  public TruBrokerStoriesViewModel2 get() {
    // The provider order must follow newInstance's parameter list, and Java evaluates these
    // arguments left to right. The constructor runs before any base field is assigned, so those
    // fields hold their default values for the whole of the view model's constructor.
    TruBrokerStoriesViewModel2 instance = newInstance(applicationProvider.get(), appUserManagerProvider.get(), getAgentStoriesUseCaseProvider.get(), markStoryAsSeenUseCaseProvider.get(), getStoryMetricsUseCaseProvider.get(), reportStoryUseCaseProvider.get(), truBrokerStoriesEventLoggerProvider.get(), propertyTypesRepositoryProvider.get(), ovationRepositoryProvider.get());
    // Base fields are written one at a time on the new instance. If a provider throws partway
    // through, the exception propagates and the partly filled view model is never returned.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    // Uses the second PropertyTypesRepository provider, not the one already spent on the
    // constructor.
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // The caller receives an instance with both its constructor dependencies and all its base
    // fields set.
    return instance;
  }
}
