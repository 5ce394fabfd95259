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

import gy.a_2;
import lw.d_2;

/**
 * Builds a NotificationSettingsViewModel. A new instance is made and every provider is asked again
 * on each get() call.
 */
public final class AppViewModelFactory implements d_2 {
  private final a_2 applicationProvider;

  private final a_2 appUserManagerProvider;

  private final a_2 trackingControllerProvider;

  private final a_2 userRepositoryProvider;

  private final a_2 generalRepositoryProvider;

  private final a_2 generalRepositoryRevision1Provider;

  private final a_2 firebaseEventsRepositoryProvider;

  private final a_2 favouritesRepositoryProvider;

  private final a_2 currencyRepositoryProvider;

  private final a_2 areaRepositoryProvider;

  private final a_2 propertyTypesUtilsProvider;

  private final a_2 networkUtilsProvider;

  private final a_2 preferenceHandlerProvider;

  private final a_2 languageConfigurationUtilsProvider;

  private final a_2 userManagerProvider;

  private final a_2 userDataInfoDaoProvider;

  private final a_2 gptRepositoryProvider;

  private final a_2 inAppUpdateManagerProvider;

  private final a_2 keyCloakHelperProvider;

  /**
   * Parameter order must match create() and the field list. All parameters share type a_2, so the
   * compiler cannot catch a reordering.
   */
  public AppViewModelFactory(a_2 applicationProvider,
      a_2 appUserManagerProvider,
      a_2 trackingControllerProvider,
      a_2 userRepositoryProvider,
      a_2 generalRepositoryProvider,
      a_2 generalRepositoryRevision1Provider,
      a_2 firebaseEventsRepositoryProvider,
      a_2 favouritesRepositoryProvider,
      a_2 currencyRepositoryProvider,
      a_2 areaRepositoryProvider,
      a_2 propertyTypesUtilsProvider,
      a_2 networkUtilsProvider,
      a_2 preferenceHandlerProvider,
      a_2 languageConfigurationUtilsProvider,
      a_2 userManagerProvider, a_2 userDataInfoDaoProvider,
      a_2 gptRepositoryProvider,
      a_2 inAppUpdateManagerProvider,
      a_2 keyCloakHelperProvider) {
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

  @Override
  public NotificationSettingsViewModel get() {
    // The two "general" providers resolve to different types: UserFeedbackRepository and
    // ContactUsRepository. Swapping them compiles but throws a ClassCastException when get() runs.
    NotificationSettingsViewModel instance = newInstance((Application) applicationProvider.get(), (UserSessionManager) appUserManagerProvider.get(), (TrackingController) trackingControllerProvider.get(), (UserRepository) userRepositoryProvider.get(), (UserFeedbackRepository) generalRepositoryProvider.get(), (ContactUsRepository) generalRepositoryRevision1Provider.get(), (AnalyticsEventLogger) firebaseEventsRepositoryProvider.get(), (ConsumerFavouritesRepository) favouritesRepositoryProvider.get());
    // Injection order follows the class hierarchy. BaseViewModel fields are set first, then the
    // three fields from BaseViewModelMembersInjector. No field is set before the constructor
    // returns, so the constructor cannot rely on them.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, (CurrencyRepository) currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, (AreaRepository) areaRepositoryProvider.get());
    // As in the browse factory, the propertyTypesUtils field receives a PropertyTypesRepository.
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, (NetworkUtils) networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, (PreferenceHandler) preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, (UserDataInfoDao) userDataInfoDaoProvider.get());
    // These three are extra base members that are not used by the browse factory's view model.
    BaseViewModelMembersInjector.injectGptRepository(instance, (GptChatRepository) gptRepositoryProvider.get());
    BaseViewModelMembersInjector.injectInAppUpdateManager(instance, (InAppUpdateManager) inAppUpdateManagerProvider.get());
    BaseViewModelMembersInjector.injectKeyCloakHelper(instance, (KeyCloakHelper) keyCloakHelperProvider.get());
    return instance;
  }

  /**
   * Static factory with the same parameter order as the constructor. No provider is read here.
   */
  public static AppViewModelFactory create(a_2 applicationProvider,
      a_2 appUserManagerProvider,
      a_2 trackingControllerProvider,
      a_2 userRepositoryProvider,
      a_2 generalRepositoryProvider,
      a_2 generalRepositoryRevision1Provider,
      a_2 firebaseEventsRepositoryProvider,
      a_2 favouritesRepositoryProvider,
      a_2 currencyRepositoryProvider,
      a_2 areaRepositoryProvider,
      a_2 propertyTypesUtilsProvider,
      a_2 networkUtilsProvider,
      a_2 preferenceHandlerProvider,
      a_2 languageConfigurationUtilsProvider,
      a_2 userManagerProvider, a_2 userDataInfoDaoProvider,
      a_2 gptRepositoryProvider,
      a_2 inAppUpdateManagerProvider,
      a_2 keyCloakHelperProvider) {
    return new AppViewModelFactory(applicationProvider, appUserManagerProvider, trackingControllerProvider, userRepositoryProvider, generalRepositoryProvider, generalRepositoryRevision1Provider, firebaseEventsRepositoryProvider, favouritesRepositoryProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, gptRepositoryProvider, inAppUpdateManagerProvider, keyCloakHelperProvider);
  }

  /**
   * Constructor arguments only. The eleven member-injected fields stay unset unless the caller
   * injects them.
   */
  public static NotificationSettingsViewModel newInstance(Application application,
      UserSessionManager appUserManager, TrackingController trackingController,
      UserRepository userRepository,
      UserFeedbackRepository generalRepository,
      ContactUsRepository generalRepositoryRevision1,
      AnalyticsEventLogger firebaseEventsRepository,
      ConsumerFavouritesRepository favouritesRepository) {
    return new NotificationSettingsViewModel(application, appUserManager, trackingController, userRepository, generalRepository, generalRepositoryRevision1, firebaseEventsRepository, favouritesRepository);
  }
}
