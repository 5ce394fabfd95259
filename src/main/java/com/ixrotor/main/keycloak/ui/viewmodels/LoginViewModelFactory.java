/*
 * Builds DefaultKeyCloakViewModel instances for Dagger from fourteen providers. First, get
 * resolves six constructor dependencies and passes them through newInstance: Application,
 * KeyCloakLoginRepository, FacebookManager, UserSessionManager, KeyCloakEventLogger and
 * EmailAlertRepository. Then it assigns eight BaseViewModel members through
 * BaseViewModel_MembersInjector. Those members are set only after construction, so code running in
 * the constructor cannot use them. The member stage uses the same eight providers in the same
 * order as AuthViewModelFactory; the two factories differ in their constructor dependencies.
 */
package com.ixrotor.main.keycloak.ui.viewmodels;

import android.app.Application;

import com.ixrotor.main.keycloak.repositories.KeyCloakLoginRepository;
import com.ixrotor.main.keycloak.utils.KeyCloakEventLogger;
import com.ixrotor.main.managers.UserSessionManager;
import com.talrinia.browselisting.repository.EmailAlertRepository;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.login.managers.FacebookManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginViewModelFactory implements Factory<DefaultKeyCloakViewModel> {
  /**
   * This provider and the five after it are passed to the view model constructor.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<KeyCloakLoginRepository> keyCloakRepositoryProvider;

  /**
   * Unlike AuthViewModelFactory, this factory passes a FacebookManager and an EmailAlertRepository
   * to the constructor and has no AuthTobleronRepositoryBase.
   */
  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<UserSessionManager> appUserManagerProvider;

  private final Provider<KeyCloakEventLogger> keyCloakEventLoggerProvider;

  private final Provider<EmailAlertRepository> emailAlertRepositoryProvider;

  /**
   * This provider and the seven after it are used only for member injection on BaseViewModel.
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
   * Stores all fourteen providers without calling them, so constructing the factory resolves no
   * dependency.
   */
  public LoginViewModelFactory(Provider<Application> applicationProvider,
      Provider<KeyCloakLoginRepository> keyCloakRepositoryProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<UserSessionManager> appUserManagerProvider,
      Provider<KeyCloakEventLogger> keyCloakEventLoggerProvider,
      Provider<EmailAlertRepository> emailAlertRepositoryProvider,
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
    this.facebookManagerProvider = facebookManagerProvider;
    this.appUserManagerProvider = appUserManagerProvider;
    this.keyCloakEventLoggerProvider = keyCloakEventLoggerProvider;
    this.emailAlertRepositoryProvider = emailAlertRepositoryProvider;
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
  public DefaultKeyCloakViewModel get() {
    // Constructor stage. The six constructor dependencies are resolved in argument order. A fresh
    // view model is built on every call, with its BaseViewModel members still unset.
    DefaultKeyCloakViewModel instance = newInstance(applicationProvider.get(), keyCloakRepositoryProvider.get(), facebookManagerProvider.get(), appUserManagerProvider.get(), keyCloakEventLoggerProvider.get(), emailAlertRepositoryProvider.get());
    // Member stage. Each line resolves one provider and assigns its value on the new instance, in
    // the order written here.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    // This is the last of the eight member assignments. Adding a member to BaseViewModel that
    // needs injection means adding a provider and a line here.
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // The instance is returned only once both stages have finished.
    return instance;
  }

  /**
   * Only stores the fourteen providers. The parameter list mirrors the constructor in content and
   * order.
   */
  public static LoginViewModelFactory create(Provider<Application> applicationProvider,
      Provider<KeyCloakLoginRepository> keyCloakRepositoryProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<UserSessionManager> appUserManagerProvider,
      Provider<KeyCloakEventLogger> keyCloakEventLoggerProvider,
      Provider<EmailAlertRepository> emailAlertRepositoryProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    return new LoginViewModelFactory(applicationProvider, keyCloakRepositoryProvider, facebookManagerProvider, appUserManagerProvider, keyCloakEventLoggerProvider, emailAlertRepositoryProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Runs the constructor stage alone, with arguments passed positionally. It performs no member
   * injection; get does that afterwards.
   */
  public static DefaultKeyCloakViewModel newInstance(Application application,
      KeyCloakLoginRepository keyCloakLoginRepository, FacebookManager facebookManager,
      UserSessionManager userSessionManager, KeyCloakEventLogger keyCloakEventLogger,
      EmailAlertRepository emailAlertRepository) {
    return new DefaultKeyCloakViewModel(application, keyCloakLoginRepository, facebookManager, userSessionManager, keyCloakEventLogger, emailAlertRepository);
  }
}
