package com.ixrotor.main.viewmodels;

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
import com.talrinia.login.viewmodels.ProfileSettingsViewModel_MembersInjector;
import com.ixrotor.main.managers.UserSessionManager;
import com.ixrotor.main.repositries.AnalyticsEventLogger;
import com.ixrotor.main.repositries.UserRepository;

/**
 * Builds a ConsumerProfileSettingsViewModel in one step: the two constructor dependencies go in
 * first, then the remaining thirteen are set as fields. The field set and order match
 * ProfileSettingsViewModelMembersInjector.injectMembers, so a dependency added to one class must
 * be added to the other or the two build paths will produce differently filled instances.
 */
public final class ProfileSettingsViewModelFactory implements lw.d_2<ConsumerProfileSettingsViewModel> {
  private final gy.a_2<Application> applicationProvider;

  private final gy.a_2<AuthRepository> authRepositoryProvider;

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

  public ProfileSettingsViewModelFactory(gy.a_2<Application> applicationProvider,
      gy.a_2<AuthRepository> authRepositoryProvider,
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
    this.appUserManagerProvider = appUserManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.firebaseEventsRepositoryProvider = firebaseEventsRepositoryProvider;
  }

  @Override
  public ConsumerProfileSettingsViewModel get() {
    // Only application and authRepository reach the constructor, so no other field is set while
    // the constructor body runs; code there that reads an injected field will see null.
    ConsumerProfileSettingsViewModel instance = newInstance(applicationProvider.get(), authRepositoryProvider.get());
    // The eight base-class fields are set before the profile-settings fields. Each provider's
    // get() is called once per get() here, so whether two view models share an instance depends on
    // the provider's scope, not on this class.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // These two setters come from the login module's injector and write fields declared above
    // ConsumerProfileSettingsViewModel, which is why the subclass injector below is not used for
    // them.
    ProfileSettingsViewModel_MembersInjector.injectKeyCloakRepository(instance, keyCloakRepositoryProvider.get());
    ProfileSettingsViewModel_MembersInjector.injectAuthTobleronRepository(instance, authTobleronRepositoryProvider.get());
    // The last three fields belong to ConsumerProfileSettingsViewModel itself and are set through
    // the static setters of ProfileSettingsViewModelMembersInjector, so both classes write these
    // fields the same way.
    ProfileSettingsViewModelMembersInjector.injectAppUserManager(instance, appUserManagerProvider.get());
    ProfileSettingsViewModelMembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    ProfileSettingsViewModelMembersInjector.injectFirebaseEventsRepository(instance, firebaseEventsRepositoryProvider.get());
    return instance;
  }

  /**
   * Static entry point that only forwards to the constructor; the argument order must match the
   * constructor exactly, and since most of the parameters have distinct generic types, a swap
   * mostly fails to compile instead of mis-wiring.
   */
  public static ProfileSettingsViewModelFactory create(gy.a_2<Application> applicationProvider,
      gy.a_2<AuthRepository> authRepositoryProvider,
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
    return new ProfileSettingsViewModelFactory(applicationProvider, authRepositoryProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, keyCloakRepositoryProvider, authTobleronRepositoryProvider, appUserManagerProvider, userRepositoryProvider, firebaseEventsRepositoryProvider);
  }

  /**
   * Direct constructor call with no field injection; an instance made here has every injected
   * field null until injectMembers runs on it.
   */
  public static ConsumerProfileSettingsViewModel newInstance(Application application,
      AuthRepository authRepository) {
    return new ConsumerProfileSettingsViewModel(application, authRepository);
  }
}
