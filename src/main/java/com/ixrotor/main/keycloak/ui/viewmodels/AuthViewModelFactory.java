/*
 * Builds KeyCloakAccountViewModel instances for Dagger in two stages. First, get passes five
 * values to the view model constructor through newInstance: Application, KeyCloakLoginRepository,
 * UserSessionManager, AuthTobleronRepositoryBase and KeyCloakEventLogger. Then it sets eight more
 * dependencies declared on BaseViewModel through BaseViewModel_MembersInjector. These members are
 * assigned only after the constructor returns, so code that runs during construction cannot rely
 * on them. create wraps the thirteen providers without resolving any of them.
 */
package com.ixrotor.main.keycloak.ui.viewmodels;

import android.app.Application;

import com.ixrotor.main.keycloak.repositories.KeyCloakLoginRepository;
import com.ixrotor.main.keycloak.utils.KeyCloakEventLogger;
import com.ixrotor.main.managers.UserSessionManager;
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

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthViewModelFactory implements Factory<KeyCloakAccountViewModel> {
  /**
   * This provider and the four after it feed the view model constructor.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<KeyCloakLoginRepository> keyCloakRepositoryProvider;

  private final Provider<UserSessionManager> appUserManagerProvider;

  private final Provider<AuthTobleronRepositoryBase> authTobleroneRepositoryProvider;

  private final Provider<KeyCloakEventLogger> keyCloakEventLoggerProvider;

  /**
   * This provider and the seven after it feed member injection on BaseViewModel rather than the
   * constructor.
   */
  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  /**
   * Holds a PropertyTypesRepository provider, whose value is assigned through
   * injectPropertyTypesUtils.
   */
  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * Each argument is kept as a provider, so building the factory creates no dependency.
   */
  public AuthViewModelFactory(Provider<Application> applicationProvider,
      Provider<KeyCloakLoginRepository> keyCloakRepositoryProvider,
      Provider<UserSessionManager> appUserManagerProvider,
      Provider<AuthTobleronRepositoryBase> authTobleroneRepositoryProvider,
      Provider<KeyCloakEventLogger> keyCloakEventLoggerProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.keyCloakRepositoryProvider = keyCloakRepositoryProvider;
    this.appUserManagerProvider = appUserManagerProvider;
    this.authTobleroneRepositoryProvider = authTobleroneRepositoryProvider;
    this.keyCloakEventLoggerProvider = keyCloakEventLoggerProvider;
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
  public KeyCloakAccountViewModel get() {
    // Constructor stage. The five constructor dependencies are resolved in argument order, and
    // from here the view model exists with its BaseViewModel members not yet set.
    KeyCloakAccountViewModel instance = newInstance(applicationProvider.get(), keyCloakRepositoryProvider.get(), appUserManagerProvider.get(), authTobleroneRepositoryProvider.get(), keyCloakEventLoggerProvider.get());
    // Member stage. Each inject call resolves its provider and assigns the value on the new
    // instance. Providers are asked in the order these lines appear.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    // This is the last of the eight member assignments, matching the eight member providers stored
    // above.
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // The instance is returned only after all eight members are assigned, so a caller of get
    // receives a view model with both stages done.
    return instance;
  }

  /**
   * Only stores the thirteen providers. The parameter list matches the constructor in content and
   * order.
   */
  public static AuthViewModelFactory create(Provider<Application> applicationProvider,
      Provider<KeyCloakLoginRepository> keyCloakRepositoryProvider,
      Provider<UserSessionManager> appUserManagerProvider,
      Provider<AuthTobleronRepositoryBase> authTobleroneRepositoryProvider,
      Provider<KeyCloakEventLogger> keyCloakEventLoggerProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    return new AuthViewModelFactory(applicationProvider, keyCloakRepositoryProvider, appUserManagerProvider, authTobleroneRepositoryProvider, keyCloakEventLoggerProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Runs the constructor stage alone and performs no member injection. get adds the eight
   * BaseViewModel members afterwards.
   */
  public static KeyCloakAccountViewModel newInstance(Application application,
      KeyCloakLoginRepository keyCloakLoginRepository, UserSessionManager userSessionManager,
      AuthTobleronRepositoryBase authTobleronRepositoryBase,
      KeyCloakEventLogger keyCloakEventLogger) {
    return new KeyCloakAccountViewModel(application, keyCloakLoginRepository, userSessionManager, authTobleronRepositoryBase, keyCloakEventLogger);
  }
}
