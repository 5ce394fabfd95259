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
 * Field injector for an already constructed ConsumerProfileSettingsViewModel. It does not set
 * application or authRepository, which only the constructor receives;
 * ProfileSettingsViewModelFactory.get() sets the same thirteen fields in the same order.
 */
public final class ProfileSettingsViewModelMembersInjector implements kw.a_2<ConsumerProfileSettingsViewModel> {
  private final gy.a_2<CurrencyRepository> currencyRepositoryProvider;

  private final gy.a_2<AreaRepository> areaRepositoryProvider;

  private final gy.a_2<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final gy.a_2<NetworkUtils> networkUtilsProvider;

  private final gy.a_2<PreferenceHandler> preferenceHandlerProvider;

  private final gy.a_2<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final gy.a_2<UserManager> userManagerProvider;

  private final gy.a_2<UserDataInfoDao> userDataInfoDaoProvider;

  private final gy.a_2<KeyCloakRepository> keyCloakRepositoryProvider;

  private final gy.a_2<AuthTobleronRepositoryBase> authTobleronRepositoryProvider;

  private final gy.a_2<UserSessionManager> appUserManagerProvider;

  private final gy.a_2<UserRepository> userRepositoryProvider;

  private final gy.a_2<AnalyticsEventLogger> firebaseEventsRepositoryProvider;

  public ProfileSettingsViewModelMembersInjector(
      gy.a_2<CurrencyRepository> currencyRepositoryProvider,
      gy.a_2<AreaRepository> areaRepositoryProvider,
      gy.a_2<PropertyTypesRepository> propertyTypesUtilsProvider,
      gy.a_2<NetworkUtils> networkUtilsProvider,
      gy.a_2<PreferenceHandler> preferenceHandlerProvider,
      gy.a_2<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      gy.a_2<UserManager> userManagerProvider,
      gy.a_2<UserDataInfoDao> userDataInfoDaoProvider,
      gy.a_2<KeyCloakRepository> keyCloakRepositoryProvider,
      gy.a_2<AuthTobleronRepositoryBase> authTobleronRepositoryProvider,
      gy.a_2<UserSessionManager> appUserManagerProvider,
      gy.a_2<UserRepository> userRepositoryProvider,
      gy.a_2<AnalyticsEventLogger> firebaseEventsRepositoryProvider) {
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
   * Factory that only forwards to the constructor; the thirteen providers must keep the
   * constructor's order.
   */
  public static kw.a_2<ConsumerProfileSettingsViewModel> create(
      gy.a_2<CurrencyRepository> currencyRepositoryProvider,
      gy.a_2<AreaRepository> areaRepositoryProvider,
      gy.a_2<PropertyTypesRepository> propertyTypesUtilsProvider,
      gy.a_2<NetworkUtils> networkUtilsProvider,
      gy.a_2<PreferenceHandler> preferenceHandlerProvider,
      gy.a_2<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      gy.a_2<UserManager> userManagerProvider,
      gy.a_2<UserDataInfoDao> userDataInfoDaoProvider,
      gy.a_2<KeyCloakRepository> keyCloakRepositoryProvider,
      gy.a_2<AuthTobleronRepositoryBase> authTobleronRepositoryProvider,
      gy.a_2<UserSessionManager> appUserManagerProvider,
      gy.a_2<UserRepository> userRepositoryProvider,
      gy.a_2<AnalyticsEventLogger> firebaseEventsRepositoryProvider) {
    return new ProfileSettingsViewModelMembersInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, keyCloakRepositoryProvider, authTobleronRepositoryProvider, appUserManagerProvider, userRepositoryProvider, firebaseEventsRepositoryProvider);
  }

  /**
   * Static so ProfileSettingsViewModelFactory can write this field without an injector instance;
   * plain assignment, with no null check.
   */
  public static void injectAppUserManager(ConsumerProfileSettingsViewModel instance,
      UserSessionManager appUserManager) {
    instance.appUserManager = appUserManager;
  }

  /**
   * Plain field write; the field is typed AnalyticsEventLogger even though its name suggests a
   * repository.
   */
  public static void injectFirebaseEventsRepository(ConsumerProfileSettingsViewModel instance,
      AnalyticsEventLogger firebaseEventsRepository) {
    instance.firebaseEventsRepository = firebaseEventsRepository;
  }

  /**
   * Plain field write with no null check, shared with ProfileSettingsViewModelFactory.get().
   */
  public static void injectUserRepository(ConsumerProfileSettingsViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  /**
   * Calling this again on the same instance overwrites every field with whatever the providers
   * return now, so a non-singleton provider replaces earlier objects instead of reusing them.
   */
  @Override
  public void injectMembers(ConsumerProfileSettingsViewModel instance) {
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // Fields declared on the login module's view model are set through that module's injector,
    // after the common base fields and before the three subclass fields below.
    ProfileSettingsViewModel_MembersInjector.injectKeyCloakRepository(instance, keyCloakRepositoryProvider.get());
    ProfileSettingsViewModel_MembersInjector.injectAuthTobleronRepository(instance, authTobleronRepositoryProvider.get());
    injectAppUserManager(instance, appUserManagerProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectFirebaseEventsRepository(instance, firebaseEventsRepositoryProvider.get());
  }
}
