/*
 * Builds AppRegisterViewModel objects for Dagger's Factory interface from fourteen stored
 * providers. get() resolves five of them to call the constructor through newInstance. It then sets
 * eight through BaseViewModel_MembersInjector and a final one through
 * RegisterViewModel_MembersInjector. The constructor and create only store the providers, and each
 * get() asks every provider once and returns a new view model.
 */
package com.ixrotor.main.viewmodels;

import android.app.Application;

import com.ixrotor.main.managers.UserSessionManager;
import com.ixrotor.main.repositries.AnalyticsEventLogger;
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
import com.talrinia.login.viewmodels.RegisterViewModel_MembersInjector;

public final class RegisterViewModel_Factory implements dagger.internal.Factory {
  /**
   * Yields the Application passed first to the constructor. Each raw Provider field gets its
   * required type only from its cast in get().
   */
  private final javax.inject.Provider applicationProvider;

  /**
   * Yields the AuthRepository constructor argument. This is a different dependency from the
   * AuthTobleronRepositoryBase injected at the end of get().
   */
  private final javax.inject.Provider authRepositoryProvider;

  /**
   * Must yield an AnalyticsEventLogger as the third argument, ahead of the UserSessionManager. The
   * login factory uses the opposite order, so its wiring cannot be copied without reordering.
   */
  private final javax.inject.Provider firebaseEventsRepositoryProvider;

  /**
   * Must yield the UserSessionManager, which is the fourth constructor argument.
   */
  private final javax.inject.Provider appUserManagerProvider;

  /**
   * Must yield the KeyCloakRepository, which is the fifth and last constructor argument.
   */
  private final javax.inject.Provider keyCloakRepositoryProvider;

  private final javax.inject.Provider currencyRepositoryProvider;

  private final javax.inject.Provider areaRepositoryProvider;

  private final javax.inject.Provider propertyTypesUtilsProvider;

  private final javax.inject.Provider networkUtilsProvider;

  private final javax.inject.Provider preferenceHandlerProvider;

  private final javax.inject.Provider languageConfigurationUtilsProvider;

  private final javax.inject.Provider userManagerProvider;

  private final javax.inject.Provider userDataInfoDaoProvider;

  /**
   * Must yield an AuthTobleronRepositoryBase, which is set last through
   * RegisterViewModel_MembersInjector.
   */
  private final javax.inject.Provider authTobleronRepositoryProvider;

  /**
   * Takes fourteen positional arguments of one raw type. Two swapped providers still compile, and
   * they fail only at get() as a cast error or a wrong dependency.
   */
  public RegisterViewModel_Factory(javax.inject.Provider applicationProvider,
      javax.inject.Provider authRepositoryProvider,
      javax.inject.Provider firebaseEventsRepositoryProvider,
      javax.inject.Provider appUserManagerProvider,
      javax.inject.Provider keyCloakRepositoryProvider,
      javax.inject.Provider currencyRepositoryProvider,
      javax.inject.Provider areaRepositoryProvider,
      javax.inject.Provider propertyTypesUtilsProvider,
      javax.inject.Provider networkUtilsProvider,
      javax.inject.Provider preferenceHandlerProvider,
      javax.inject.Provider languageConfigurationUtilsProvider,
      javax.inject.Provider userManagerProvider,
      javax.inject.Provider userDataInfoDaoProvider,
      javax.inject.Provider authTobleronRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.firebaseEventsRepositoryProvider = firebaseEventsRepositoryProvider;
    this.appUserManagerProvider = appUserManagerProvider;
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
   * Takes the same argument order as the constructor. It stores the providers without calling
   * them, so provider failures surface only on get().
   */
  public static RegisterViewModel_Factory create(
      javax.inject.Provider applicationProvider,
      javax.inject.Provider authRepositoryProvider,
      javax.inject.Provider firebaseEventsRepositoryProvider,
      javax.inject.Provider appUserManagerProvider,
      javax.inject.Provider keyCloakRepositoryProvider,
      javax.inject.Provider currencyRepositoryProvider,
      javax.inject.Provider areaRepositoryProvider,
      javax.inject.Provider propertyTypesUtilsProvider,
      javax.inject.Provider networkUtilsProvider,
      javax.inject.Provider preferenceHandlerProvider,
      javax.inject.Provider languageConfigurationUtilsProvider,
      javax.inject.Provider userManagerProvider,
      javax.inject.Provider userDataInfoDaoProvider,
      javax.inject.Provider authTobleronRepositoryProvider) {
    return new RegisterViewModel_Factory(applicationProvider, authRepositoryProvider, firebaseEventsRepositoryProvider, appUserManagerProvider, keyCloakRepositoryProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, authTobleronRepositoryProvider);
  }

  /**
   * Constructs from ready values without touching any provider, so an object built this way has
   * neither its base members nor its AuthTobleron repository set.
   */
  public static AppRegisterViewModel newInstance(Application application,
      AuthRepository authRepository, AnalyticsEventLogger firebaseEventsRepository,
      UserSessionManager appUserManager, KeyCloakRepository keyCloakRepository) {
    return new AppRegisterViewModel(application, authRepository, firebaseEventsRepository, appUserManager, keyCloakRepository);
  }

  /**
   * The five constructor providers are resolved left to right before construction. The base
   * members and then the register-specific member are set afterwards, so AppRegisterViewModel's
   * constructor sees none of them.
   */
  @Override
  public AppRegisterViewModel get() {
    AppRegisterViewModel instance = newInstance((Application) applicationProvider.get(), (AuthRepository) authRepositoryProvider.get(), (AnalyticsEventLogger) firebaseEventsRepositoryProvider.get(), (UserSessionManager) appUserManagerProvider.get(), (KeyCloakRepository) keyCloakRepositoryProvider.get());
    // Each injection calls its provider at that moment. A provider that throws stops get(), and
    // the partly filled instance is dropped. A null result passes the cast unchecked.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, (CurrencyRepository) currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, (AreaRepository) areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, (NetworkUtils) networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, (PreferenceHandler) preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, (UserDataInfoDao) userDataInfoDaoProvider.get());
    // Runs after the eight base injections on the same instance, so AppRegisterViewModel must be
    // accepted by both injector classes.
    RegisterViewModel_MembersInjector.injectAuthTobleronRepository(instance, (AuthTobleronRepositoryBase) authTobleronRepositoryProvider.get());
    // The return comes only after all nine injections. newInstance always calls new, so repeated
    // get() calls give distinct view models.
    return instance;
  }
}
