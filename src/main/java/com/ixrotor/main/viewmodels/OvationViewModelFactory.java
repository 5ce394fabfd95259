/*
 * Builds OvationListingViewModel objects. Each get call resolves ten constructor dependencies from
 * providers, constructs the view model, then supplies eleven more through the two base-class
 * injector helpers before returning it. The shape matches the favourites factory in this package,
 * except that a listing repository and an ovation repository are added between the analytics
 * logger and the favourites repository in the constructor's argument order. The providers are
 * captured once and never changed, so the factory can be called repeatedly. Anything set by the
 * member-injection calls is unavailable while the constructor runs.
 */
package com.ixrotor.main.viewmodels;

import android.app.Application;

import com.ixrotor.main.analytics.TrackingController;
import com.ixrotor.main.base.BaseViewModelMembersInjector;
import com.ixrotor.main.browselisting.repository.AlgoliaListingRepository;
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
import com.talrinia.recommenderovation.ovations.repository.OvationRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A Dagger Factory for OvationListingViewModel that keeps no per-call state, only twenty-one final
 * providers.
 */
public final class OvationViewModelFactory implements Factory<OvationListingViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserSessionManager> appUserManagerProvider;

  private final Provider<TrackingController> trackingControllerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserFeedbackRepository> generalRepositoryProvider;

  private final Provider<ContactUsRepository> generalRepositoryRevision1Provider;

  private final Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider;

  /**
   * This provider and the next sit in the middle of the constructor's parameters, so
   * favouritesRepositoryProvider and every later argument sit two positions further along than in
   * the favourites factory.
   */
  private final Provider<AlgoliaListingRepository> listingRepositoryProvider;

  private final Provider<OvationRepository> ovationRepositoryProvider;

  private final Provider<ConsumerFavouritesRepository> favouritesRepositoryProvider;

  /**
   * From here on, the eleven providers are used only for member injection after construction,
   * never as constructor arguments.
   */
  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  private final Provider<GptChatRepository> gptRepositoryProvider;

  private final Provider<InAppUpdateManager> inAppUpdateManagerProvider;

  private final Provider<KeyCloakHelper> keyCloakHelperProvider;

  /**
   * Takes providers, not values, so building the factory resolves nothing. A null provider only
   * fails when get dereferences it.
   */
  public OvationViewModelFactory(Provider<Application> applicationProvider,
      Provider<UserSessionManager> appUserManagerProvider,
      Provider<TrackingController> trackingControllerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserFeedbackRepository> generalRepositoryProvider,
      Provider<ContactUsRepository> generalRepositoryRevision1Provider,
      Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider,
      Provider<AlgoliaListingRepository> listingRepositoryProvider,
      Provider<OvationRepository> ovationRepositoryProvider,
      Provider<ConsumerFavouritesRepository> favouritesRepositoryProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider, Provider<UserDataInfoDao> userDataInfoDaoProvider,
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
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.ovationRepositoryProvider = ovationRepositoryProvider;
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
   * Static form of the constructor with the same twenty-one positional parameters. Every type is
   * distinct, so a reordered call fails to compile instead of sending a dependency to the wrong
   * place.
   */
  public static OvationViewModelFactory create(
      Provider<Application> applicationProvider,
      Provider<UserSessionManager> appUserManagerProvider,
      Provider<TrackingController> trackingControllerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserFeedbackRepository> generalRepositoryProvider,
      Provider<ContactUsRepository> generalRepositoryRevision1Provider,
      Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider,
      Provider<AlgoliaListingRepository> listingRepositoryProvider,
      Provider<OvationRepository> ovationRepositoryProvider,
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
    return new OvationViewModelFactory(applicationProvider, appUserManagerProvider, trackingControllerProvider, userRepositoryProvider, generalRepositoryProvider, generalRepositoryRevision1Provider, firebaseEventsRepositoryProvider, listingRepositoryProvider, ovationRepositoryProvider, favouritesRepositoryProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, gptRepositoryProvider, inAppUpdateManagerProvider, keyCloakHelperProvider);
  }

  /**
   * Runs only the view model constructor with already-resolved values. Anything built this way
   * still lacks the eleven members that get supplies afterwards.
   */
  public static OvationListingViewModel newInstance(Application application,
      UserSessionManager appUserManager, TrackingController trackingController,
      UserRepository userRepository, UserFeedbackRepository generalRepository,
      ContactUsRepository generalRepositoryRevision1,
      AnalyticsEventLogger firebaseEventsRepository, AlgoliaListingRepository listingRepository,
      OvationRepository ovationRepository, ConsumerFavouritesRepository favouritesRepository) {
    // Passes the ten values straight through in the same order, with the three repository
    // parameters last, after the analytics logger.
    return new OvationListingViewModel(application, appUserManager, trackingController, userRepository, generalRepository, generalRepositoryRevision1, firebaseEventsRepository, listingRepository, ovationRepository, favouritesRepository);
  }

  @Override
  public OvationListingViewModel get() {
    // Arguments are read in newInstance order. For example, the eighth value comes from
    // listingRepositoryProvider and the tenth from favouritesRepositoryProvider, matching the
    // constructor's eighth and tenth parameters.
    OvationListingViewModel instance = newInstance(applicationProvider.get(), appUserManagerProvider.get(), trackingControllerProvider.get(), userRepositoryProvider.get(), generalRepositoryProvider.get(), generalRepositoryRevision1Provider.get(), firebaseEventsRepositoryProvider.get(), listingRepositoryProvider.get(), ovationRepositoryProvider.get(), favouritesRepositoryProvider.get());
    // The instance already exists here, so these calls can only fill members. If one provider
    // throws, the exception leaves get and the instance is never returned.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // The last three members are set through the helper in com.ixrotor.main.base, not the
    // com.talrinia.common.base one used for the eight before them. Each dependency goes to the
    // helper that defines its inject method.
    BaseViewModelMembersInjector.injectGptRepository(instance, gptRepositoryProvider.get());
    BaseViewModelMembersInjector.injectInAppUpdateManager(instance, inAppUpdateManagerProvider.get());
    BaseViewModelMembersInjector.injectKeyCloakHelper(instance, keyCloakHelperProvider.get());
    // Returned only after all eleven injections finish. A new object is built on every get, so a
    // caller that wants one shared view model must hold on to it itself.
    return instance;
  }
}
