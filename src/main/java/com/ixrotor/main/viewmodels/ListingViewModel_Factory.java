/*
 * Supplies MyPropertiesViewModel instances to Dagger through the Factory interface, drawing on
 * nineteen providers. get() resolves the first eight providers into the view model's constructor.
 * It then sets eight base members through BaseViewModel_MembersInjector and three more through
 * BaseViewModelMembersInjector, in that order. Unlike the agency factory, the event logger here is
 * a constructor argument rather than a member injection. The constructor and create only store the
 * providers, and each get() resolves all nineteen again.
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

public final class ListingViewModel_Factory implements Factory<MyPropertiesViewModel> {
  /**
   * Providers from here through favouritesRepositoryProvider are passed, in this order, as the
   * eight constructor arguments of MyPropertiesViewModel.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Resolved as the appUserManager argument; it is separate from userManagerProvider, which is
   * injected later as a base member.
   */
  private final Provider<UserSessionManager> appUserManagerProvider;

  private final Provider<TrackingController> trackingControllerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Supplies the UserFeedbackRepository that newInstance receives as generalRepository.
   */
  private final Provider<UserFeedbackRepository> generalRepositoryProvider;

  /**
   * Supplies the ContactUsRepository that newInstance receives as generalRepositoryRevision1.
   */
  private final Provider<ContactUsRepository> generalRepositoryRevision1Provider;

  /**
   * Resolved into the constructor here, whereas AgencyViewModel_Factory sets the same logger type
   * by member injection after construction.
   */
  private final Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider;

  private final Provider<ConsumerFavouritesRepository> favouritesRepositoryProvider;

  /**
   * This provider and the seven after it feed BaseViewModel_MembersInjector, matching the set used
   * by the other view model factories in this package.
   */
  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * This provider and the two after it feed BaseViewModelMembersInjector from the
   * com.ixrotor.main.base package, a separate injector from the one for the common base members.
   */
  private final Provider<GptChatRepository> gptRepositoryProvider;

  private final Provider<InAppUpdateManager> inAppUpdateManagerProvider;

  private final Provider<KeyCloakHelper> keyCloakHelperProvider;

  /**
   * Stores the providers without calling them; all nineteen are distinct Provider types, so
   * arguments in the wrong order would not compile.
   */
  public ListingViewModel_Factory(Provider<Application> applicationProvider,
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

  @Override
  public MyPropertiesViewModel get() {
    // All eight constructor providers are resolved before the view model exists; if any provider
    // throws, no instance is created and none of the later injections run.
    MyPropertiesViewModel instance = newInstance(applicationProvider.get(), appUserManagerProvider.get(), trackingControllerProvider.get(), userRepositoryProvider.get(), generalRepositoryProvider.get(), generalRepositoryRevision1Provider.get(), firebaseEventsRepositoryProvider.get(), favouritesRepositoryProvider.get());
    // Member injection begins only after construction, so the MyPropertiesViewModel constructor
    // cannot rely on the common base members or on the three module-level ones.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // The module-level members are set after all common base members, so code that needs both sets
    // sees them complete only once get() returns.
    BaseViewModelMembersInjector.injectGptRepository(instance, gptRepositoryProvider.get());
    BaseViewModelMembersInjector.injectInAppUpdateManager(instance, inAppUpdateManagerProvider.get());
    BaseViewModelMembersInjector.injectKeyCloakHelper(instance, keyCloakHelperProvider.get());
    // Each call returns a new MyPropertiesViewModel and asks every provider again, so any state
    // shared between instances depends on the provider bindings.
    return instance;
  }

  /**
   * Static counterpart of the constructor, taking the same nineteen providers in the same order.
   */
  public static ListingViewModel_Factory create(Provider<Application> applicationProvider,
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
    return new ListingViewModel_Factory(applicationProvider, appUserManagerProvider, trackingControllerProvider, userRepositoryProvider, generalRepositoryProvider, generalRepositoryRevision1Provider, firebaseEventsRepositoryProvider, favouritesRepositoryProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, gptRepositoryProvider, inAppUpdateManagerProvider, keyCloakHelperProvider);
  }

  /**
   * Constructor-only step of get(): it passes the eight arguments straight through and applies
   * none of the eleven member injections, which a direct caller must add.
   */
  public static MyPropertiesViewModel newInstance(Application application,
      UserSessionManager appUserManager, TrackingController trackingController,
      UserRepository userRepository, UserFeedbackRepository generalRepository,
      ContactUsRepository generalRepositoryRevision1,
      AnalyticsEventLogger firebaseEventsRepository,
      ConsumerFavouritesRepository favouritesRepository) {
    return new MyPropertiesViewModel(application, appUserManager, trackingController, userRepository, generalRepository, generalRepositoryRevision1, firebaseEventsRepository, favouritesRepository);
  }
}
