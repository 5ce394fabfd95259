/*
 * Supplies AgentSearchViewModel objects to Dagger. get() pulls the application plus three agent
 * search and recent-search objects from their providers and constructs the view model through
 * newInstance. It then passes the view model through eight BaseViewModel_MembersInjector calls for
 * the base-class dependencies. The constructor and create() only capture the twelve providers; no
 * provider is read until get() runs, and each get() reads every provider again. Construction must
 * come before member injection because the injector calls need an existing instance.
 */
package com.ixrotor.main.trubroker.presentation.viewmodels;

import android.app.Application;

import com.ixrotor.main.trubroker.domain.GetRecentSearchedAgentsUseCase;
import com.ixrotor.main.trubroker.domain.RecentlySearchedAgentsUseCase;
import com.ixrotor.main.trubroker.domain.SearchAgents;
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
 * get() is the only method that resolves dependencies; create() and the constructor never call a
 * provider.
 */
public final class AgentSearchViewModelFactory implements dagger.internal.Factory<AgentSearchViewModel> {
  private final javax.inject.Provider<Application> applicationProvider;

  /**
   * Provider of the SearchAgents object that becomes the view model's second constructor argument.
   */
  private final javax.inject.Provider<SearchAgents> searchForAgentUseCaseProvider;

  private final javax.inject.Provider<GetRecentSearchedAgentsUseCase> getRecentlySearchedAgentUseCaseProvider;

  /**
   * Typed as RecentlySearchedAgentsUseCase; its value is the fourth and last constructor argument.
   */
  private final javax.inject.Provider<RecentlySearchedAgentsUseCase> saveRecentlySearchedAgentUseCaseProvider;

  /**
   * This and the following seven providers are used only by member injection after construction.
   */
  private final javax.inject.Provider<CurrencyRepository> currencyRepositoryProvider;

  private final javax.inject.Provider<AreaRepository> areaRepositoryProvider;

  /**
   * Supplies a PropertyTypesRepository that is passed to injectPropertyTypesUtils.
   */
  private final javax.inject.Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final javax.inject.Provider<NetworkUtils> networkUtilsProvider;

  private final javax.inject.Provider<PreferenceHandler> preferenceHandlerProvider;

  private final javax.inject.Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final javax.inject.Provider<UserManager> userManagerProvider;

  private final javax.inject.Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * Keeps the provider references as given, without checks or early reads, so a null provider
   * surfaces only as a NullPointerException inside get(). The parameter order here must match
   * create() and the field assignments below, and the distinct Provider types make a misplaced
   * argument fail to compile.
   */
  public AgentSearchViewModelFactory(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<SearchAgents> searchForAgentUseCaseProvider,
      javax.inject.Provider<GetRecentSearchedAgentsUseCase> getRecentlySearchedAgentUseCaseProvider,
      javax.inject.Provider<RecentlySearchedAgentsUseCase> saveRecentlySearchedAgentUseCaseProvider,
      javax.inject.Provider<CurrencyRepository> currencyRepositoryProvider,
      javax.inject.Provider<AreaRepository> areaRepositoryProvider,
      javax.inject.Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      javax.inject.Provider<NetworkUtils> networkUtilsProvider,
      javax.inject.Provider<PreferenceHandler> preferenceHandlerProvider,
      javax.inject.Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      javax.inject.Provider<UserManager> userManagerProvider,
      javax.inject.Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.searchForAgentUseCaseProvider = searchForAgentUseCaseProvider;
    this.getRecentlySearchedAgentUseCaseProvider = getRecentlySearchedAgentUseCaseProvider;
    this.saveRecentlySearchedAgentUseCaseProvider = saveRecentlySearchedAgentUseCaseProvider;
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
  public AgentSearchViewModel get() {
    // Arguments are evaluated left to right, so the four constructor providers are read in
    // declaration order before AgentSearchViewModel is built.
    AgentSearchViewModel instance = newInstance(applicationProvider.get(), searchForAgentUseCaseProvider.get(), getRecentlySearchedAgentUseCaseProvider.get(), saveRecentlySearchedAgentUseCaseProvider.get());
    // Runs after construction, so the view model's constructor cannot see these eight
    // dependencies; a throwing provider here abandons the partly injected instance.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // Only fully injected instances leave this method.
    return instance;
  }

  /**
   * Convenience static factory that forwards its twelve providers unchanged to the constructor.
   */
  public static AgentSearchViewModelFactory create(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<SearchAgents> searchForAgentUseCaseProvider,
      javax.inject.Provider<GetRecentSearchedAgentsUseCase> getRecentlySearchedAgentUseCaseProvider,
      javax.inject.Provider<RecentlySearchedAgentsUseCase> saveRecentlySearchedAgentUseCaseProvider,
      javax.inject.Provider<CurrencyRepository> currencyRepositoryProvider,
      javax.inject.Provider<AreaRepository> areaRepositoryProvider,
      javax.inject.Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      javax.inject.Provider<NetworkUtils> networkUtilsProvider,
      javax.inject.Provider<PreferenceHandler> preferenceHandlerProvider,
      javax.inject.Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      javax.inject.Provider<UserManager> userManagerProvider,
      javax.inject.Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    return new AgentSearchViewModelFactory(applicationProvider, searchForAgentUseCaseProvider, getRecentlySearchedAgentUseCaseProvider, saveRecentlySearchedAgentUseCaseProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Constructs from resolved objects only and skips member injection, so direct callers get a view
   * model without the eight base-class dependencies.
   */
  public static AgentSearchViewModel newInstance(Application application,
      SearchAgents searchForAgentUseCase,
      GetRecentSearchedAgentsUseCase getRecentlySearchedAgentUseCase,
      RecentlySearchedAgentsUseCase saveRecentlySearchedAgentUseCase) {
    return new AgentSearchViewModel(application, searchForAgentUseCase, getRecentlySearchedAgentUseCase, saveRecentlySearchedAgentUseCase);
  }
}
