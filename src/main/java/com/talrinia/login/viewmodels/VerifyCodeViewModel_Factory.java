/*
 * Builds a fully wired VerifyCodeViewModel on demand for Dagger. Unlike the user-role factory, it
 * resolves two constructor arguments, the Application and a KeyCloakRepository. It then fills the
 * eight base-view-model fields through BaseViewModel_MembersInjector. The constructor only stores
 * the ten Providers, and each get() call resolves them and builds a new instance, so any sharing
 * between instances comes only from what the Providers return. create() and newInstance() offer
 * the same steps as static calls.
 */
package com.talrinia.login.viewmodels;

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
import com.talrinia.login.repositories.KeyCloakRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VerifyCodeViewModel_Factory implements Factory {
  private final Provider applicationProvider;

  /**
   * Feeds the second constructor argument; this is the only dependency this factory has beyond
   * those of UserRoleViewModel_Factory.
   */
  private final Provider keyCloakRepositoryProvider;

  private final Provider currencyRepositoryProvider;

  private final Provider areaRepositoryProvider;

  private final Provider propertyTypesUtilsProvider;

  private final Provider networkUtilsProvider;

  private final Provider preferenceHandlerProvider;

  private final Provider languageConfigurationUtilsProvider;

  private final Provider userManagerProvider;

  private final Provider userDataInfoDaoProvider;

  /**
   * Parameter order is fixed because create() and other callers pass the Providers positionally;
   * swapping two of them would route a dependency to the wrong cast in get().
   */
  public VerifyCodeViewModel_Factory(Provider applicationProvider,
      Provider keyCloakRepositoryProvider,
      Provider currencyRepositoryProvider,
      Provider areaRepositoryProvider,
      Provider propertyTypesUtilsProvider,
      Provider networkUtilsProvider,
      Provider preferenceHandlerProvider,
      Provider languageConfigurationUtilsProvider,
      Provider userManagerProvider,
      Provider userDataInfoDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.keyCloakRepositoryProvider = keyCloakRepositoryProvider;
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
  public VerifyCodeViewModel get() {
    // Both constructor arguments are resolved and cast before the view model exists, so a failing
    // KeyCloakRepository Provider stops get() before any field injection runs.
    VerifyCodeViewModel instance = newInstance((Application) applicationProvider.get(), (KeyCloakRepository) keyCloakRepositoryProvider.get());
    // Field injection follows construction because the injector setters need the finished
    // instance; these eight calls match UserRoleViewModel_Factory step for step.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, (CurrencyRepository) currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, (AreaRepository) areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, (NetworkUtils) networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, (PreferenceHandler) preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, (UserDataInfoDao) userDataInfoDaoProvider.get());
    return instance;
  }

  public static VerifyCodeViewModel_Factory create(Provider applicationProvider,
      Provider keyCloakRepositoryProvider,
      Provider currencyRepositoryProvider,
      Provider areaRepositoryProvider,
      Provider propertyTypesUtilsProvider,
      Provider networkUtilsProvider,
      Provider preferenceHandlerProvider,
      Provider languageConfigurationUtilsProvider,
      Provider userManagerProvider,
      Provider userDataInfoDaoProvider) {
    return new VerifyCodeViewModel_Factory(applicationProvider, keyCloakRepositoryProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Builds the view model from its two constructor arguments only, with the eight base fields left
   * unset.
   */
  public static VerifyCodeViewModel newInstance(Application application,
      KeyCloakRepository keyCloakRepository) {
    return new VerifyCodeViewModel(application, keyCloakRepository);
  }
}
