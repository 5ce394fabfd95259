/*
 * Produces AgentAgencyViewModel instances for Dagger. It combines the agent and agency
 * recent-search objects also used by the two separate search factories with a locations repository
 * and an analytics logger. get() reads seven providers to build the view model through
 * newInstance, then reads eight more to set base-class dependencies through
 * BaseViewModel_MembersInjector. The constructor or create() captures the fifteen providers, and
 * each get() call reads every one of them again. Construction has to come before injection because
 * each injector call takes the finished instance.
 */
package com.ixrotor.main.trubroker.presentation.viewmodels;

import android.app.Application;

import com.ixrotor.main.repositries.AlgoliaLocationsRepository;
import com.ixrotor.main.repositries.AnalyticsEventLogger;
import com.ixrotor.main.trubroker.domain.GetRecentSearchedAgenciesUseCase;
import com.ixrotor.main.trubroker.domain.GetRecentSearchedAgentsUseCase;
import com.ixrotor.main.trubroker.domain.RecentAgencySaver;
import com.ixrotor.main.trubroker.domain.RecentlySearchedAgentsUseCase;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;

/**
 * Declared as a Factory of AgentAgencyViewModel, so get() returns that class.
 */
public final class SearchViewModelFactory implements dagger.internal.Factory<AgentAgencyViewModel> {
  private final javax.inject.Provider<Application> applicationProvider;

  /**
   * Provides the AlgoliaLocationsRepository passed as the second constructor argument.
   */
  private final javax.inject.Provider<AlgoliaLocationsRepository> locationsRepositoryProvider;

  /**
   * This provider and the next feed the agent recent-search pair, constructor positions three and
   * four.
   */
  private final javax.inject.Provider<GetRecentSearchedAgentsUseCase> getRecentlySearchedAgentUseCaseProvider;

  private final javax.inject.Provider<RecentlySearchedAgentsUseCase> saveRecentlySearchedAgentUseCaseProvider;

  /**
   * Typed as AnalyticsEventLogger; its value sits between the agent and agency objects as the
   * fifth constructor argument.
   */
  private final javax.inject.Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider;

  /**
   * This provider and the next form the agency recent-search pair, constructor positions six and
   * seven, the last constructor inputs.
   */
  private final javax.inject.Provider<GetRecentSearchedAgenciesUseCase> getRecentlySearchedAgencyUseCaseProvider;

  private final javax.inject.Provider<RecentAgencySaver> saveRecentlySearchedAgencyUseCaseProvider;

  /**
   * Providers from here on are used only for member injection after the view model exists.
   */
  private final javax.inject.Provider<CurrencyRepository> currencyRepositoryProvider;

  private final javax.inject.Provider<AreaRepository> areaRepositoryProvider;

  /**
   * Holds a PropertyTypesRepository provider; its value reaches injectPropertyTypesUtils.
   */
  private final javax.inject.Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final javax.inject.Provider<NetworkUtils> networkUtilsProvider;

  private final javax.inject.Provider<PreferenceHandler> preferenceHandlerProvider;

  private final javax.inject.Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final javax.inject.Provider<UserManager> userManagerProvider;

  private final javax.inject.Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * Captures the fifteen providers without reading or checking any of them, so a null provider
   * fails only once get() calls it. The analytics provider sits between the agent and agency
   * pairs. Every parameter has a distinct Provider type, so the compiler still catches any
   * argument placed in the wrong slot.
   */
  public SearchViewModelFactory(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<AlgoliaLocationsRepository> locationsRepositoryProvider,
      javax.inject.Provider<GetRecentSearchedAgentsUseCase> getRecentlySearchedAgentUseCaseProvider,
      javax.inject.Provider<RecentlySearchedAgentsUseCase> saveRecentlySearchedAgentUseCaseProvider,
      javax.inject.Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider,
      javax.inject.Provider<GetRecentSearchedAgenciesUseCase> getRecentlySearchedAgencyUseCaseProvider,
      javax.inject.Provider<RecentAgencySaver> saveRecentlySearchedAgencyUseCaseProvider,
      javax.inject.Provider<CurrencyRepository> currencyRepositoryProvider,
      javax.inject.Provider<AreaRepository> areaRepositoryProvider,
      javax.inject.Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      javax.inject.Provider<NetworkUtils> networkUtilsProvider,
      javax.inject.Provider<PreferenceHandler> preferenceHandlerProvider,
      javax.inject.Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      javax.inject.Provider<UserManager> userManagerProvider,
      javax.inject.Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.getRecentlySearchedAgentUseCaseProvider = getRecentlySearchedAgentUseCaseProvider;
    this.saveRecentlySearchedAgentUseCaseProvider = saveRecentlySearchedAgentUseCaseProvider;
    this.firebaseEventsRepositoryProvider = firebaseEventsRepositoryProvider;
    this.getRecentlySearchedAgencyUseCaseProvider = getRecentlySearchedAgencyUseCaseProvider;
    this.saveRecentlySearchedAgencyUseCaseProvider = saveRecentlySearchedAgencyUseCaseProvider;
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
  public AgentAgencyViewModel get() {
    // Java evaluates the seven arguments left to right: the application, locations, agent,
    // analytics and agency providers are read in that order before the constructor runs. None of
    // the base-class dependencies exist yet when the constructor executes.
    AgentAgencyViewModel instance = newInstance(applicationProvider.get(), locationsRepositoryProvider.get(), getRecentlySearchedAgentUseCaseProvider.get(), saveRecentlySearchedAgentUseCaseProvider.get(), firebaseEventsRepositoryProvider.get(), getRecentlySearchedAgencyUseCaseProvider.get(), saveRecentlySearchedAgencyUseCaseProvider.get());
    // These eight calls run only on the fully constructed instance; if a provider throws partway,
    // the partly injected object is discarded, never returned.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // Returned only after all eight base-class dependencies have been set.
    return instance;
  }

  /**
   * Static factory that follows the constructor's fifteen-parameter order and forwards the
   * providers untouched.
   */
  public static SearchViewModelFactory create(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<AlgoliaLocationsRepository> locationsRepositoryProvider,
      javax.inject.Provider<GetRecentSearchedAgentsUseCase> getRecentlySearchedAgentUseCaseProvider,
      javax.inject.Provider<RecentlySearchedAgentsUseCase> saveRecentlySearchedAgentUseCaseProvider,
      javax.inject.Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider,
      javax.inject.Provider<GetRecentSearchedAgenciesUseCase> getRecentlySearchedAgencyUseCaseProvider,
      javax.inject.Provider<RecentAgencySaver> saveRecentlySearchedAgencyUseCaseProvider,
      javax.inject.Provider<CurrencyRepository> currencyRepositoryProvider,
      javax.inject.Provider<AreaRepository> areaRepositoryProvider,
      javax.inject.Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      javax.inject.Provider<NetworkUtils> networkUtilsProvider,
      javax.inject.Provider<PreferenceHandler> preferenceHandlerProvider,
      javax.inject.Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      javax.inject.Provider<UserManager> userManagerProvider,
      javax.inject.Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    return new SearchViewModelFactory(applicationProvider, locationsRepositoryProvider, getRecentlySearchedAgentUseCaseProvider, saveRecentlySearchedAgentUseCaseProvider, firebaseEventsRepositoryProvider, getRecentlySearchedAgencyUseCaseProvider, saveRecentlySearchedAgencyUseCaseProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Plain construction from resolved objects, with no member injection; an instance built by
   * calling this directly lacks the eight base-class dependencies that get() sets.
   */
  public static AgentAgencyViewModel newInstance(Application application,
      AlgoliaLocationsRepository locationsRepository,
      GetRecentSearchedAgentsUseCase getRecentlySearchedAgentUseCase,
      RecentlySearchedAgentsUseCase saveRecentlySearchedAgentUseCase,
      AnalyticsEventLogger firebaseEventsRepository,
      GetRecentSearchedAgenciesUseCase getRecentlySearchedAgencyUseCase,
      RecentAgencySaver saveRecentlySearchedAgencyUseCase) {
    return new AgentAgencyViewModel(application, locationsRepository, getRecentlySearchedAgentUseCase, saveRecentlySearchedAgentUseCase, firebaseEventsRepository, getRecentlySearchedAgencyUseCase, saveRecentlySearchedAgencyUseCase);
  }
}
