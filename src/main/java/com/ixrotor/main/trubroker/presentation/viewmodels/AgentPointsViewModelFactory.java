/*
 * Builds an AgentPointsViewModel in two stages each time get() is called. It first resolves the
 * application and the AgentPointsDetailFetcher and passes them to the constructor through
 * newInstance. It then sets the eight base view model members through
 * BaseViewModel_MembersInjector. The class stores only providers and asks them for nothing until
 * get() runs. So each built view model gets whatever each provider returns at that moment.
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

/** Builds {@link AgentPointsViewModel} and then injects the base view model members. */
public final class AgentPointsViewModelFactory implements dagger.internal.Factory {
  /**
   * Every provider is kept unresolved and queried only inside get(), once per built view model.
   * Building the factory therefore does no dependency work.
   */
  private final javax.inject.Provider applicationProvider;

  private final javax.inject.Provider getAgentPointsDetailUseCaseProvider;

  private final javax.inject.Provider currencyRepositoryProvider;

  private final javax.inject.Provider areaRepositoryProvider;

  private final javax.inject.Provider propertyTypesUtilsProvider;

  private final javax.inject.Provider networkUtilsProvider;

  private final javax.inject.Provider preferenceHandlerProvider;

  private final javax.inject.Provider languageConfigurationUtilsProvider;

  private final javax.inject.Provider userManagerProvider;

  private final javax.inject.Provider userDataInfoDaoProvider;

  /**
   * Stores the ten providers without checking them. A null provider goes unnoticed until get()
   * dereferences it and throws NullPointerException.
   */
  public AgentPointsViewModelFactory(
      javax.inject.Provider applicationProvider,
      javax.inject.Provider getAgentPointsDetailUseCaseProvider,
      javax.inject.Provider currencyRepositoryProvider,
      javax.inject.Provider areaRepositoryProvider,
      javax.inject.Provider propertyTypesUtilsProvider,
      javax.inject.Provider networkUtilsProvider,
      javax.inject.Provider preferenceHandlerProvider,
      javax.inject.Provider languageConfigurationUtilsProvider,
      javax.inject.Provider userManagerProvider,
      javax.inject.Provider userDataInfoDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.getAgentPointsDetailUseCaseProvider = getAgentPointsDetailUseCaseProvider;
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
  public AgentPointsViewModel get() {
    // Java evaluates these arguments left to right, so the application provider is queried before
    // the fetcher provider. The providers are raw, so a provider that yields an unexpected type
    // throws ClassCastException here, before any view model exists.
    AgentPointsViewModel instance =
        newInstance(
            (Application) applicationProvider.get(),
            (com.ixrotor.main.trubroker.domain.AgentPointsDetailFetcher)
                getAgentPointsDetailUseCaseProvider.get());
    // These eight injections run only after the constructor has returned. Code inside the
    // AgentPointsViewModel constructor therefore cannot see these base members set by this
    // factory.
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
    // The instance is returned only after all eight injections succeed. An exception from any
    // provider or injector leaves the caller with no view model.
    return instance;
  }

  /**
   * Takes the same arguments in the same order as the constructor. Every parameter is a raw
   * Provider, so passing two providers in swapped positions still compiles and may only show up as
   * a ClassCastException in get().
   */
  public static AgentPointsViewModelFactory create(
      javax.inject.Provider applicationProvider,
      javax.inject.Provider getAgentPointsDetailUseCaseProvider,
      javax.inject.Provider currencyRepositoryProvider,
      javax.inject.Provider areaRepositoryProvider,
      javax.inject.Provider propertyTypesUtilsProvider,
      javax.inject.Provider networkUtilsProvider,
      javax.inject.Provider preferenceHandlerProvider,
      javax.inject.Provider languageConfigurationUtilsProvider,
      javax.inject.Provider userManagerProvider,
      javax.inject.Provider userDataInfoDaoProvider) {
    return new AgentPointsViewModelFactory(
        applicationProvider,
        getAgentPointsDetailUseCaseProvider,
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
   * Calls only the constructor and touches no provider. A caller using it directly receives a view
   * model whose base members this factory has not injected.
   */
  public static AgentPointsViewModel newInstance(
      Application app,
      com.ixrotor.main.trubroker.domain.AgentPointsDetailFetcher getAgentPointsDetailUseCase) {
    return new AgentPointsViewModel(
          app,
          getAgentPointsDetailUseCase);
  }
}
