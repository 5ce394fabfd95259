/*
 * Builds a NotificationSettingsViewModel for Dagger from nineteen raw javax.inject Providers. The
 * static create method only stores the providers, and no dependency is requested until get() is
 * called. Each get() asks every provider once and builds the view model through newInstance with
 * eight of the values. It then hands the other eleven to member-injector methods: eight through
 * the common BaseViewModel_MembersInjector and three through the app's
 * BaseViewModelMembersInjector. Because the providers are raw, each value is cast where it is
 * used, so a provider bound to the wrong type fails only when get() runs.
 */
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

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Implements the raw dagger.internal.Factory type, so get() can narrow its return type to
 * NotificationSettingsViewModel, while callers holding it as a plain Factory see only Object.
 */
public final class AppViewModelFactory implements Factory {
  /**
   * The fields from here through favouritesRepositoryProvider feed the constructor in this order,
   * and the fields after them feed member injection.
   */
  private final Provider applicationProvider;

  private final Provider appUserManagerProvider;

  private final Provider trackingControllerProvider;

  private final Provider userRepositoryProvider;

  /**
   * Its value is cast to UserFeedbackRepository, and the next field's value is cast to
   * ContactUsRepository.
   */
  private final Provider generalRepositoryProvider;

  private final Provider generalRepositoryRevision1Provider;

  private final Provider firebaseEventsRepositoryProvider;

  private final Provider favouritesRepositoryProvider;

  private final Provider currencyRepositoryProvider;

  private final Provider areaRepositoryProvider;

  /**
   * Its value is cast to PropertyTypesRepository and handed to injectPropertyTypesUtils.
   */
  private final Provider propertyTypesUtilsProvider;

  private final Provider networkUtilsProvider;

  private final Provider preferenceHandlerProvider;

  private final Provider languageConfigurationUtilsProvider;

  private final Provider userManagerProvider;

  private final Provider userDataInfoDaoProvider;

  /**
   * This provider and the two after it go to the app-level BaseViewModelMembersInjector, not to
   * the common one.
   */
  private final Provider gptRepositoryProvider;

  private final Provider inAppUpdateManagerProvider;

  private final Provider keyCloakHelperProvider;

  /**
   * Parameter order must match create() and the field list. All parameters share type Provider, so the
   * compiler cannot catch a reordering.
   */
  public AppViewModelFactory(Provider applicationProvider,
      Provider appUserManagerProvider,
      Provider trackingControllerProvider,
      Provider userRepositoryProvider,
      Provider generalRepositoryProvider,
      Provider generalRepositoryRevision1Provider,
      Provider firebaseEventsRepositoryProvider,
      Provider favouritesRepositoryProvider,
      Provider currencyRepositoryProvider,
      Provider areaRepositoryProvider,
      Provider propertyTypesUtilsProvider,
      Provider networkUtilsProvider,
      Provider preferenceHandlerProvider,
      Provider languageConfigurationUtilsProvider,
      Provider userManagerProvider, Provider userDataInfoDaoProvider,
      Provider gptRepositoryProvider,
      Provider inAppUpdateManagerProvider,
      Provider keyCloakHelperProvider) {
    // Only stores references, so no provider's get() is called until this factory's get() runs.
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
   * Each call runs the constructor again and so returns a new view model, while the providers
   * decide whether the dependencies themselves are shared.
   */
  @Override
  public NotificationSettingsViewModel get() {
    // Values are cast in the constructor's parameter order. A provider returning the wrong type
    // throws ClassCastException here before the view model exists, while a null value passes the
    // cast and reaches the constructor.
    NotificationSettingsViewModel instance = newInstance((Application) applicationProvider.get(), (UserSessionManager) appUserManagerProvider.get(), (TrackingController) trackingControllerProvider.get(), (UserRepository) userRepositoryProvider.get(), (UserFeedbackRepository) generalRepositoryProvider.get(), (ContactUsRepository) generalRepositoryRevision1Provider.get(), (AnalyticsEventLogger) firebaseEventsRepositoryProvider.get(), (ConsumerFavouritesRepository) favouritesRepositoryProvider.get());
    // Member injection starts only after the constructor returns, so none of these eleven values
    // is passed to the NotificationSettingsViewModel constructor.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, (CurrencyRepository) currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, (AreaRepository) areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, (NetworkUtils) networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, (PreferenceHandler) preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, (UserDataInfoDao) userDataInfoDaoProvider.get());
    // These three calls use the app's own injector class, which is separate from the
    // BaseViewModel_MembersInjector used above.
    BaseViewModelMembersInjector.injectGptRepository(instance, (GptChatRepository) gptRepositoryProvider.get());
    BaseViewModelMembersInjector.injectInAppUpdateManager(instance, (InAppUpdateManager) inAppUpdateManagerProvider.get());
    BaseViewModelMembersInjector.injectKeyCloakHelper(instance, (KeyCloakHelper) keyCloakHelperProvider.get());
    return instance;
  }

  /**
   * Performs no validation, so a null provider is stored and throws NullPointerException only when
   * get() calls it.
   */
  public static AppViewModelFactory create(Provider applicationProvider,
      Provider appUserManagerProvider,
      Provider trackingControllerProvider,
      Provider userRepositoryProvider,
      Provider generalRepositoryProvider,
      Provider generalRepositoryRevision1Provider,
      Provider firebaseEventsRepositoryProvider,
      Provider favouritesRepositoryProvider,
      Provider currencyRepositoryProvider,
      Provider areaRepositoryProvider,
      Provider propertyTypesUtilsProvider,
      Provider networkUtilsProvider,
      Provider preferenceHandlerProvider,
      Provider languageConfigurationUtilsProvider,
      Provider userManagerProvider, Provider userDataInfoDaoProvider,
      Provider gptRepositoryProvider,
      Provider inAppUpdateManagerProvider,
      Provider keyCloakHelperProvider) {
    return new AppViewModelFactory(applicationProvider, appUserManagerProvider, trackingControllerProvider, userRepositoryProvider, generalRepositoryProvider, generalRepositoryRevision1Provider, firebaseEventsRepositoryProvider, favouritesRepositoryProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, gptRepositoryProvider, inAppUpdateManagerProvider, keyCloakHelperProvider);
  }

  /**
   * Calls the constructor directly with values that are already resolved, so an instance made here
   * alone receives none of the eleven member injections that get() performs.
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
