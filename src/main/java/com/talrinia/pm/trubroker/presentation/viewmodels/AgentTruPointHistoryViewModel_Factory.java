/*
 * Produces AgentTruPointHistoryViewModel instances for Dagger in two stages: constructor
 * injection, then field injection of base view model dependencies. The constructor or create
 * stores ten providers. get resolves the Application and the TruBrokerRepository for newInstance,
 * then resolves the other eight and hands each one to a BaseViewModel_MembersInjector setter
 * before returning the object. newInstance covers only the constructor step, so an object built
 * through it alone has not had its base fields filled by this class.
 */
package com.talrinia.pm.trubroker.presentation.viewmodels;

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
import com.talrinia.pm.trubroker.data.TruBrokerRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AgentTruPointHistoryViewModel_Factory implements Factory<AgentTruPointHistoryViewModel> {
  /**
   * Only applicationProvider and truBrokerRepositoryProvider feed the constructor. The remaining
   * eight providers are used only after construction, in get.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<TruBrokerRepository> truBrokerRepositoryProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  /**
   * Named propertyTypesUtilsProvider but supplies a PropertyTypesRepository, which goes to the
   * injectPropertyTypesUtils setter.
   */
  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  public AgentTruPointHistoryViewModel_Factory(Provider<Application> applicationProvider,
      Provider<TruBrokerRepository> truBrokerRepositoryProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider, Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.truBrokerRepositoryProvider = truBrokerRepositoryProvider;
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
  public AgentTruPointHistoryViewModel get() {
    // Constructor arguments come first because the setters below need an existing instance to
    // write into.
    AgentTruPointHistoryViewModel instance = newInstance(applicationProvider.get(), truBrokerRepositoryProvider.get());
    // Each setter receives a value resolved on this call, so the provider's scope decides whether
    // separate view models share one repository or utility object. The eight setters run in a
    // fixed order, and get returns only after all of them have been called.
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
   * Static entry point that only stores the providers and resolves none of them, so no dependency
   * is created until get is called.
   */
  public static AgentTruPointHistoryViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<TruBrokerRepository> truBrokerRepositoryProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider, Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    return new AgentTruPointHistoryViewModel_Factory(applicationProvider, truBrokerRepositoryProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Builds through the constructor alone and skips the eight field setters that get applies
   * afterwards.
   */
  public static AgentTruPointHistoryViewModel newInstance(Application application,
      TruBrokerRepository truBrokerRepository) {
    return new AgentTruPointHistoryViewModel(application, truBrokerRepository);
  }
}
