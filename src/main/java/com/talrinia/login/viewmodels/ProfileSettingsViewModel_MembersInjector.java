/*
 * Sets the ten injectable fields of an existing ProfileSettingsViewModel. Eight are declared for
 * the base view model and written through BaseViewModel_MembersInjector. keyCloakRepository and
 * authTobleronRepository are written through this class's static setters. Each injectMembers call
 * pulls one value from every stored provider in a fixed order. ProfileSettingsViewModel_Factory
 * calls the same static setters directly, so they serve both the injector path and the factory
 * path. Nothing here constructs the view model, and the Application and AuthRepository constructor
 * arguments are not among its providers.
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
import com.talrinia.login.repositories.KeyCloakRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * With raw MembersInjector and Provider types, wrong bindings only fail at the casts inside
 * injectMembers.
 */
public final class ProfileSettingsViewModel_MembersInjector implements MembersInjector {
  /**
   * Providers are kept rather than their results, so repeated injectMembers calls ask each
   * provider again. Scoping decides whether that gives the same objects.
   */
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
   * Ten providers are stored by position. This order differs from the factory, which takes the
   * application and auth repository providers first, so arguments cannot be copied between the two
   * by position.
   */
  public ProfileSettingsViewModel_MembersInjector(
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
   * Builds the same injector as the constructor, typed as the MembersInjector interface.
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
      Provider keyCloakRepositoryProvider,
      Provider authTobleronRepositoryProvider) {
    return new ProfileSettingsViewModel_MembersInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, keyCloakRepositoryProvider, authTobleronRepositoryProvider);
  }

  /**
   * Casts and delegates. A non-ProfileSettingsViewModel argument throws ClassCastException before
   * any provider is asked.
   */
  public void injectMembers(Object instance) {
    injectMembers((ProfileSettingsViewModel) instance);
  }

  /**
   * If a provider or cast fails partway through, the fields already written keep their new values
   * and the later ones stay unset. Calling this twice overwrites every field with freshly provided
   * values.
   */
  public void injectMembers(ProfileSettingsViewModel instance) {
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, (CurrencyRepository) currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, (AreaRepository) areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, (NetworkUtils) networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, (PreferenceHandler) preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, (UserDataInfoDao) userDataInfoDaoProvider.get());
    // The subclass fields come after all base fields, in the same order as in the factory:
    // keyCloak first, then auth repository.
    injectKeyCloakRepository(instance, (KeyCloakRepository) keyCloakRepositoryProvider.get());
    injectAuthTobleronRepository(instance, (AuthTobleronRepositoryBase) authTobleronRepositoryProvider.get());
  }

  /**
   * Direct field write, so keyCloakRepository in ProfileSettingsViewModel cannot be private. A
   * null value is stored as it is, and a null instance throws NullPointerException.
   */
  public static void injectKeyCloakRepository(ProfileSettingsViewModel instance,
      KeyCloakRepository keyCloakRepository) {
    instance.keyCloakRepository = keyCloakRepository;
  }

  /**
   * Same direct write for authTobleronRepository. The factory calls this as well, so any change to
   * how the field is set affects both paths.
   */
  public static void injectAuthTobleronRepository(ProfileSettingsViewModel instance,
      AuthTobleronRepositoryBase authTobleronRepository) {
    instance.authTobleronRepository = authTobleronRepository;
  }
}
