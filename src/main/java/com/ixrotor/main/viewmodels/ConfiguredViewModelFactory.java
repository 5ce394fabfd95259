/*
 * Builds ContactUsDataViewModel instances for Dagger from nineteen providers held by one factory
 * object. Each get() call resolves the first eight providers and passes their values by position
 * to the view model constructor through newInstance. It then resolves the other eleven and assigns
 * them onto the finished instance through two members-injector classes: eight through
 * BaseViewModel_MembersInjector and three through BaseViewModelMembersInjector. The providers stay
 * unresolved until get() runs, so creating the factory through create or the constructor builds no
 * dependency. The view model constructor runs before this code sets any of the eleven injected
 * values.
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

/**
 * Implements dagger.internal.Factory for ContactUsDataViewModel, so each get() call returns a
 * newly constructed, populated view model. The class is final and holds only final provider
 * references, so its wiring cannot change after construction.
 */
public final class ConfiguredViewModelFactory implements dagger.internal.Factory<ContactUsDataViewModel> {
  /**
   * The providers from here through favouritesRepositoryProvider are resolved first and supply the
   * view model's constructor arguments, in this order.
   */
  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<UserSessionManager> appUserManagerProvider;

  private final javax.inject.Provider<TrackingController> trackingControllerProvider;

  private final javax.inject.Provider<UserRepository> userRepositoryProvider;

  /**
   * Field names and newInstance parameter names differ. This UserFeedbackRepository becomes the
   * contactUsRepository argument, and the next ContactUsRepository becomes
   * contactUsDataRepository. Only argument position in get() ties each provider to its parameter,
   * but the two have different types, so the compiler catches a swap.
   */
  private final javax.inject.Provider<UserFeedbackRepository> generalRepositoryProvider;

  private final javax.inject.Provider<ContactUsRepository> generalRepositoryRevision1Provider;

  /**
   * Supplies the AnalyticsEventLogger that newInstance receives as analyticsRepository.
   */
  private final javax.inject.Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider;

  private final javax.inject.Provider<ConsumerFavouritesRepository> favouritesRepositoryProvider;

  /**
   * From here on, each provider feeds a value assigned after construction rather than a
   * constructor argument.
   */
  private final javax.inject.Provider<CurrencyRepository> currencyRepositoryProvider;

  private final javax.inject.Provider<AreaRepository> areaRepositoryProvider;

  private final javax.inject.Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final javax.inject.Provider<NetworkUtils> networkUtilsProvider;

  private final javax.inject.Provider<PreferenceHandler> preferenceHandlerProvider;

  private final javax.inject.Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final javax.inject.Provider<UserManager> userManagerProvider;

  private final javax.inject.Provider<UserDataInfoDao> userDataInfoDaoProvider;

  private final javax.inject.Provider<GptChatRepository> gptRepositoryProvider;

  private final javax.inject.Provider<InAppUpdateManager> inAppUpdateManagerProvider;

  private final javax.inject.Provider<KeyCloakHelper> keyCloakHelperProvider;

  /**
   * Only stores the nineteen providers and calls no get() here, so a provider that throws or is
   * slow affects only get(), never factory creation.
   */
  public ConfiguredViewModelFactory(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<UserSessionManager> appUserManagerProvider,
      javax.inject.Provider<TrackingController> trackingControllerProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<UserFeedbackRepository> generalRepositoryProvider,
      javax.inject.Provider<ContactUsRepository> generalRepositoryRevision1Provider,
      javax.inject.Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider,
      javax.inject.Provider<ConsumerFavouritesRepository> favouritesRepositoryProvider,
      javax.inject.Provider<CurrencyRepository> currencyRepositoryProvider,
      javax.inject.Provider<AreaRepository> areaRepositoryProvider,
      javax.inject.Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      javax.inject.Provider<NetworkUtils> networkUtilsProvider,
      javax.inject.Provider<PreferenceHandler> preferenceHandlerProvider,
      javax.inject.Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      javax.inject.Provider<UserManager> userManagerProvider,
      javax.inject.Provider<UserDataInfoDao> userDataInfoDaoProvider,
      javax.inject.Provider<GptChatRepository> gptRepositoryProvider,
      javax.inject.Provider<InAppUpdateManager> inAppUpdateManagerProvider,
      javax.inject.Provider<KeyCloakHelper> keyCloakHelperProvider) {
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
    ContactUsDataViewModel instance = newInstance(applicationProvider.get(), appUserManagerProvider.get(), trackingControllerProvider.get(), userRepositoryProvider.get(), generalRepositoryProvider.get(), generalRepositoryRevision1Provider.get(), firebaseEventsRepositoryProvider.get(), favouritesRepositoryProvider.get());
    // The eight BaseViewModel_MembersInjector calls come first, followed by three calls to
    // BaseViewModelMembersInjector. Both groups are needed for the instance to receive all eleven
    // post-construction dependencies.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // BaseViewModelMembersInjector, without the underscore, is a different class from a different
    // package than BaseViewModel_MembersInjector. It supplies the GptChatRepository,
    // InAppUpdateManager and KeyCloakHelper.
    BaseViewModelMembersInjector.injectGptRepository(instance, gptRepositoryProvider.get());
    BaseViewModelMembersInjector.injectInAppUpdateManager(instance, inAppUpdateManagerProvider.get());
    BaseViewModelMembersInjector.injectKeyCloakHelper(instance, keyCloakHelperProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the same nineteen providers in the same order; it
   * resolves none of them.
   */
  public static ConfiguredViewModelFactory create(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<UserSessionManager> appUserManagerProvider,
      javax.inject.Provider<TrackingController> trackingControllerProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<UserFeedbackRepository> generalRepositoryProvider,
      javax.inject.Provider<ContactUsRepository> generalRepositoryRevision1Provider,
      javax.inject.Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider,
      javax.inject.Provider<ConsumerFavouritesRepository> favouritesRepositoryProvider,
      javax.inject.Provider<CurrencyRepository> currencyRepositoryProvider,
      javax.inject.Provider<AreaRepository> areaRepositoryProvider,
      javax.inject.Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      javax.inject.Provider<NetworkUtils> networkUtilsProvider,
      javax.inject.Provider<PreferenceHandler> preferenceHandlerProvider,
      javax.inject.Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      javax.inject.Provider<UserManager> userManagerProvider,
      javax.inject.Provider<UserDataInfoDao> userDataInfoDaoProvider,
      javax.inject.Provider<GptChatRepository> gptRepositoryProvider,
      javax.inject.Provider<InAppUpdateManager> inAppUpdateManagerProvider,
      javax.inject.Provider<KeyCloakHelper> keyCloakHelperProvider) {
    return new ConfiguredViewModelFactory(applicationProvider, appUserManagerProvider, trackingControllerProvider, userRepositoryProvider, generalRepositoryProvider, generalRepositoryRevision1Provider, firebaseEventsRepositoryProvider, favouritesRepositoryProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, gptRepositoryProvider, inAppUpdateManagerProvider, keyCloakHelperProvider);
  }

  /**
   * Builds the view model from already resolved values only. A caller that uses this directly gets
   * an instance on which this class has set none of the eleven dependencies assigned in get().
   */
  public static ContactUsDataViewModel newInstance(Application application,
      UserSessionManager appUserManager, TrackingController trackingController,
      UserRepository userRepository, UserFeedbackRepository contactUsRepository,
      ContactUsRepository contactUsDataRepository, AnalyticsEventLogger analyticsRepository,
      ConsumerFavouritesRepository favouritesRepository) {
    return new ContactUsDataViewModel(application, appUserManager, trackingController, userRepository, contactUsRepository, contactUsDataRepository, analyticsRepository, favouritesRepository);
  }
}
