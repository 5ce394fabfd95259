package com.ixrotor.main.viewmodels;

import android.app.Application;

import com.ixrotor.main.analytics.TrackingController;
import com.ixrotor.main.base.BaseViewModelMembersInjector;
import com.ixrotor.main.browselisting.repository.ConsumerFavouritesRepository;
import com.ixrotor.main.managers.InAppUpdateManager;
import com.ixrotor.main.managers.UserSessionManager;
import com.ixrotor.main.repositories.GptChatRepository;
import com.ixrotor.main.repositries.AnalyticsEventLogger;
import com.ixrotor.main.repositries.ContactUsRepository;
import com.ixrotor.main.repositries.UserFeedbackRepository;
import com.ixrotor.main.repositries.UserRepository;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.networking.keycloak.KeyCloakHelper;

/**
 * Builds a VerificationViewModel. Eight providers feed its constructor, and eleven more fill
 * fields declared on the base classes. Every provider shares one type, so their positions alone
 * tie each one to its role.
 */
public final class UserViewModelFactory implements lw.d_2 {
  private final gy.a_2 applicationProvider;

  private final gy.a_2 appUserManagerProvider;

  private final gy.a_2 trackingControllerProvider;

  private final gy.a_2 userRepositoryProvider;

  private final gy.a_2 generalRepositoryProvider;

  private final gy.a_2 generalRepositoryRevision1Provider;

  private final gy.a_2 firebaseEventsRepositoryProvider;

  private final gy.a_2 favouritesRepositoryProvider;

  private final gy.a_2 currencyRepositoryProvider;

  private final gy.a_2 areaRepositoryProvider;

  private final gy.a_2 propertyTypesUtilsProvider;

  private final gy.a_2 networkUtilsProvider;

  private final gy.a_2 preferenceHandlerProvider;

  private final gy.a_2 languageConfigurationUtilsProvider;

  private final gy.a_2 userManagerProvider;

  private final gy.a_2 userDataInfoDaoProvider;

  private final gy.a_2 gptRepositoryProvider;

  private final gy.a_2 inAppUpdateManagerProvider;

  private final gy.a_2 keyCloakHelperProvider;

  public UserViewModelFactory(gy.a_2 applicationProvider, gy.a_2 appUserManagerProvider,
      gy.a_2 trackingControllerProvider, gy.a_2 userRepositoryProvider,
      gy.a_2 generalRepositoryProvider, gy.a_2 generalRepositoryRevision1Provider,
      gy.a_2 firebaseEventsRepositoryProvider, gy.a_2 favouritesRepositoryProvider,
      gy.a_2 currencyRepositoryProvider, gy.a_2 areaRepositoryProvider,
      gy.a_2 propertyTypesUtilsProvider, gy.a_2 networkUtilsProvider,
      gy.a_2 preferenceHandlerProvider, gy.a_2 languageConfigurationUtilsProvider,
      gy.a_2 userManagerProvider, gy.a_2 userDataInfoDaoProvider,
      gy.a_2 gptRepositoryProvider, gy.a_2 inAppUpdateManagerProvider,
      gy.a_2 keyCloakHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.appUserManagerProvider = appUserManagerProvider;
    this.trackingControllerProvider = trackingControllerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
    this.generalRepositoryRevision1Provider = generalRepositoryRevision1Provider;
    this.firebaseEventsRepositoryProvider = firebaseEventsRepositoryProvider;
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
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
  }

  /**
   * Returns the same object as the constructor. Both argument lists must stay in the same order.
   */
  public static UserViewModelFactory create(gy.a_2 applicationProvider,
      gy.a_2 appUserManagerProvider, gy.a_2 trackingControllerProvider,
      gy.a_2 userRepositoryProvider, gy.a_2 generalRepositoryProvider,
      gy.a_2 generalRepositoryRevision1Provider, gy.a_2 firebaseEventsRepositoryProvider,
      gy.a_2 favouritesRepositoryProvider, gy.a_2 currencyRepositoryProvider,
      gy.a_2 areaRepositoryProvider, gy.a_2 propertyTypesUtilsProvider,
      gy.a_2 networkUtilsProvider, gy.a_2 preferenceHandlerProvider,
      gy.a_2 languageConfigurationUtilsProvider, gy.a_2 userManagerProvider,
      gy.a_2 userDataInfoDaoProvider, gy.a_2 gptRepositoryProvider,
      gy.a_2 inAppUpdateManagerProvider, gy.a_2 keyCloakHelperProvider) {
    return new UserViewModelFactory(applicationProvider, appUserManagerProvider, trackingControllerProvider, userRepositoryProvider, generalRepositoryProvider, generalRepositoryRevision1Provider, firebaseEventsRepositoryProvider, favouritesRepositoryProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, gptRepositoryProvider, inAppUpdateManagerProvider, keyCloakHelperProvider);
  }

  /**
   * Sets only the eight constructor arguments. The base-class and app-level fields stay unset
   * until get() injects them.
   */
  public static VerificationViewModel newInstance(Application application,
      UserSessionManager userSessionManager, TrackingController trackingController,
      UserRepository userRepository, UserFeedbackRepository userFeedbackRepository,
      ContactUsRepository contactUsRepository, AnalyticsEventLogger firebaseEventsRepository,
      ConsumerFavouritesRepository favouritesRepository) {
    return new VerificationViewModel(application, userSessionManager, trackingController, userRepository, userFeedbackRepository, contactUsRepository, firebaseEventsRepository, favouritesRepository);
  }

  @Override
  public VerificationViewModel get() {
    // The casts decide the types, not the field names. appUserManagerProvider must yield a
    // UserSessionManager, generalRepositoryProvider a UserFeedbackRepository, and
    // generalRepositoryRevision1Provider a ContactUsRepository. A mismatch throws
    // ClassCastException here.
    VerificationViewModel instance = newInstance((Application) applicationProvider.get(), (UserSessionManager) appUserManagerProvider.get(), (TrackingController) trackingControllerProvider.get(), (UserRepository) userRepositoryProvider.get(), (UserFeedbackRepository) generalRepositoryProvider.get(), (ContactUsRepository) generalRepositoryRevision1Provider.get(), (AnalyticsEventLogger) firebaseEventsRepositoryProvider.get(), (ConsumerFavouritesRepository) favouritesRepositoryProvider.get());
    // Injection happens after construction, so the constructor cannot use these fields. The shared
    // base fields are set before the three app-level ones below.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, (CurrencyRepository) currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, (AreaRepository) areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, (NetworkUtils) networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, (PreferenceHandler) preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, (UserDataInfoDao) userDataInfoDaoProvider.get());
    // These three are set through BaseViewModelMembersInjector rather than
    // BaseViewModel_MembersInjector, unlike the eight lines above.
    BaseViewModelMembersInjector.injectGptRepository(instance, (GptChatRepository) gptRepositoryProvider.get());
    BaseViewModelMembersInjector.injectInAppUpdateManager(instance, (InAppUpdateManager) inAppUpdateManagerProvider.get());
    BaseViewModelMembersInjector.injectKeyCloakHelper(instance, (KeyCloakHelper) keyCloakHelperProvider.get());
    // A new instance comes back on every call, and each provider's get() is called once for it.
    return instance;
  }
}
