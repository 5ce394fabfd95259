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
 * Builds a ContactUsDataViewModel from providers. The class name does not match the type it
 * produces, so look it up by its ContactUsDataViewModel type parameter and not by its name.
 */
public final class ConfiguredViewModelFactory implements lw.d_2<ContactUsDataViewModel> {
  private final gy.a_2<Application> applicationProvider;

  private final gy.a_2<UserSessionManager> appUserManagerProvider;

  private final gy.a_2<TrackingController> trackingControllerProvider;

  private final gy.a_2<UserRepository> userRepositoryProvider;

  private final gy.a_2<UserFeedbackRepository> generalRepositoryProvider;

  private final gy.a_2<ContactUsRepository> generalRepositoryRevision1Provider;

  private final gy.a_2<AnalyticsEventLogger> firebaseEventsRepositoryProvider;

  private final gy.a_2<ConsumerFavouritesRepository> favouritesRepositoryProvider;

  private final gy.a_2<CurrencyRepository> currencyRepositoryProvider;

  private final gy.a_2<AreaRepository> areaRepositoryProvider;

  private final gy.a_2<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final gy.a_2<NetworkUtils> networkUtilsProvider;

  private final gy.a_2<PreferenceHandler> preferenceHandlerProvider;

  private final gy.a_2<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final gy.a_2<UserManager> userManagerProvider;

  private final gy.a_2<UserDataInfoDao> userDataInfoDaoProvider;

  private final gy.a_2<GptChatRepository> gptRepositoryProvider;

  private final gy.a_2<InAppUpdateManager> inAppUpdateManagerProvider;

  private final gy.a_2<KeyCloakHelper> keyCloakHelperProvider;

  public ConfiguredViewModelFactory(gy.a_2<Application> applicationProvider,
      gy.a_2<UserSessionManager> appUserManagerProvider,
      gy.a_2<TrackingController> trackingControllerProvider,
      gy.a_2<UserRepository> userRepositoryProvider,
      gy.a_2<UserFeedbackRepository> generalRepositoryProvider,
      gy.a_2<ContactUsRepository> generalRepositoryRevision1Provider,
      gy.a_2<AnalyticsEventLogger> firebaseEventsRepositoryProvider,
      gy.a_2<ConsumerFavouritesRepository> favouritesRepositoryProvider,
      gy.a_2<CurrencyRepository> currencyRepositoryProvider,
      gy.a_2<AreaRepository> areaRepositoryProvider,
      gy.a_2<PropertyTypesRepository> propertyTypesUtilsProvider,
      gy.a_2<NetworkUtils> networkUtilsProvider,
      gy.a_2<PreferenceHandler> preferenceHandlerProvider,
      gy.a_2<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      gy.a_2<UserManager> userManagerProvider,
      gy.a_2<UserDataInfoDao> userDataInfoDaoProvider,
      gy.a_2<GptChatRepository> gptRepositoryProvider,
      gy.a_2<InAppUpdateManager> inAppUpdateManagerProvider,
      gy.a_2<KeyCloakHelper> keyCloakHelperProvider) {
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
  public ContactUsDataViewModel get() {
    // Constructor arguments come first and go in the order newInstance declares them. Two of them
    // are easy to swap: the UserFeedbackRepository provider feeds the contactUsRepository
    // parameter, and the ContactUsRepository provider feeds contactUsDataRepository.
    ContactUsDataViewModel instance = newInstance(applicationProvider.get(), appUserManagerProvider.get(), trackingControllerProvider.get(), userRepositoryProvider.get(), generalRepositoryProvider.get(), generalRepositoryRevision1Provider.get(), firebaseEventsRepositoryProvider.get(), favouritesRepositoryProvider.get());
    // Field injection runs only after construction. Code in the view model's constructor therefore
    // sees these base fields still unset; they are filled only when this method returns.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // These three setters come from BaseViewModelMembersInjector, not
    // BaseViewModel_MembersInjector. The instance must also be a type that class accepts, so
    // changing the view model's base class can break these calls.
    BaseViewModelMembersInjector.injectGptRepository(instance, gptRepositoryProvider.get());
    BaseViewModelMembersInjector.injectInAppUpdateManager(instance, inAppUpdateManagerProvider.get());
    BaseViewModelMembersInjector.injectKeyCloakHelper(instance, keyCloakHelperProvider.get());
    // Each call to get builds a new view model and asks every provider again. Whether the
    // dependencies are shared between instances depends on the providers, not on this method.
    return instance;
  }

  public static ConfiguredViewModelFactory create(gy.a_2<Application> applicationProvider,
      gy.a_2<UserSessionManager> appUserManagerProvider,
      gy.a_2<TrackingController> trackingControllerProvider,
      gy.a_2<UserRepository> userRepositoryProvider,
      gy.a_2<UserFeedbackRepository> generalRepositoryProvider,
      gy.a_2<ContactUsRepository> generalRepositoryRevision1Provider,
      gy.a_2<AnalyticsEventLogger> firebaseEventsRepositoryProvider,
      gy.a_2<ConsumerFavouritesRepository> favouritesRepositoryProvider,
      gy.a_2<CurrencyRepository> currencyRepositoryProvider,
      gy.a_2<AreaRepository> areaRepositoryProvider,
      gy.a_2<PropertyTypesRepository> propertyTypesUtilsProvider,
      gy.a_2<NetworkUtils> networkUtilsProvider,
      gy.a_2<PreferenceHandler> preferenceHandlerProvider,
      gy.a_2<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      gy.a_2<UserManager> userManagerProvider,
      gy.a_2<UserDataInfoDao> userDataInfoDaoProvider,
      gy.a_2<GptChatRepository> gptRepositoryProvider,
      gy.a_2<InAppUpdateManager> inAppUpdateManagerProvider,
      gy.a_2<KeyCloakHelper> keyCloakHelperProvider) {
    // Only wraps the constructor. The nineteen providers must keep the same order as the
    // constructor parameters, and since several share a pattern of names, a swap between two of
    // the same type would still compile.
    return new ConfiguredViewModelFactory(applicationProvider, appUserManagerProvider, trackingControllerProvider, userRepositoryProvider, generalRepositoryProvider, generalRepositoryRevision1Provider, firebaseEventsRepositoryProvider, favouritesRepositoryProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, gptRepositoryProvider, inAppUpdateManagerProvider, keyCloakHelperProvider);
  }

  /**
   * Takes only the eight constructor dependencies. Anything that calls it directly gets an
   * instance with none of the base-class fields set that get fills in.
   */
  public static ContactUsDataViewModel newInstance(Application application,
      UserSessionManager appUserManager, TrackingController trackingController,
      UserRepository userRepository, UserFeedbackRepository contactUsRepository,
      ContactUsRepository contactUsDataRepository, AnalyticsEventLogger analyticsRepository,
      ConsumerFavouritesRepository favouritesRepository) {
    return new ContactUsDataViewModel(application, appUserManager, trackingController, userRepository, contactUsRepository, contactUsDataRepository, analyticsRepository, favouritesRepository);
  }
}
