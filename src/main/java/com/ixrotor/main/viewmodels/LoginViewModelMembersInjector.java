/*
 * Sets the dependency fields of an already-built SplashViewModel from fourteen providers held
 * since construction. The static create method builds the injector, and each injectMembers call
 * then draws one value from every provider and assigns it through a static helper. The eight
 * fields shared with the common base view model are set first through
 * BaseViewModel_MembersInjector, then three more through BaseViewModelMembersInjector, then the
 * KeyCloakEventLogger through ViewModelMembersInjectorFactory. The KeyCloakRepository and
 * AuthRepository fields come last, through this class's own static helpers.
 */
package com.ixrotor.main.viewmodels;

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
import com.talrinia.login.repositories.KeyCloakRepository;
import com.talrinia.networking.keycloak.KeyCloakHelper;
import com.ixrotor.main.base.BaseViewModelMembersInjector;
import com.ixrotor.main.keycloak.utils.KeyCloakEventLogger;
import com.ixrotor.main.managers.InAppUpdateManager;
import com.ixrotor.main.repositories.GptChatRepository;

/**
 * Constructs nothing: callers must create the SplashViewModel first and then pass it to
 * injectMembers, which overwrites each of the fourteen fields it covers.
 */
public final class LoginViewModelMembersInjector implements dagger.MembersInjector<SplashViewModel> {
  /**
   * Each field holds a provider, not a value, so the value is fetched on every injectMembers call
   * and its lifetime is decided by the provider, not by this injector.
   */
  private final javax.inject.Provider<CurrencyRepository> currencyRepositoryProvider;

  private final javax.inject.Provider<AreaRepository> areaRepositoryProvider;

  private final javax.inject.Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final javax.inject.Provider<NetworkUtils> networkUtilsProvider;

  private final javax.inject.Provider<PreferenceHandler> preferenceHandlerProvider;

  private final javax.inject.Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final javax.inject.Provider<UserManager> userManagerProvider;

  private final javax.inject.Provider<UserDataInfoDao> userDataInfoDaoProvider;

  private final javax.inject.Provider<GptChatRepository> gptRepositoryProvider;

  private final javax.inject.Provider<InAppUpdateManager> inAppUpdateManagerProvider;

  private final javax.inject.Provider<KeyCloakHelper> keyCloakHelperProvider;

  private final javax.inject.Provider<KeyCloakEventLogger> keyCloakEventLoggerProvider;

  private final javax.inject.Provider<KeyCloakRepository> keyCloakRepositoryProvider;

  private final javax.inject.Provider<AuthRepository> authRepositoryProvider;

  /**
   * Stores the providers without null checks, so a null provider only fails later, with a
   * NullPointerException inside injectMembers.
   */
  public LoginViewModelMembersInjector(javax.inject.Provider<CurrencyRepository> currencyRepositoryProvider,
      javax.inject.Provider<AreaRepository> areaRepositoryProvider,
      javax.inject.Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      javax.inject.Provider<NetworkUtils> networkUtilsProvider,
      javax.inject.Provider<PreferenceHandler> preferenceHandlerProvider,
      javax.inject.Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      javax.inject.Provider<UserManager> userManagerProvider,
      javax.inject.Provider<UserDataInfoDao> userDataInfoDaoProvider,
      javax.inject.Provider<GptChatRepository> gptRepositoryProvider,
      javax.inject.Provider<InAppUpdateManager> inAppUpdateManagerProvider,
      javax.inject.Provider<KeyCloakHelper> keyCloakHelperProvider,
      javax.inject.Provider<KeyCloakEventLogger> keyCloakEventLoggerProvider,
      javax.inject.Provider<KeyCloakRepository> keyCloakRepositoryProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider) {
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
    this.gptRepositoryProvider = gptRepositoryProvider;
    this.inAppUpdateManagerProvider = inAppUpdateManagerProvider;
    this.keyCloakHelperProvider = keyCloakHelperProvider;
    this.keyCloakEventLoggerProvider = keyCloakEventLoggerProvider;
    this.keyCloakRepositoryProvider = keyCloakRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  /**
   * Arguments are passed to the constructor by position; each one is a Provider of a different
   * type, so a swapped pair does not compile.
   */
  public static dagger.MembersInjector<SplashViewModel> create(
      javax.inject.Provider<CurrencyRepository> currencyRepositoryProvider,
      javax.inject.Provider<AreaRepository> areaRepositoryProvider,
      javax.inject.Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      javax.inject.Provider<NetworkUtils> networkUtilsProvider,
      javax.inject.Provider<PreferenceHandler> preferenceHandlerProvider,
      javax.inject.Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      javax.inject.Provider<UserManager> userManagerProvider,
      javax.inject.Provider<UserDataInfoDao> userDataInfoDaoProvider,
      javax.inject.Provider<GptChatRepository> gptRepositoryProvider,
      javax.inject.Provider<InAppUpdateManager> inAppUpdateManagerProvider,
      javax.inject.Provider<KeyCloakHelper> keyCloakHelperProvider,
      javax.inject.Provider<KeyCloakEventLogger> keyCloakEventLoggerProvider,
      javax.inject.Provider<KeyCloakRepository> keyCloakRepositoryProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider) {
    return new LoginViewModelMembersInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, gptRepositoryProvider, inAppUpdateManagerProvider, keyCloakHelperProvider, keyCloakEventLoggerProvider, keyCloakRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Assigns the field directly, so SplashViewModel.authRepository must stay visible from this
   * package. Being static, this lets other code set this one member without building an injector.
   * A null argument is stored as is.
   */
  public static void injectAuthRepository(SplashViewModel instance,
      AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  /**
   * Same direct assignment as injectAuthRepository, for the keyCloakRepository field, with no null
   * check.
   */
  public static void injectKeyCloakRepository(SplashViewModel instance,
      KeyCloakRepository keyCloakRepository) {
    instance.keyCloakRepository = keyCloakRepository;
  }

  /**
   * Each get() runs in the order written. If one throws, the fields assigned before it stay set
   * and the later ones keep their earlier values.
   */
  @Override
  public void injectMembers(SplashViewModel instance) {
    // Members declared for the common base view model go first, one helper call per field, through
    // BaseViewModel_MembersInjector.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // A separate helper class, BaseViewModelMembersInjector, which is not the
    // BaseViewModel_MembersInjector used above, sets the GptChatRepository, InAppUpdateManager and
    // KeyCloakHelper.
    BaseViewModelMembersInjector.injectGptRepository(instance, gptRepositoryProvider.get());
    BaseViewModelMembersInjector.injectInAppUpdateManager(instance, inAppUpdateManagerProvider.get());
    BaseViewModelMembersInjector.injectKeyCloakHelper(instance, keyCloakHelperProvider.get());
    // The event logger is handed to ViewModelMembersInjectorFactory's static helper along with the
    // instance.
    ViewModelMembersInjectorFactory.injectKeyCloakEventLogger(instance, keyCloakEventLoggerProvider.get());
    // SplashViewModel's own members go last, through the static helpers above.
    injectKeyCloakRepository(instance, keyCloakRepositoryProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
  }
}
