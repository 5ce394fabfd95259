/*
 * Supplies TransactionSummaryViewModel objects. Each one is built from three constructor
 * dependencies and then completed with eight base-class members set through
 * BaseViewModel_MembersInjector. Providers are stored at construction and queried on every get(),
 * so each call resolves all eleven again and returns a new view model.
 */
package com.ixrotor.main.trubroker.presentation.viewmodels;

import android.app.Application;

import com.ixrotor.main.managers.UserSessionManager;
import com.ixrotor.main.trubroker.domain.AgentsCountUseCase;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * A Dagger Factory for TransactionSummaryViewModel. No instance is cached between calls.
 */
public final class TruBrokerTransactionsSummaryViewModelFactory implements Factory<TransactionSummaryViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserSessionManager> appUserManagerProvider;

  /**
   * Its value becomes the third constructor argument, which newInstance receives under the
   * parameter name getTransactionsUseCase.
   */
  private final Provider<AgentsCountUseCase> getTruBrokerTransactionsSummaryUseCaseProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * Stores all eleven providers without resolving any. Their types all differ, so an argument in
   * the wrong position is a compile error.
   */
  public TruBrokerTransactionsSummaryViewModelFactory(
      Provider<Application> applicationProvider, Provider<UserSessionManager> appUserManagerProvider,
      Provider<AgentsCountUseCase> getTruBrokerTransactionsSummaryUseCaseProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider, Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.appUserManagerProvider = appUserManagerProvider;
    this.getTruBrokerTransactionsSummaryUseCaseProvider = getTruBrokerTransactionsSummaryUseCaseProvider;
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
  public TransactionSummaryViewModel get() {
    // Resolves the three constructor providers in parameter order before the view model exists.
    TransactionSummaryViewModel instance = newInstance(applicationProvider.get(), appUserManagerProvider.get(), getTruBrokerTransactionsSummaryUseCaseProvider.get());
    // Runs after construction, so the TransactionSummaryViewModel constructor cannot see any of
    // the eight values set from here down.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // Each returned view model is distinct, and the factory keeps no reference to it.
    return instance;
  }

  /**
   * Same parameter list as the constructor. It forwards without checks and is the static way to
   * obtain the factory.
   */
  public static TruBrokerTransactionsSummaryViewModelFactory create(
      Provider<Application> applicationProvider, Provider<UserSessionManager> appUserManagerProvider,
      Provider<AgentsCountUseCase> getTruBrokerTransactionsSummaryUseCaseProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider, Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    return new TruBrokerTransactionsSummaryViewModelFactory(applicationProvider, appUserManagerProvider, getTruBrokerTransactionsSummaryUseCaseProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Construction alone, with no provider access and no member injection, for callers that already
   * hold the three values.
   */
  public static TransactionSummaryViewModel newInstance(Application application,
      UserSessionManager userSessionManager, AgentsCountUseCase getTransactionsUseCase) {
    // Passes the arguments straight through, so nulls reach the constructor unchanged.
    return new TransactionSummaryViewModel(application, userSessionManager, getTransactionsUseCase);
  }
}
