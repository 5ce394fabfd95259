/*
 * Fills the dependency fields of an existing ConsumerProfileSettingsViewModel from thirteen
 * providers set at construction. Each injectMembers call assigns the common base fields first,
 * then the KeyCloakRepository and AuthTobleronRepositoryBase through
 * ProfileSettingsViewModel_MembersInjector. The UserSessionManager, UserRepository and
 * AnalyticsEventLogger come last, through this class's static helpers.
 * ProfileSettingsViewModelFactory calls those same static helpers after building the view model,
 * so the helpers serve both paths.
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
import com.talrinia.login.repositories.AuthTobleronRepositoryBase;
import com.talrinia.login.repositories.KeyCloakRepository;
import com.talrinia.login.viewmodels.ProfileSettingsViewModel_MembersInjector;
import com.ixrotor.main.managers.UserSessionManager;
import com.ixrotor.main.repositries.AnalyticsEventLogger;
import com.ixrotor.main.repositries.UserRepository;

/**
 * Leaves the Application and AuthRepository out because they are constructor arguments; only field
 * members are handled here.
 */
public final class ProfileSettingsViewModelMembersInjector implements dagger.MembersInjector<ConsumerProfileSettingsViewModel> {
  /**
   * The providers are read on each injectMembers call, so repeated injection into the same
   * instance can replace earlier values.
   */
  private final javax.inject.Provider<CurrencyRepository> currencyRepositoryProvider;

  private final javax.inject.Provider<AreaRepository> areaRepositoryProvider;

  private final javax.inject.Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final javax.inject.Provider<NetworkUtils> networkUtilsProvider;

  private final javax.inject.Provider<PreferenceHandler> preferenceHandlerProvider;

  private final javax.inject.Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final javax.inject.Provider<UserManager> userManagerProvider;

  private final javax.inject.Provider<UserDataInfoDao> userDataInfoDaoProvider;

  private final javax.inject.Provider<KeyCloakRepository> keyCloakRepositoryProvider;

  private final javax.inject.Provider<AuthTobleronRepositoryBase> authTobleronRepositoryProvider;

  private final javax.inject.Provider<UserSessionManager> appUserManagerProvider;

  private final javax.inject.Provider<UserRepository> userRepositoryProvider;

  private final javax.inject.Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider;

  /**
   * Keeps the providers as given. A null provider is not detected until injectMembers calls get()
   * on it.
   */
  public ProfileSettingsViewModelMembersInjector(
      javax.inject.Provider<CurrencyRepository> currencyRepositoryProvider,
      javax.inject.Provider<AreaRepository> areaRepositoryProvider,
      javax.inject.Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      javax.inject.Provider<NetworkUtils> networkUtilsProvider,
      javax.inject.Provider<PreferenceHandler> preferenceHandlerProvider,
      javax.inject.Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      javax.inject.Provider<UserManager> userManagerProvider,
      javax.inject.Provider<UserDataInfoDao> userDataInfoDaoProvider,
      javax.inject.Provider<KeyCloakRepository> keyCloakRepositoryProvider,
      javax.inject.Provider<AuthTobleronRepositoryBase> authTobleronRepositoryProvider,
      javax.inject.Provider<UserSessionManager> appUserManagerProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider) {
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
    this.appUserManagerProvider = appUserManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.firebaseEventsRepositoryProvider = firebaseEventsRepositoryProvider;
  }

  /**
   * Wraps the constructor; its parameter order must match the constructor's, which the distinct
   * Provider types enforce at compile time.
   */
  public static dagger.MembersInjector<ConsumerProfileSettingsViewModel> create(
      javax.inject.Provider<CurrencyRepository> currencyRepositoryProvider,
      javax.inject.Provider<AreaRepository> areaRepositoryProvider,
      javax.inject.Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      javax.inject.Provider<NetworkUtils> networkUtilsProvider,
      javax.inject.Provider<PreferenceHandler> preferenceHandlerProvider,
      javax.inject.Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      javax.inject.Provider<UserManager> userManagerProvider,
      javax.inject.Provider<UserDataInfoDao> userDataInfoDaoProvider,
      javax.inject.Provider<KeyCloakRepository> keyCloakRepositoryProvider,
      javax.inject.Provider<AuthTobleronRepositoryBase> authTobleronRepositoryProvider,
      javax.inject.Provider<UserSessionManager> appUserManagerProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider) {
    return new ProfileSettingsViewModelMembersInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, keyCloakRepositoryProvider, authTobleronRepositoryProvider, appUserManagerProvider, userRepositoryProvider, firebaseEventsRepositoryProvider);
  }

  /**
   * Also called from ProfileSettingsViewModelFactory.get(), so its signature ties the two classes
   * together. Assigns the appUserManager field directly, which must therefore be visible from this
   * package.
   */
  public static void injectAppUserManager(ConsumerProfileSettingsViewModel instance,
      UserSessionManager appUserManager) {
    instance.appUserManager = appUserManager;
  }

  /**
   * The AnalyticsEventLogger goes into a field named firebaseEventsRepository. The factory calls
   * this helper as well.
   */
  public static void injectFirebaseEventsRepository(ConsumerProfileSettingsViewModel instance,
      AnalyticsEventLogger firebaseEventsRepository) {
    instance.firebaseEventsRepository = firebaseEventsRepository;
  }

  /**
   * Direct assignment of the userRepository field, with no null check; the factory uses this
   * helper too.
   */
  public static void injectUserRepository(ConsumerProfileSettingsViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  /**
   * Assigns in the same sequence as ProfileSettingsViewModelFactory.get(). If a provider throws
   * partway, earlier fields stay updated and later ones keep their previous values.
   */
  @Override
  public void injectMembers(ConsumerProfileSettingsViewModel instance) {
    // Base-class fields first, so the subclass fields set below are assigned after the base ones
    // in every call.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // Helpers from ProfileSettingsViewModel_MembersInjector set these two fields of
    // ConsumerProfileSettingsViewModel, not this class's own helpers.
    ProfileSettingsViewModel_MembersInjector.injectKeyCloakRepository(instance, keyCloakRepositoryProvider.get());
    ProfileSettingsViewModel_MembersInjector.injectAuthTobleronRepository(instance, authTobleronRepositoryProvider.get());
    // This class's own static helpers handle the final three fields, the same ones the factory
    // sets through them.
    injectAppUserManager(instance, appUserManagerProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectFirebaseEventsRepository(instance, firebaseEventsRepositoryProvider.get());
  }
}
