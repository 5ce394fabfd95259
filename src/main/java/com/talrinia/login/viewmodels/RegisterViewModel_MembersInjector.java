/*
 * Fills the nine injectable fields of an existing RegisterViewModel. Eight come from the base view
 * model and are written through BaseViewModel_MembersInjector, and the auth repository field is
 * written through this class's static setter. KeyCloakRepository has no provider here, because
 * RegisterViewModel_Factory passes it to the constructor. So an instance injected only through
 * this class still needs that constructor argument. The static setter is also called by the
 * factory, so both paths write the field the same way.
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
 * Because MembersInjector and Provider are raw types, mismatched bindings only fail at the casts
 * in injectMembers.
 */
public final class RegisterViewModel_MembersInjector implements MembersInjector {
  /**
   * Providers are stored, not their values, so every injectMembers call asks each one again.
   * Scoping decides whether the objects are shared.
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
   * Nine providers are stored by position, which matches the order used in
   * LoginViewModel_MembersInjector. A swap compiles and fails only as a ClassCastException on
   * injection.
   */
  public RegisterViewModel_MembersInjector(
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
   * Same as the constructor, returned as the MembersInjector interface.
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
    return new RegisterViewModel_MembersInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, authTobleronRepositoryProvider);
  }

  /**
   * Casts and delegates. An object of another type throws ClassCastException before any field is
   * touched.
   */
  public void injectMembers(Object instance) {
    injectMembers((RegisterViewModel) instance);
  }

  /**
   * The base fields are written first and the auth repository field last. A failure partway
   * through leaves the remaining fields unset, and calling this again overwrites all nine.
   */
  public void injectMembers(RegisterViewModel instance) {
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
   * Direct write, so authTobleronRepository in RegisterViewModel cannot be private. A null value
   * is stored without a check, and a null instance throws NullPointerException.
   */
  public static void injectAuthTobleronRepository(RegisterViewModel instance,
      AuthTobleronRepositoryBase authTobleronRepository) {
    instance.authTobleronRepository = authTobleronRepository;
  }
}
