/*
 * Builds AppLoginViewModel objects for Dagger's Factory interface from sixteen stored providers,
 * in three stages. First, seven providers are resolved to call the constructor through
 * newInstance. Next, eight more are set through BaseViewModel_MembersInjector. Last, one is set
 * through LoginViewModel_MembersInjector. The instance is fully wired only when get() returns. The
 * constructor and create just store the providers, and each get() asks every provider once and
 * yields a new view model.
 */
package com.ixrotor.main.viewmodels;

import android.app.Application;

import com.ixrotor.main.managers.UserSessionManager;
import com.ixrotor.main.repositries.AnalyticsEventLogger;
import com.talrinia.browselisting.repository.FavouritesRepository;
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
import com.talrinia.login.managers.GoogleSDKManager;
import com.talrinia.login.repositories.AuthRepository;
import com.talrinia.login.repositories.AuthTobleronRepositoryBase;
import com.talrinia.login.viewmodels.LoginViewModel_MembersInjector;

public final class LoginViewModel_Factory implements dagger.internal.Factory {
  /**
   * Yields the Application, which is the first constructor argument. The fields are raw Providers,
   * so the required types exist only in the casts inside get().
   */
  private final javax.inject.Provider applicationProvider;

  /**
   * Yields the AuthRepository for the constructor. This is separate from the
   * AuthTobleronRepositoryBase that authTobleronRepositoryProvider supplies later by field
   * injection.
   */
  private final javax.inject.Provider authRepositoryProvider;

  /**
   * Must yield the FacebookManager, which is the third constructor argument.
   */
  private final javax.inject.Provider facebookManagerProvider;

  /**
   * Must yield the GoogleSDKManager, which is the fourth constructor argument.
   */
  private final javax.inject.Provider googleSDKManagerProvider;

  /**
   * Must yield the FavouritesRepository, which is the fifth constructor argument.
   */
  private final javax.inject.Provider favouritesRepositoryProvider;

  /**
   * Yields the UserSessionManager as the sixth argument, ahead of the analytics logger. The
   * register factory uses the reverse order for these two.
   */
  private final javax.inject.Provider appUserManagerProvider;

  /**
   * Must yield an AnalyticsEventLogger, which is the seventh and last constructor argument.
   */
  private final javax.inject.Provider firebaseEventsRepositoryProvider;

  private final javax.inject.Provider currencyRepositoryProvider;

  private final javax.inject.Provider areaRepositoryProvider;

  private final javax.inject.Provider propertyTypesUtilsProvider;

  private final javax.inject.Provider networkUtilsProvider;

  private final javax.inject.Provider preferenceHandlerProvider;

  private final javax.inject.Provider languageConfigurationUtilsProvider;

  private final javax.inject.Provider userManagerProvider;

  private final javax.inject.Provider userDataInfoDaoProvider;

  /**
   * Comes last in both the constructor and create, after the eight base providers, which matches
   * its injection as the final step of get().
   */
  private final javax.inject.Provider authTobleronRepositoryProvider;

  /**
   * Takes sixteen positional raw Providers. Swapping two of them still compiles, and the mistake
   * only appears in get() as a cast error or a wrong dependency.
   */
  public LoginViewModel_Factory(javax.inject.Provider applicationProvider,
      javax.inject.Provider authRepositoryProvider,
      javax.inject.Provider facebookManagerProvider,
      javax.inject.Provider googleSDKManagerProvider,
      javax.inject.Provider favouritesRepositoryProvider,
      javax.inject.Provider appUserManagerProvider,
      javax.inject.Provider firebaseEventsRepositoryProvider,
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
    this.facebookManagerProvider = facebookManagerProvider;
    this.googleSDKManagerProvider = googleSDKManagerProvider;
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
    this.appUserManagerProvider = appUserManagerProvider;
    this.firebaseEventsRepositoryProvider = firebaseEventsRepositoryProvider;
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
   * Takes the same argument order as the constructor and only stores the providers, so no
   * dependency is resolved until get().
   */
  public static LoginViewModel_Factory create(javax.inject.Provider applicationProvider,
      javax.inject.Provider authRepositoryProvider,
      javax.inject.Provider facebookManagerProvider,
      javax.inject.Provider googleSDKManagerProvider,
      javax.inject.Provider favouritesRepositoryProvider,
      javax.inject.Provider appUserManagerProvider,
      javax.inject.Provider firebaseEventsRepositoryProvider,
      javax.inject.Provider currencyRepositoryProvider,
      javax.inject.Provider areaRepositoryProvider,
      javax.inject.Provider propertyTypesUtilsProvider,
      javax.inject.Provider networkUtilsProvider,
      javax.inject.Provider preferenceHandlerProvider,
      javax.inject.Provider languageConfigurationUtilsProvider,
      javax.inject.Provider userManagerProvider,
      javax.inject.Provider userDataInfoDaoProvider,
      javax.inject.Provider authTobleronRepositoryProvider) {
    return new LoginViewModel_Factory(applicationProvider, authRepositoryProvider, facebookManagerProvider, googleSDKManagerProvider, favouritesRepositoryProvider, appUserManagerProvider, firebaseEventsRepositoryProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, authTobleronRepositoryProvider);
  }

  /**
   * Constructs only: neither the base members nor the AuthTobleronRepositoryBase are set by this
   * path.
   */
  public static AppLoginViewModel newInstance(Application application,
      AuthRepository authRepository, FacebookManager facebookManager,
      GoogleSDKManager googleSDKManager, FavouritesRepository favouritesRepository,
      UserSessionManager appUserManager, AnalyticsEventLogger firebaseEventsRepository) {
    return new AppLoginViewModel(application, authRepository, facebookManager, googleSDKManager, favouritesRepository, appUserManager, firebaseEventsRepository);
  }

  /**
   * The seven constructor providers are evaluated left to right, then the eight base members are
   * injected, then the login-specific member. The constructor therefore sees none of the injected
   * fields.
   */
  @Override
  public AppLoginViewModel get() {
    AppLoginViewModel instance = newInstance((Application) applicationProvider.get(), (AuthRepository) authRepositoryProvider.get(), (FacebookManager) facebookManagerProvider.get(), (GoogleSDKManager) googleSDKManagerProvider.get(), (FavouritesRepository) favouritesRepositoryProvider.get(), (UserSessionManager) appUserManagerProvider.get(), (AnalyticsEventLogger) firebaseEventsRepositoryProvider.get());
    // Each injection resolves its provider at the moment it is called. A provider that throws
    // aborts get(), and the partly wired instance is lost.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, (CurrencyRepository) currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, (AreaRepository) areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, (NetworkUtils) networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, (PreferenceHandler) preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, (UserDataInfoDao) userDataInfoDaoProvider.get());
    // The same instance is passed to both injector classes, so AppLoginViewModel must be accepted
    // by LoginViewModel_MembersInjector as well as by BaseViewModel_MembersInjector. This step
    // runs only after all base members are set.
    LoginViewModel_MembersInjector.injectAuthTobleronRepository(instance, (AuthTobleronRepositoryBase) authTobleronRepositoryProvider.get());
    // Returned after all nine injections. Because newInstance always uses new, every call produces
    // a separate view model.
    return instance;
  }
}
