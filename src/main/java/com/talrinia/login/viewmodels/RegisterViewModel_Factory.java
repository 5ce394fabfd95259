/*
 * Creates RegisterViewModel instances for Dagger from twelve providers. Three providers feed the
 * constructor: application, auth repository and KeyCloakRepository. So here KeyCloakRepository is
 * a constructor argument, not a field as in the profile settings view model. After construction,
 * get writes eight base view model fields through BaseViewModel_MembersInjector. It then writes
 * the auth repository field through the static setter of RegisterViewModel_MembersInjector. Since
 * get never calls injectMembers, a new field dependency of RegisterViewModel must be added both
 * here and in that injector.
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
 * Raw Factory. get's covariant return type gives typed callers a RegisterViewModel.
 */
public final class RegisterViewModel_Factory implements Factory {
  /**
   * This provider, authRepositoryProvider and keyCloakRepositoryProvider are the only ones used
   * before the view model exists. The other nine are used for field writes.
   */
  private final Provider applicationProvider;

  private final Provider authRepositoryProvider;

  private final Provider keyCloakRepositoryProvider;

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
   * The parameter order is: the three constructor providers, then the eight base-field providers,
   * then the auth repository provider. This differs from the profile settings factory, where the
   * keyCloak provider comes near the end.
   */
  public RegisterViewModel_Factory(Provider applicationProvider,
      Provider authRepositoryProvider,
      Provider keyCloakRepositoryProvider,
      Provider currencyRepositoryProvider,
      Provider areaRepositoryProvider,
      Provider propertyTypesUtilsProvider,
      Provider networkUtilsProvider,
      Provider preferenceHandlerProvider,
      Provider languageConfigurationUtilsProvider,
      Provider userManagerProvider,
      Provider userDataInfoDaoProvider,
      Provider authTobleronRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.keyCloakRepositoryProvider = keyCloakRepositoryProvider;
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
   * Each call creates a new view model and asks each of the twelve providers once. The constructor
   * already has KeyCloakRepository, but the injected fields are still unset while it runs. If any
   * provider throws, no instance is returned.
   */
  @Override
  public RegisterViewModel get() {
    // The arguments are evaluated left to right, so providers are asked in the order application,
    // auth repository, keyCloak.
    RegisterViewModel instance = newInstance((Application) applicationProvider.get(), (AuthRepository) authRepositoryProvider.get(), (KeyCloakRepository) keyCloakRepositoryProvider.get());
    // The base-field writes use the same order as every injectMembers here, so provider side
    // effects happen in the same sequence on both paths.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, (CurrencyRepository) currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, (AreaRepository) areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, (NetworkUtils) networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, (PreferenceHandler) preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, (UserDataInfoDao) userDataInfoDaoProvider.get());
    // Only one subclass field is set, because KeyCloakRepository was already passed to the
    // constructor.
    RegisterViewModel_MembersInjector.injectAuthTobleronRepository(instance, (AuthTobleronRepositoryBase) authTobleronRepositoryProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor, taking the same twelve providers in the same
   * order.
   */
  public static RegisterViewModel_Factory create(Provider applicationProvider,
      Provider authRepositoryProvider,
      Provider keyCloakRepositoryProvider,
      Provider currencyRepositoryProvider,
      Provider areaRepositoryProvider,
      Provider propertyTypesUtilsProvider,
      Provider networkUtilsProvider,
      Provider preferenceHandlerProvider,
      Provider languageConfigurationUtilsProvider,
      Provider userManagerProvider,
      Provider userDataInfoDaoProvider,
      Provider authTobleronRepositoryProvider) {
    return new RegisterViewModel_Factory(applicationProvider, authRepositoryProvider, keyCloakRepositoryProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, authTobleronRepositoryProvider);
  }

  /**
   * Only constructs the view model. The nine field dependencies stay unset until get, or
   * RegisterViewModel_MembersInjector, writes them.
   */
  public static RegisterViewModel newInstance(Application application,
      AuthRepository authRepository, KeyCloakRepository keyCloakRepository) {
    return new RegisterViewModel(application, authRepository, keyCloakRepository);
  }
}
