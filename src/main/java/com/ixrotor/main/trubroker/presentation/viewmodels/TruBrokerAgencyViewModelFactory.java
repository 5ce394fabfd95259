/*
 * Builds AgencyViewModel objects for Dagger from javax.inject Providers that are stored once when
 * the factory is created. Each call to get() pulls a value from every provider. The first nine
 * values go to the view model's constructor through newInstance. The other eight go to
 * BaseViewModel_MembersInjector, which sets the shared base-class members on the new object. The
 * static create method is how the factory gets wired; newInstance does only the constructor step.
 */
package com.ixrotor.main.trubroker.presentation.viewmodels;

import android.app.Application;

import com.ixrotor.main.managers.UserSessionManager;
import com.ixrotor.main.trubroker.domain.AgencyReviewsUseCase;
import com.ixrotor.main.trubroker.domain.AgencySearchUseCase;
import com.ixrotor.main.trubroker.domain.BrokerAgentsFetcher;
import com.ixrotor.main.trubroker.domain.FetchAgentDetails;
import com.ixrotor.main.trubroker.domain.events.LeadEventLogger;
import com.ixrotor.main.trubroker.domain.events.TruBrokerAnalytics;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;

import agent.analytics.AgentAnalyticsLogger;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Implements Dagger's Factory, so the graph uses this object as a Provider of AgencyViewModel.
 * Nothing is cached here: every get() builds a new view model.
 */
public final class TruBrokerAgencyViewModelFactory implements Factory<AgencyViewModel> {
  /**
   * The first nine providers supply constructor arguments. Their order in get() must match the
   * parameter order of newInstance and the AgencyViewModel constructor.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<UserSessionManager> appUserManagerProvider;

  private final Provider<AgencySearchUseCase> getAgencyInfoUseCaseProvider;

  private final Provider<FetchAgentDetails> getAgencyAboutInfoUseCaseProvider;

  private final Provider<AgencyReviewsUseCase> getAgencyReviewsUseCaseProvider;

  private final Provider<BrokerAgentsFetcher> getAgentsUseCaseProvider;

  private final Provider<AgentAnalyticsLogger> truBrokerAnalyticsControllerProvider;

  private final Provider<TruBrokerAnalytics> truBrokerEventLoggerProvider;

  private final Provider<LeadEventLogger> truBrokerLeadEventLoggerProvider;

  /**
   * This provider and the ones below are not constructor inputs. They supply the members that
   * BaseViewModel_MembersInjector sets after construction.
   */
  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * Only stores the providers and calls none of them, so nothing is resolved until get() runs.
   */
  public TruBrokerAgencyViewModelFactory(Provider<Application> applicationProvider,
      Provider<UserSessionManager> appUserManagerProvider,
      Provider<AgencySearchUseCase> getAgencyInfoUseCaseProvider,
      Provider<FetchAgentDetails> getAgencyAboutInfoUseCaseProvider,
      Provider<AgencyReviewsUseCase> getAgencyReviewsUseCaseProvider,
      Provider<BrokerAgentsFetcher> getAgentsUseCaseProvider,
      Provider<AgentAnalyticsLogger> truBrokerAnalyticsControllerProvider,
      Provider<TruBrokerAnalytics> truBrokerEventLoggerProvider,
      Provider<LeadEventLogger> truBrokerLeadEventLoggerProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider, Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.appUserManagerProvider = appUserManagerProvider;
    this.getAgencyInfoUseCaseProvider = getAgencyInfoUseCaseProvider;
    this.getAgencyAboutInfoUseCaseProvider = getAgencyAboutInfoUseCaseProvider;
    this.getAgencyReviewsUseCaseProvider = getAgencyReviewsUseCaseProvider;
    this.getAgentsUseCaseProvider = getAgentsUseCaseProvider;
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

  @Override
  public AgencyViewModel get() {
    // Java evaluates these nine provider calls left to right, once per get(), before the
    // constructor runs. Whether repeated calls return the same object depends on the scope behind
    // each provider, not on this factory.
    AgencyViewModel instance = newInstance(applicationProvider.get(), appUserManagerProvider.get(), getAgencyInfoUseCaseProvider.get(), getAgencyAboutInfoUseCaseProvider.get(), getAgencyReviewsUseCaseProvider.get(), getAgentsUseCaseProvider.get(), truBrokerAnalyticsControllerProvider.get(), truBrokerEventLoggerProvider.get(), truBrokerLeadEventLoggerProvider.get());
    // Member injection needs an existing instance, so it must come after construction. As a
    // result, the view model's constructor runs before any of these eight values is applied and
    // cannot rely on them.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // By this point the instance has received all seventeen dependencies: nine through the
    // constructor and eight through the injector calls above.
    return instance;
  }

  /**
   * Static counterpart of the constructor with the same parameter list. All seventeen provider
   * types differ, so a swapped argument here fails to compile instead of miswiring a field.
   */
  public static TruBrokerAgencyViewModelFactory create(Provider<Application> applicationProvider,
      Provider<UserSessionManager> appUserManagerProvider,
      Provider<AgencySearchUseCase> getAgencyInfoUseCaseProvider,
      Provider<FetchAgentDetails> getAgencyAboutInfoUseCaseProvider,
      Provider<AgencyReviewsUseCase> getAgencyReviewsUseCaseProvider,
      Provider<BrokerAgentsFetcher> getAgentsUseCaseProvider,
      Provider<AgentAnalyticsLogger> truBrokerAnalyticsControllerProvider,
      Provider<TruBrokerAnalytics> truBrokerEventLoggerProvider,
      Provider<LeadEventLogger> truBrokerLeadEventLoggerProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider, Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    return new TruBrokerAgencyViewModelFactory(applicationProvider, appUserManagerProvider, getAgencyInfoUseCaseProvider, getAgencyAboutInfoUseCaseProvider, getAgencyReviewsUseCaseProvider, getAgentsUseCaseProvider, truBrokerAnalyticsControllerProvider, truBrokerEventLoggerProvider, truBrokerLeadEventLoggerProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Builds the view model from values that are already resolved, with no provider access and no
   * member injection. A caller that uses it directly gets an object whose base-class members this
   * factory has not set.
   */
  public static AgencyViewModel newInstance(Application application,
      UserSessionManager userSessionManager, AgencySearchUseCase agencySearchUseCase,
      FetchAgentDetails fetchAgentDetails, AgencyReviewsUseCase agencyReviewsUseCase,
      BrokerAgentsFetcher brokerAgentsFetcher, AgentAnalyticsLogger agentAnalyticsLogger,
      TruBrokerAnalytics truBrokerAnalytics, LeadEventLogger leadEventLogger) {
    // Passes the arguments straight through with no checks, so a null value reaches the
    // AgencyViewModel constructor unchanged.
    return new AgencyViewModel(application, userSessionManager, agencySearchUseCase, fetchAgentDetails, agencyReviewsUseCase, brokerAgentsFetcher, agentAnalyticsLogger, truBrokerAnalytics, leadEventLogger);
  }
}
