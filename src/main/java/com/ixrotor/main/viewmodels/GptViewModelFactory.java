/*
 * Builds BaseUserViewModel objects for Dagger from nineteen stored providers. Each get() resolves
 * eight providers for the constructor through newInstance. It then sets eight shared members
 * through BaseViewModel_MembersInjector and three more through BaseViewModelMembersInjector, in
 * that order. No provider is read until get() runs, and each call produces a separate, fully
 * injected view model.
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

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The factory type parameter is BaseUserViewModel, and get() is the only method here that performs
 * all eleven member injections.
 */
public final class GptViewModelFactory implements Factory<BaseUserViewModel> {
  /**
   * Fields from here through favouritesRepositoryProvider feed the eight constructor arguments.
   * The next eight feed BaseViewModel_MembersInjector, and the final three feed
   * BaseViewModelMembersInjector.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<UserSessionManager> appUserManagerProvider;

  private final Provider<TrackingController> trackingControllerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Holds a UserFeedbackRepository, passed as userFeedbackRepository. The next field holds a
   * ContactUsRepository, passed as contactUsRepository. Their types differ, so swapping the two
   * fails to compile.
   */
  private final Provider<UserFeedbackRepository> generalRepositoryProvider;

  private final Provider<ContactUsRepository> generalRepositoryRevision1Provider;

  /**
   * Holds an AnalyticsEventLogger despite the field name; it reaches the constructor as
   * analyticsEventLogger.
   */
  private final Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider;

  private final Provider<ConsumerFavouritesRepository> favouritesRepositoryProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * First of the three providers consumed by BaseViewModelMembersInjector from
   * com.ixrotor.main.base. That is a different class from BaseViewModel_MembersInjector in
   * com.talrinia.common.base, which handles the eight members above.
   */
  private final Provider<GptChatRepository> gptRepositoryProvider;

  private final Provider<InAppUpdateManager> inAppUpdateManagerProvider;

  /**
   * KeyCloakHelper is set after construction here, unlike BrowseListingViewModelFactory2, which
   * passes it into its view model's constructor.
   */
  private final Provider<KeyCloakHelper> keyCloakHelperProvider;

  /**
   * Stores the nineteen providers without resolving any of them. Parameter order matches field
   * declaration order, not the order in which get() uses the providers.
   */
  public GptViewModelFactory(
      Provider<Application> applicationProvider,
      Provider<UserSessionManager> appUserManagerProvider,
      Provider<TrackingController> trackingControllerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserFeedbackRepository> generalRepositoryProvider,
      Provider<ContactUsRepository> generalRepositoryRevision1Provider,
      Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider,
      Provider<ConsumerFavouritesRepository> favouritesRepositoryProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<GptChatRepository> gptRepositoryProvider,
      Provider<InAppUpdateManager> inAppUpdateManagerProvider,
      Provider<KeyCloakHelper> keyCloakHelperProvider) {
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
   * Mirrors the constructor's parameter order exactly. Because all nineteen types are distinct, a
   * misplaced provider is a compile error rather than a silent mis-wiring.
   */
  public static GptViewModelFactory create(
      Provider<Application> applicationProvider,
      Provider<UserSessionManager> appUserManagerProvider,
      Provider<TrackingController> trackingControllerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserFeedbackRepository> generalRepositoryProvider,
      Provider<ContactUsRepository> generalRepositoryRevision1Provider,
      Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider,
      Provider<ConsumerFavouritesRepository> favouritesRepositoryProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<GptChatRepository> gptRepositoryProvider,
      Provider<InAppUpdateManager> inAppUpdateManagerProvider,
      Provider<KeyCloakHelper> keyCloakHelperProvider) {
    return new GptViewModelFactory(applicationProvider, appUserManagerProvider, trackingControllerProvider, userRepositoryProvider, generalRepositoryProvider, generalRepositoryRevision1Provider, firebaseEventsRepositoryProvider, favouritesRepositoryProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, gptRepositoryProvider, inAppUpdateManagerProvider, keyCloakHelperProvider);
  }

  /**
   * Constructs the view model from eight resolved objects with no member injection. A
   * BaseUserViewModel from this method alone lacks the eleven members that get() sets.
   */
  public static BaseUserViewModel newInstance(Application application,
      UserSessionManager userManager, TrackingController trackingController,
      UserRepository userRepository, UserFeedbackRepository userFeedbackRepository, ContactUsRepository contactUsRepository,
      AnalyticsEventLogger analyticsEventLogger, ConsumerFavouritesRepository consumerFavouritesRepository) {
    return new BaseUserViewModel(application, userManager, trackingController, userRepository, userFeedbackRepository, contactUsRepository, analyticsEventLogger, consumerFavouritesRepository);
  }

  @Override
  public BaseUserViewModel get() {
    // The eight provider calls run left to right before the constructor. An exception from any of
    // them ends get() before an instance exists.
    BaseUserViewModel instance = newInstance(applicationProvider.get(), appUserManagerProvider.get(), trackingControllerProvider.get(), userRepositoryProvider.get(), generalRepositoryProvider.get(), generalRepositoryRevision1Provider.get(), firebaseEventsRepositoryProvider.get(), favouritesRepositoryProvider.get());
    // The shared members are injected only after the constructor returns. The constructor
    // therefore runs before any of these eight values, or the three below, have been set by this
    // factory.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // These three injections come from the second injector class and run after all eight shared
    // ones. The same instance is passed to both injector classes as a BaseUserViewModel.
    BaseViewModelMembersInjector.injectGptRepository(instance, gptRepositoryProvider.get());
    BaseViewModelMembersInjector.injectInAppUpdateManager(instance, inAppUpdateManagerProvider.get());
    BaseViewModelMembersInjector.injectKeyCloakHelper(instance, keyCloakHelperProvider.get());
    // Returned only after all eleven injections, so callers of get() never receive an instance
    // with these members still unset.
    return instance;
  }
}
