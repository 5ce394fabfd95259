/*
 * Builds ProfileSettingsViewModel instances for Dagger from twelve providers. get first constructs
 * the view model with the application and the auth repository as constructor arguments. It then
 * sets eight base view model fields through BaseViewModel_MembersInjector and two more through the
 * static setters of ProfileSettingsViewModel_MembersInjector. get writes these fields itself and
 * never calls an injector's injectMembers. So a field dependency added to the view model must be
 * set here as well as in that injector.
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
import com.talrinia.login.repositories.AuthRepository;
import com.talrinia.login.repositories.AuthTobleronRepositoryBase;
import com.talrinia.login.repositories.KeyCloakRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Used as a raw Factory. The covariant return type of get gives typed callers a
 * ProfileSettingsViewModel, while the raw interface sees an Object.
 */
public final class ProfileSettingsViewModel_Factory implements Factory {
  /**
   * Only this provider and authRepositoryProvider feed the constructor. The other ten feed field
   * writes after construction.
   */
  private final Provider applicationProvider;

  private final Provider authRepositoryProvider;

  private final Provider currencyRepositoryProvider;

  private final Provider areaRepositoryProvider;

  private final Provider propertyTypesUtilsProvider;

  private final Provider networkUtilsProvider;

  private final Provider preferenceHandlerProvider;

  private final Provider languageConfigurationUtilsProvider;

  private final Provider userManagerProvider;

  private final Provider userDataInfoDaoProvider;

  private final Provider keyCloakRepositoryProvider;

  private final Provider authTobleronRepositoryProvider;

  /**
   * The parameter order is: the two constructor providers, then the eight base-field providers,
   * then keyCloak and auth repository. create passes them through in the same order, and a swap
   * surfaces only as a ClassCastException inside get.
   */
  public ProfileSettingsViewModel_Factory(Provider applicationProvider,
      Provider authRepositoryProvider,
      Provider currencyRepositoryProvider,
      Provider areaRepositoryProvider,
      Provider propertyTypesUtilsProvider,
      Provider networkUtilsProvider,
      Provider preferenceHandlerProvider,
      Provider languageConfigurationUtilsProvider,
      Provider userManagerProvider,
      Provider userDataInfoDaoProvider,
      Provider keyCloakRepositoryProvider,
      Provider authTobleronRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
    this.keyCloakRepositoryProvider = keyCloakRepositoryProvider;
    this.authTobleronRepositoryProvider = authTobleronRepositoryProvider;
  }

  /**
   * Each call builds a new view model and asks every provider once, so twelve get calls happen per
   * instance. Fields are written only after the constructor returns, so code in the
   * ProfileSettingsViewModel constructor still sees them unset. If any provider throws, no
   * instance is returned.
   */
  @Override
  public ProfileSettingsViewModel get() {
    // Java evaluates the arguments left to right, so the application provider is asked before the
    // auth repository provider.
    ProfileSettingsViewModel instance = newInstance((Application) applicationProvider.get(), (AuthRepository) authRepositoryProvider.get());
    // The base-class fields follow the same order as in the injectors' injectMembers: currency,
    // area, property types, network, preferences, language, user manager, user data DAO.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, (CurrencyRepository) currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, (AreaRepository) areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, (NetworkUtils) networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, (PreferenceHandler) preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, (UserDataInfoDao) userDataInfoDaoProvider.get());
    // These setters are static, so no ProfileSettingsViewModel_MembersInjector object is created.
    // The keyCloak field is set before the auth repository field.
    ProfileSettingsViewModel_MembersInjector.injectKeyCloakRepository(instance, (KeyCloakRepository) keyCloakRepositoryProvider.get());
    ProfileSettingsViewModel_MembersInjector.injectAuthTobleronRepository(instance, (AuthTobleronRepositoryBase) authTobleronRepositoryProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor, taking the same twelve providers in the same
   * order.
   */
  public static ProfileSettingsViewModel_Factory create(
      Provider applicationProvider, Provider authRepositoryProvider,
      Provider currencyRepositoryProvider,
      Provider areaRepositoryProvider,
      Provider propertyTypesUtilsProvider,
      Provider networkUtilsProvider,
      Provider preferenceHandlerProvider,
      Provider languageConfigurationUtilsProvider,
      Provider userManagerProvider,
      Provider userDataInfoDaoProvider,
      Provider keyCloakRepositoryProvider,
      Provider authTobleronRepositoryProvider) {
    return new ProfileSettingsViewModel_Factory(applicationProvider, authRepositoryProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, keyCloakRepositoryProvider, authTobleronRepositoryProvider);
  }

  /**
   * Only calls the constructor. The returned view model has none of its ten field dependencies set
   * until get, or an injector, writes them.
   */
  public static ProfileSettingsViewModel newInstance(Application application,
      AuthRepository authRepository) {
    return new ProfileSettingsViewModel(application, authRepository);
  }
}
