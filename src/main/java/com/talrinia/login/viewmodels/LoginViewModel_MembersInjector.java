/*
 * Fills the dependency fields of an already constructed LoginViewModel from nine Dagger providers.
 * The providers are captured once, through the constructor or create. Each injectMembers call then
 * pulls one value from every provider in a fixed order. The eight fields shared with the base view
 * model go through BaseViewModel_MembersInjector, and the auth repository field is set last
 * through this class's own static setter. That setter can also be called without an injector
 * instance.
 */
package com.talrinia.login.viewmodels;

import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.login.repositories.AuthTobleronRepositoryBase;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Because MembersInjector and Provider are used as raw types, nothing checks what a provider
 * returns until the casts in injectMembers(LoginViewModel) run.
 */
public final class LoginViewModel_MembersInjector implements MembersInjector {
  /**
   * The providers are stored, not their values, so every injectMembers call asks each provider
   * again. Whether that yields a fresh or a shared object depends on how the binding is scoped.
   */
  private final Provider currencyRepositoryProvider;

  private final Provider areaRepositoryProvider;

  private final Provider propertyTypesUtilsProvider;

  private final Provider networkUtilsProvider;

  private final Provider preferenceHandlerProvider;

  private final Provider languageConfigurationUtilsProvider;

  private final Provider userManagerProvider;

  private final Provider userDataInfoDaoProvider;

  private final Provider authTobleronRepositoryProvider;

  /**
   * Providers are stored by position. Swapping two of them still compiles because the types are
   * raw, and the mix-up only shows as a ClassCastException on the first injectMembers call.
   */
  public LoginViewModel_MembersInjector(
      Provider currencyRepositoryProvider,
      Provider areaRepositoryProvider,
      Provider propertyTypesUtilsProvider,
      Provider networkUtilsProvider,
      Provider preferenceHandlerProvider,
      Provider languageConfigurationUtilsProvider,
      Provider userManagerProvider,
      Provider userDataInfoDaoProvider,
      Provider authTobleronRepositoryProvider) {
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
    this.authTobleronRepositoryProvider = authTobleronRepositoryProvider;
  }

  /**
   * Builds the same injector as the constructor but returns it as the MembersInjector interface,
   * so callers only see injectMembers.
   */
  public static MembersInjector create(
      Provider currencyRepositoryProvider,
      Provider areaRepositoryProvider,
      Provider propertyTypesUtilsProvider,
      Provider networkUtilsProvider,
      Provider preferenceHandlerProvider,
      Provider languageConfigurationUtilsProvider,
      Provider userManagerProvider,
      Provider userDataInfoDaoProvider,
      Provider authTobleronRepositoryProvider) {
    return new LoginViewModel_MembersInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, authTobleronRepositoryProvider);
  }

  /**
   * Bridge for callers holding the raw interface. Anything that is not a LoginViewModel throws
   * ClassCastException here, before any provider is asked.
   */
  public void injectMembers(Object instance) {
    injectMembers((LoginViewModel) instance);
  }

  /**
   * Base-class fields are written first and the subclass field last. If a provider or cast throws
   * partway through, every field after that point stays unset on the instance.
   */
  public void injectMembers(LoginViewModel instance) {
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, (CurrencyRepository) currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, (AreaRepository) areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, (NetworkUtils) networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, (PreferenceHandler) preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, (UserDataInfoDao) userDataInfoDaoProvider.get());
    injectAuthTobleronRepository(instance, (AuthTobleronRepositoryBase) authTobleronRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so authTobleronRepository in LoginViewModel cannot be private.
   * There is no null check: a null value is stored as it is, and a null instance throws
   * NullPointerException.
   */
  public static void injectAuthTobleronRepository(LoginViewModel instance,
      AuthTobleronRepositoryBase authTobleronRepository) {
    instance.authTobleronRepository = authTobleronRepository;
  }
}
