/*
 * Builds MainViewModel instances from nineteen providers held as raw javax.inject.Provider fields.
 * get() first calls the constructor through newInstance with eight dependencies. It then fills
 * eight fields of the common base view model through BaseViewModel_MembersInjector, and three
 * fields declared on MainViewModel through the static methods of BaseViewModelMembersInjector.
 * Because the providers are raw, each value is cast where it is used. A provider passed in the
 * wrong position therefore compiles and only fails with ClassCastException when get() runs.
 */
package com.ixrotor.main.base;

import android.app.Application;

import com.ixrotor.main.analytics.TrackingController;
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
 * The raw Factory interface declares get() as returning Object; the override below narrows the
 * return type to MainViewModel.
 */
public final class BaseViewModelFactory implements dagger.internal.Factory {
  private final javax.inject.Provider applicationProvider;

  /**
   * get() casts this provider's value to UserSessionManager; userManagerProvider below supplies a
   * separate UserManager.
   */
  private final javax.inject.Provider appUserManagerProvider;

  private final javax.inject.Provider trackingControllerProvider;

  private final javax.inject.Provider userRepositoryProvider;

  /**
   * get() casts this provider's value to UserFeedbackRepository.
   */
  private final javax.inject.Provider generalRepositoryProvider;

  /**
   * get() casts this provider's value to ContactUsRepository.
   */
  private final javax.inject.Provider generalRepositoryRevision1Provider;

  /**
   * get() casts this provider's value to AnalyticsEventLogger.
   */
  private final javax.inject.Provider firebaseEventsRepositoryProvider;

  private final javax.inject.Provider favouritesRepositoryProvider;

  private final javax.inject.Provider currencyRepositoryProvider;

  private final javax.inject.Provider areaRepositoryProvider;

  /**
   * get() casts this provider's value to PropertyTypesRepository.
   */
  private final javax.inject.Provider propertyTypesUtilsProvider;

  private final javax.inject.Provider networkUtilsProvider;

  private final javax.inject.Provider preferenceHandlerProvider;

  private final javax.inject.Provider languageConfigurationUtilsProvider;

  private final javax.inject.Provider userManagerProvider;

  private final javax.inject.Provider userDataInfoDaoProvider;

  /**
   * This provider and the two after it fill fields declared on MainViewModel itself, through
   * BaseViewModelMembersInjector rather than BaseViewModel_MembersInjector.
   */
  private final javax.inject.Provider gptRepositoryProvider;

  private final javax.inject.Provider inAppUpdateManagerProvider;

  private final javax.inject.Provider keyCloakHelperProvider;

  /**
   * Parameters are positional and untyped, so their order must match create() and the meaning of
   * each field; nothing checks it before get() casts the values.
   */
  public BaseViewModelFactory(javax.inject.Provider applicationProvider,
      javax.inject.Provider appUserManagerProvider,
      javax.inject.Provider trackingControllerProvider,
      javax.inject.Provider userRepositoryProvider,
      javax.inject.Provider generalRepositoryProvider,
      javax.inject.Provider generalRepositoryRevision1Provider,
      javax.inject.Provider firebaseEventsRepositoryProvider,
      javax.inject.Provider favouritesRepositoryProvider,
      javax.inject.Provider currencyRepositoryProvider,
      javax.inject.Provider areaRepositoryProvider,
      javax.inject.Provider propertyTypesUtilsProvider,
      javax.inject.Provider networkUtilsProvider,
      javax.inject.Provider preferenceHandlerProvider,
      javax.inject.Provider languageConfigurationUtilsProvider,
      javax.inject.Provider userManagerProvider,
      javax.inject.Provider userDataInfoDaoProvider,
      javax.inject.Provider gptRepositoryProvider,
      javax.inject.Provider inAppUpdateManagerProvider,
      javax.inject.Provider keyCloakHelperProvider) {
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
  public MainViewModel get() {
    // Constructor injection comes first because the field setters below need an existing instance.
    // Every call to get() asks each provider again, so whether two view models share a dependency
    // depends on how that provider is scoped.
    MainViewModel instance = newInstance((Application) applicationProvider.get(), (UserSessionManager) appUserManagerProvider.get(), (TrackingController) trackingControllerProvider.get(), (UserRepository) userRepositoryProvider.get(), (UserFeedbackRepository) generalRepositoryProvider.get(), (ContactUsRepository) generalRepositoryRevision1Provider.get(), (AnalyticsEventLogger) firebaseEventsRepositoryProvider.get(), (ConsumerFavouritesRepository) favouritesRepositoryProvider.get());
    // These eight calls and the three after them repeat, in the same order, the body of
    // BaseViewModelMembersInjector.injectMembers, so both paths leave the same fields set.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, (CurrencyRepository) currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, (AreaRepository) areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, (NetworkUtils) networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, (PreferenceHandler) preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, (UserDataInfoDao) userDataInfoDaoProvider.get());
    // Fields declared on MainViewModel are set through the static setters of
    // BaseViewModelMembersInjector, which are used here without building an injector instance.
    BaseViewModelMembersInjector.injectGptRepository(instance, (GptChatRepository) gptRepositoryProvider.get());
    BaseViewModelMembersInjector.injectInAppUpdateManager(instance, (InAppUpdateManager) inAppUpdateManagerProvider.get());
    BaseViewModelMembersInjector.injectKeyCloakHelper(instance, (KeyCloakHelper) keyCloakHelperProvider.get());
    return instance;
  }

  /**
   * Static entry point that only forwards its nineteen providers to the constructor, in the same
   * order.
   */
  public static BaseViewModelFactory create(javax.inject.Provider applicationProvider,
      javax.inject.Provider appUserManagerProvider,
      javax.inject.Provider trackingControllerProvider,
      javax.inject.Provider userRepositoryProvider,
      javax.inject.Provider generalRepositoryProvider,
      javax.inject.Provider generalRepositoryRevision1Provider,
      javax.inject.Provider firebaseEventsRepositoryProvider,
      javax.inject.Provider favouritesRepositoryProvider,
      javax.inject.Provider currencyRepositoryProvider,
      javax.inject.Provider areaRepositoryProvider,
      javax.inject.Provider propertyTypesUtilsProvider,
      javax.inject.Provider networkUtilsProvider,
      javax.inject.Provider preferenceHandlerProvider,
      javax.inject.Provider languageConfigurationUtilsProvider,
      javax.inject.Provider userManagerProvider, javax.inject.Provider userDataInfoDaoProvider,
      javax.inject.Provider gptRepositoryProvider,
      javax.inject.Provider inAppUpdateManagerProvider,
      javax.inject.Provider keyCloakHelperProvider) {
    return new BaseViewModelFactory(applicationProvider, appUserManagerProvider, trackingControllerProvider, userRepositoryProvider, generalRepositoryProvider, generalRepositoryRevision1Provider, firebaseEventsRepositoryProvider, favouritesRepositoryProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, gptRepositoryProvider, inAppUpdateManagerProvider, keyCloakHelperProvider);
  }

  /**
   * Runs only the constructor and does not fill the eleven fields that get() injects afterwards.
   */
  public static MainViewModel newInstance(Application app, UserSessionManager appUserManager,
      TrackingController trackingController, UserRepository userRepository,
      UserFeedbackRepository generalRepository,
      ContactUsRepository generalRepositoryRevision1,
      AnalyticsEventLogger firebaseEventsRepository,
      ConsumerFavouritesRepository favouritesRepository) {
    return new MainViewModel(app, appUserManager, trackingController, userRepository, generalRepository, generalRepositoryRevision1, firebaseEventsRepository, favouritesRepository);
  }
}
