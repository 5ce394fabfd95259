/*
 * Creates TruBrokerLeaderboardViewModel instances for Dagger from twelve providers. get resolves
 * four of them, Application, TruBrokerRepository, UserManagerContract and TruBrokerEventLogger, as
 * constructor arguments through newInstance. It then resolves the remaining eight and passes each
 * to a BaseViewModel_MembersInjector setter before returning the instance. These eight steps are
 * the same, in the same order, as in AgentTruPointHistoryViewModel_Factory.get; only the
 * constructor arguments differ. create and the constructor just store providers, so nothing is
 * resolved until get runs.
 */
package com.talrinia.pm.trubroker.presentation.viewmodels;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.common.UserManagerContract;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.pm.event_logger.TruBrokerEventLogger;
import com.talrinia.pm.trubroker.data.TruBrokerRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TruBrokerLeaderboardViewModel_Factory implements Factory<TruBrokerLeaderboardViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<TruBrokerRepository> truBrokerRepositoryProvider;

  /**
   * The view model reaches the user through two providers. This UserManagerContract goes to the
   * constructor, while userManagerProvider below supplies a UserManager to a base setter. Whether
   * both are the same object depends only on how the two are bound.
   */
  private final Provider<UserManagerContract> userManagerContractProvider;

  /**
   * The event logger is a constructor argument here, whereas the point history view model's
   * constructor takes no logger.
   */
  private final Provider<TruBrokerEventLogger> truBrokerEventLoggerProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * Parameters run in a fixed order: the four constructor providers first, then the eight
   * base-field providers. create forwards them unchanged in that order.
   */
  public TruBrokerLeaderboardViewModel_Factory(Provider<Application> applicationProvider,
      Provider<TruBrokerRepository> truBrokerRepositoryProvider,
      Provider<UserManagerContract> userManagerContractProvider,
      Provider<TruBrokerEventLogger> truBrokerEventLoggerProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider, Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.truBrokerRepositoryProvider = truBrokerRepositoryProvider;
    this.userManagerContractProvider = userManagerContractProvider;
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
  public TruBrokerLeaderboardViewModel get() {
    // Java evaluates all four get() calls before the constructor runs, so a provider that throws
    // here leaves no partly built instance behind.
    TruBrokerLeaderboardViewModel instance = newInstance(applicationProvider.get(), truBrokerRepositoryProvider.get(), userManagerContractProvider.get(), truBrokerEventLoggerProvider.get());
    // Each get() here runs once per view model creation, so the provider's binding scope decides
    // whether separate view models share these objects.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    return instance;
  }

  /**
   * Static factory mirroring the constructor; it holds the providers without calling get on any of
   * them.
   */
  public static TruBrokerLeaderboardViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<TruBrokerRepository> truBrokerRepositoryProvider,
      Provider<UserManagerContract> userManagerContractProvider,
      Provider<TruBrokerEventLogger> truBrokerEventLoggerProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider, Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    return new TruBrokerLeaderboardViewModel_Factory(applicationProvider, truBrokerRepositoryProvider, userManagerContractProvider, truBrokerEventLoggerProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Runs the constructor only, so an object built here does not receive the eight values that get
   * passes to the setters afterwards.
   */
  public static TruBrokerLeaderboardViewModel newInstance(Application application,
      TruBrokerRepository truBrokerRepository, UserManagerContract userManagerContract,
      TruBrokerEventLogger truBrokerEventLogger) {
    return new TruBrokerLeaderboardViewModel(application, truBrokerRepository, userManagerContract, truBrokerEventLogger);
  }
}
