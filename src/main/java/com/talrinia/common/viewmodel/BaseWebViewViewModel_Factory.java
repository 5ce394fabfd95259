/*
 * Builds BaseWebViewViewModel instances for Dagger: get() constructs one with the Application,
 * then sets eight base view-model dependencies through the shared BaseViewModel_MembersInjector
 * helpers before returning it. Each provider is stored at construction and queried again on every
 * get(), so each call yields a new view model wired with whatever those providers hand out at that
 * moment. create() and newInstance() are static entry points, one for wiring the factory and one
 * for plain construction without injection.
 */
package com.talrinia.common.viewmodel;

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

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BaseWebViewViewModel_Factory implements Factory<BaseWebViewViewModel> {
  /**
   * The only provider consumed as a constructor argument; the rest feed field injection after
   * construction.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * Stores the nine providers without calling them, so no dependency is resolved until get() runs.
   */
  public BaseWebViewViewModel_Factory(Provider<Application> applicationProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    this.applicationProvider = applicationProvider;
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
  public BaseWebViewViewModel get() {
    // The Application is the only dependency available while the constructor runs; the eight
    // injected ones are set afterwards, so constructor and field-initializer code must not rely on
    // them.
    BaseWebViewViewModel instance = newInstance(applicationProvider.get());
    // If any provider throws here, the exception propagates and the partly wired instance is
    // dropped, since it is only returned at the end.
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
   * Static counterpart of the constructor; each argument is passed straight through in the same
   * order.
   */
  public static BaseWebViewViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    return new BaseWebViewViewModel_Factory(applicationProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Constructs without injecting the eight base dependencies; callers using it directly must
   * inject them themselves, for example via BaseWebViewViewModel_MembersInjector.
   */
  public static BaseWebViewViewModel newInstance(Application application) {
    return new BaseWebViewViewModel(application);
  }
}
