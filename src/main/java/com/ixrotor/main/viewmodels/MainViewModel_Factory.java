/*
 * Assembles a SplashViewModel from twenty-three providers, the most of the factories here. get()
 * resolves nine of them for the constructor. It then fills fields in four groups through four
 * separate static setter classes: eight shared base fields, three more from a second base
 * injector, one KeyCloak event logger, and two fields set through the splash view model's own
 * injector. Each call builds a new instance and asks every provider once. The constructor and
 * create only store providers, so nothing is fetched before get().
 */
package com.ixrotor.main.viewmodels;

import android.app.Application;

import com.ixrotor.main.analytics.TrackingController;
import com.ixrotor.main.base.BaseViewModelMembersInjector;
import com.ixrotor.main.browselisting.repository.AlgoliaListingRepository;
import com.ixrotor.main.browselisting.repository.ConsumerFavouritesRepository;
import com.ixrotor.main.keycloak.utils.KeyCloakEventLogger;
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
import com.talrinia.login.repositories.AuthRepository;
import com.talrinia.login.repositories.KeyCloakRepository;
import com.talrinia.networking.keycloak.KeyCloakHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Implements the raw Factory type, so through that interface get() returns Object and callers must
 * cast. The override itself declares SplashViewModel.
 */
public final class MainViewModel_Factory implements Factory {
  private final Provider<Application> applicationProvider;

  /**
   * Feeds the constructor's UserSessionManager parameter, named appUserManager there. It is a
   * different type from the UserManager provider below, which is set as a base field.
   */
  private final Provider<UserSessionManager> appUserManagerProvider;

  private final Provider<TrackingController> trackingControllerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * The two general-repository providers carry different types, UserFeedbackRepository and
   * ContactUsRepository. They reach the constructor as its fifth and sixth arguments.
   */
  private final Provider<UserFeedbackRepository> generalRepositoryProvider;

  private final Provider<ContactUsRepository> generalRepositoryRevision1Provider;

  /**
   * Seventh constructor argument; the matching AccountDeletionViewModel factory passes the same
   * AnalyticsEventLogger type as its second.
   */
  private final Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider;

  private final Provider<AlgoliaListingRepository> listingRepositoryProvider;

  /**
   * Last of the nine constructor providers; every provider declared after this field is used for
   * field injection after construction.
   */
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
   * First of three providers handled by BaseViewModelMembersInjector, a separate class from
   * BaseViewModel_MembersInjector despite the similar name.
   */
  private final Provider<GptChatRepository> gptRepositoryProvider;

  private final Provider<InAppUpdateManager> inAppUpdateManagerProvider;

  private final Provider<KeyCloakHelper> keyCloakHelperProvider;

  /**
   * Applied through KeyCloakEventLoggerInjector, its own setter class, rather than through either
   * base injector.
   */
  private final Provider<KeyCloakEventLogger> keyCloakEventLoggerProvider;

  /**
   * This provider and the next are the only ones applied through SplashViewModel_MembersInjector.
   */
  private final Provider<KeyCloakRepository> keyCloakRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Stores all twenty-three providers without calling them. The parameter order matches create and
   * the order in which the fields are declared.
   */
  public MainViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserSessionManager> appUserManagerProvider,
      Provider<TrackingController> trackingControllerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserFeedbackRepository> generalRepositoryProvider,
      Provider<ContactUsRepository> generalRepositoryRevision1Provider,
      Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider,
      Provider<AlgoliaListingRepository> listingRepositoryProvider,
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
      Provider<KeyCloakHelper> keyCloakHelperProvider,
      Provider<KeyCloakEventLogger> keyCloakEventLoggerProvider,
      Provider<KeyCloakRepository> keyCloakRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.appUserManagerProvider = appUserManagerProvider;
    this.trackingControllerProvider = trackingControllerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
    this.generalRepositoryRevision1Provider = generalRepositoryRevision1Provider;
    this.firebaseEventsRepositoryProvider = firebaseEventsRepositoryProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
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
    this.keyCloakEventLoggerProvider = keyCloakEventLoggerProvider;
    this.keyCloakRepositoryProvider = keyCloakRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  /**
   * Forwards its arguments unchanged to the constructor. Each call yields a new factory that
   * shares the given providers.
   */
  public static MainViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<UserSessionManager> appUserManagerProvider,
      Provider<TrackingController> trackingControllerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserFeedbackRepository> generalRepositoryProvider,
      Provider<ContactUsRepository> generalRepositoryRevision1Provider,
      Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider,
      Provider<AlgoliaListingRepository> listingRepositoryProvider,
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
      Provider<KeyCloakHelper> keyCloakHelperProvider,
      Provider<KeyCloakEventLogger> keyCloakEventLoggerProvider,
      Provider<KeyCloakRepository> keyCloakRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new MainViewModel_Factory(applicationProvider, appUserManagerProvider, trackingControllerProvider, userRepositoryProvider, generalRepositoryProvider, generalRepositoryRevision1Provider, firebaseEventsRepositoryProvider, listingRepositoryProvider, favouritesRepositoryProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, gptRepositoryProvider, inAppUpdateManagerProvider, keyCloakHelperProvider, keyCloakEventLoggerProvider, keyCloakRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Runs only the nine-argument constructor, leaving the fourteen field dependencies unset, so the
   * result needs field injection before use.
   */
  public static SplashViewModel newInstance(Application application,
      UserSessionManager appUserManager, TrackingController trackingController,
      UserRepository userRepository, UserFeedbackRepository generalRepository,
      ContactUsRepository generalRepositoryRevision1,
      AnalyticsEventLogger firebaseEventsRepository, AlgoliaListingRepository listingRepository,
      ConsumerFavouritesRepository favouritesRepository) {
    return new SplashViewModel(application, appUserManager, trackingController, userRepository, generalRepository, generalRepositoryRevision1, firebaseEventsRepository, listingRepository, favouritesRepository);
  }

  /**
   * Each call asks all twenty-three providers once, in declaration order, and returns a new
   * SplashViewModel. Whether the returned dependencies are shared or fresh depends on how each
   * provider is bound.
   */
  @Override
  public SplashViewModel get() {
    // Java evaluates these nine arguments left to right, so the providers are queried in
    // constructor order. If one throws, later providers are not called and no view model is built.
    SplashViewModel instance = newInstance(applicationProvider.get(), appUserManagerProvider.get(), trackingControllerProvider.get(), userRepositoryProvider.get(), generalRepositoryProvider.get(), generalRepositoryRevision1Provider.get(), firebaseEventsRepositoryProvider.get(), listingRepositoryProvider.get(), favouritesRepositoryProvider.get());
    // Fields are set only after the constructor returns, so none of the fourteen values below are
    // available to code running inside the SplashViewModel constructor.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // Second group: the three fields handled by BaseViewModelMembersInjector, applied only after
    // all eight BaseViewModel_MembersInjector setters have completed.
    BaseViewModelMembersInjector.injectGptRepository(instance, gptRepositoryProvider.get());
    BaseViewModelMembersInjector.injectInAppUpdateManager(instance, inAppUpdateManagerProvider.get());
    BaseViewModelMembersInjector.injectKeyCloakHelper(instance, keyCloakHelperProvider.get());
    KeyCloakEventLoggerInjector.injectKeyCloakEventLogger(instance, keyCloakEventLoggerProvider.get());
    // The splash injector's setters run last, so by the time they execute every base field and the
    // event logger on the instance have been assigned.
    SplashViewModel_MembersInjector.injectKeyCloakRepository(instance, keyCloakRepositoryProvider.get());
    SplashViewModel_MembersInjector.injectAuthRepository(instance, authRepositoryProvider.get());
    // Returned with all nine constructor dependencies and all fourteen injected fields in place.
    return instance;
  }
}
