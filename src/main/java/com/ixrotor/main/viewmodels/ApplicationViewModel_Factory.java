/*
 * Supplies AppWebViewViewModel instances to Dagger through the Factory interface. It stores nine
 * providers at construction and reads them only inside get(). There the Application alone goes to
 * the view model's constructor. The other eight dependencies are set afterwards through
 * BaseViewModel_MembersInjector, in the same order the agency and listing factories use.
 * newInstance is the bare constructor call that get() starts from.
 */
package com.ixrotor.main.viewmodels;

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

public final class ApplicationViewModel_Factory implements Factory<AppWebViewViewModel> {
  /**
   * The only provider whose value reaches the constructor; every other provider here feeds a
   * member injection in get().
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
   * Only stores the providers and calls none of them, so a failing binding surfaces on the first
   * get() rather than when the factory is made.
   */
  public ApplicationViewModel_Factory(Provider<Application> applicationProvider,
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
  public AppWebViewViewModel get() {
    // Injection happens after construction, so the AppWebViewViewModel constructor cannot rely on
    // the currency, area, network, preference or user members being present.
    AppWebViewViewModel instance = newInstance(applicationProvider.get());
    // Each injection asks its provider again on every get(), so two view models may or may not
    // share these objects, depending on how the providers are bound.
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
   * Mirrors the constructor; every provider has a distinct type, so passing two of them in swapped
   * order would not compile.
   */
  public static ApplicationViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    return new ApplicationViewModel_Factory(applicationProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Constructor-only creation, without the eight member injections that get() adds.
   */
  public static AppWebViewViewModel newInstance(Application application) {
    return new AppWebViewViewModel(application);
  }
}
