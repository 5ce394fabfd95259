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

/**
 * Returns AppLoginViewModel. It uses sixteen providers: seven for the constructor, eight shared
 * fields set afterwards, and authTobleronRepository through LoginViewModel_MembersInjector.
 */
public final class LoginViewModel_Factory implements lw.d_2 {
  private final gy.a_2 applicationProvider;

  private final gy.a_2 authRepositoryProvider;

  private final gy.a_2 facebookManagerProvider;

  private final gy.a_2 googleSDKManagerProvider;

  private final gy.a_2 favouritesRepositoryProvider;

  private final gy.a_2 appUserManagerProvider;

  private final gy.a_2 firebaseEventsRepositoryProvider;

  private final gy.a_2 currencyRepositoryProvider;

  private final gy.a_2 areaRepositoryProvider;

  private final gy.a_2 propertyTypesUtilsProvider;

  private final gy.a_2 networkUtilsProvider;

  private final gy.a_2 preferenceHandlerProvider;

  private final gy.a_2 languageConfigurationUtilsProvider;

  private final gy.a_2 userManagerProvider;

  private final gy.a_2 userDataInfoDaoProvider;

  private final gy.a_2 authTobleronRepositoryProvider;

  /**
   * The sixteen same-typed parameters are bound by position only. facebookManagerProvider and
   * googleSDKManagerProvider, for example, can be swapped without a compile error, but get() then
   * fails on the cast.
   */
  public LoginViewModel_Factory(gy.a_2 applicationProvider,
      gy.a_2 authRepositoryProvider,
      gy.a_2 facebookManagerProvider,
      gy.a_2 googleSDKManagerProvider,
      gy.a_2 favouritesRepositoryProvider,
      gy.a_2 appUserManagerProvider,
      gy.a_2 firebaseEventsRepositoryProvider,
      gy.a_2 currencyRepositoryProvider,
      gy.a_2 areaRepositoryProvider,
      gy.a_2 propertyTypesUtilsProvider,
      gy.a_2 networkUtilsProvider,
      gy.a_2 preferenceHandlerProvider,
      gy.a_2 languageConfigurationUtilsProvider,
      gy.a_2 userManagerProvider,
      gy.a_2 userDataInfoDaoProvider,
      gy.a_2 authTobleronRepositoryProvider) {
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
   * Static forwarder to the constructor, keeping the exact sixteen-argument order.
   */
  public static LoginViewModel_Factory create(gy.a_2 applicationProvider,
      gy.a_2 authRepositoryProvider,
      gy.a_2 facebookManagerProvider,
      gy.a_2 googleSDKManagerProvider,
      gy.a_2 favouritesRepositoryProvider,
      gy.a_2 appUserManagerProvider,
      gy.a_2 firebaseEventsRepositoryProvider,
      gy.a_2 currencyRepositoryProvider,
      gy.a_2 areaRepositoryProvider,
      gy.a_2 propertyTypesUtilsProvider,
      gy.a_2 networkUtilsProvider,
      gy.a_2 preferenceHandlerProvider,
      gy.a_2 languageConfigurationUtilsProvider,
      gy.a_2 userManagerProvider,
      gy.a_2 userDataInfoDaoProvider,
      gy.a_2 authTobleronRepositoryProvider) {
    return new LoginViewModel_Factory(applicationProvider, authRepositoryProvider, facebookManagerProvider, googleSDKManagerProvider, favouritesRepositoryProvider, appUserManagerProvider, firebaseEventsRepositoryProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, authTobleronRepositoryProvider);
  }

  /**
   * Seven-argument constructor call with no field injection. An instance made only through this
   * method lacks the eight shared fields and authTobleronRepository.
   */
  public static AppLoginViewModel newInstance(Application application,
      AuthRepository authRepository, FacebookManager facebookManager,
      GoogleSDKManager googleSDKManager, FavouritesRepository favouritesRepository,
      UserSessionManager appUserManager, AnalyticsEventLogger firebaseEventsRepository) {
    return new AppLoginViewModel(application, authRepository, facebookManager, googleSDKManager, favouritesRepository, appUserManager, firebaseEventsRepository);
  }

  /**
   * A new AppLoginViewModel is built on every call. All sixteen providers are asked for a value
   * once, first the seven constructor ones in order, then the field ones.
   */
  @Override
  public AppLoginViewModel get() {
    // All seven constructor values are fetched and cast before construction. A wrong type from any
    // provider throws before an instance exists.
    AppLoginViewModel instance = newInstance((Application) applicationProvider.get(), (AuthRepository) authRepositoryProvider.get(), (FacebookManager) facebookManagerProvider.get(), (GoogleSDKManager) googleSDKManagerProvider.get(), (FavouritesRepository) favouritesRepositoryProvider.get(), (UserSessionManager) appUserManagerProvider.get(), (AnalyticsEventLogger) firebaseEventsRepositoryProvider.get());
    // Field injection happens only once the instance exists. The constructor cannot rely on these
    // eight values.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, (CurrencyRepository) currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, (AreaRepository) areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, (NetworkUtils) networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, (PreferenceHandler) preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, (UserDataInfoDao) userDataInfoDaoProvider.get());
    // The last step uses LoginViewModel_MembersInjector. authTobleronRepository is therefore unset
    // both during construction and during the eight shared injections before it.
    LoginViewModel_MembersInjector.injectAuthTobleronRepository(instance, (AuthTobleronRepositoryBase) authTobleronRepositoryProvider.get());
    return instance;
  }
}
