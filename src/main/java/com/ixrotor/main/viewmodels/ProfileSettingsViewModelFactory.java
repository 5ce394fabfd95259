/*
 * Builds a new ConsumerProfileSettingsViewModel on each get() call and fills its fields before
 * returning it. The Application and AuthRepository go to the constructor through newInstance, and
 * the other thirteen values are set afterwards by static helpers. Those helpers belong to
 * BaseViewModel_MembersInjector, ProfileSettingsViewModel_MembersInjector and
 * ProfileSettingsViewModelMembersInjector, in that order. The field assignments match
 * ProfileSettingsViewModelMembersInjector.injectMembers, but they are written out here rather than
 * delegated to an injector instance.
 */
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
 * Works as a Factory: every get() returns a fresh object, and nothing here caches one view model
 * between calls.
 */
public final class ProfileSettingsViewModelFactory implements dagger.internal.Factory<ConsumerProfileSettingsViewModel> {
  /**
   * Only this provider and authRepositoryProvider feed the constructor; the other thirteen feed
   * field assignments after construction.
   */
  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<AuthRepository> authRepositoryProvider;

  /**
   * These providers match, field for field, the thirteen held by
   * ProfileSettingsViewModelMembersInjector.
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
   * Stores all fifteen providers without checking them. A null provider surfaces only as a
   * NullPointerException when get() runs.
   */
  public ProfileSettingsViewModelFactory(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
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

  /**
   * Draws one value from each provider per call, so two get() calls yield two view models whose
   * dependencies are as shared or as distinct as the providers make them.
   */
  @Override
  public ConsumerProfileSettingsViewModel get() {
    // Construction happens first, so the constructor sees only the Application and AuthRepository.
    // Every field set below is still unset while the constructor runs.
    ConsumerProfileSettingsViewModel instance = newInstance(applicationProvider.get(), authRepositoryProvider.get());
    // Base-class fields come before the subclass fields, in the same order as the members injector
    // uses.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // These two fields belong to the ProfileSettingsViewModel handled by
    // ProfileSettingsViewModel_MembersInjector, so that class's static helpers set them here.
    ProfileSettingsViewModel_MembersInjector.injectKeyCloakRepository(instance, keyCloakRepositoryProvider.get());
    ProfileSettingsViewModel_MembersInjector.injectAuthTobleronRepository(instance, authTobleronRepositoryProvider.get());
    // The last three fields are set through ProfileSettingsViewModelMembersInjector's public
    // static helpers. Renaming or removing those helpers breaks this method as well as that
    // injector.
    ProfileSettingsViewModelMembersInjector.injectAppUserManager(instance, appUserManagerProvider.get());
    ProfileSettingsViewModelMembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    ProfileSettingsViewModelMembersInjector.injectFirebaseEventsRepository(instance, firebaseEventsRepositoryProvider.get());
    // If any get() above throws, no instance is returned and the partly filled object is dropped.
    return instance;
  }

  /**
   * Passes the fifteen providers on by position; each has a different type argument, so a
   * misordered call does not compile.
   */
  public static ProfileSettingsViewModelFactory create(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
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
    return new ProfileSettingsViewModelFactory(applicationProvider, authRepositoryProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, keyCloakRepositoryProvider, authTobleronRepositoryProvider, appUserManagerProvider, userRepositoryProvider, firebaseEventsRepositoryProvider);
  }

  /**
   * Runs only the constructor and sets no fields. Callers that use it directly must inject the
   * other thirteen members themselves.
   */
  public static ConsumerProfileSettingsViewModel newInstance(Application application,
      AuthRepository authRepository) {
    return new ConsumerProfileSettingsViewModel(application, authRepository);
  }
}
