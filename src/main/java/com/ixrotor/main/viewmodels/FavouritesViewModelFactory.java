/*
 * Builds SavedTabViewModel objects for Dagger. The factory holds one javax.inject Provider per
 * dependency, and each get call pulls one value from every provider. The first eight values go to
 * the view model's constructor and the other eleven go to static base-class injector helpers.
 * Nothing is shared between calls except the providers, so each get yields a new view model.
 * Whether the dependencies inside it are shared depends on how each provider is bound.
 * Construction always comes before the member injections, so the constructor cannot rely on
 * anything the later calls supply.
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
 * Implements Dagger's Factory so a graph can ask it for SavedTabViewModel instances. The nineteen
 * provider fields are fixed at construction and never reassigned, so one factory can serve any
 * number of get calls.
 */
public final class FavouritesViewModelFactory implements Factory<SavedTabViewModel> {
  /**
   * These first eight providers feed the view model's constructor, in the order newInstance
   * declares its parameters.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<UserSessionManager> appUserManagerProvider;

  private final Provider<TrackingController> trackingControllerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserFeedbackRepository> generalRepositoryProvider;

  private final Provider<ContactUsRepository> generalRepositoryRevision1Provider;

  private final Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider;

  private final Provider<ConsumerFavouritesRepository> favouritesRepositoryProvider;

  /**
   * The remaining eleven providers are not constructor arguments; get uses them only after the
   * object exists, to fill base-class members.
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
   * Stores each provider without calling it, so no dependency is resolved until get runs. A null
   * provider is accepted here and only fails later, when get dereferences it.
   */
  public FavouritesViewModelFactory(Provider<Application> applicationProvider,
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
   * Static equivalent of the constructor. The parameters are positional and all of distinct types,
   * so the compiler rejects a swapped pair. Adding a dependency means changing this list, the
   * constructor and the field list together.
   */
  public static FavouritesViewModelFactory create(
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
    return new FavouritesViewModelFactory(applicationProvider, appUserManagerProvider, trackingControllerProvider, userRepositoryProvider, generalRepositoryProvider, generalRepositoryRevision1Provider, firebaseEventsRepositoryProvider, favouritesRepositoryProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, gptRepositoryProvider, inAppUpdateManagerProvider, keyCloakHelperProvider);
  }

  /**
   * Constructs the view model directly from already-resolved values and bypasses the providers.
   * This method only runs the constructor, so a caller using it must perform the eleven member
   * injections itself.
   */
  public static SavedTabViewModel newInstance(Application application,
      UserSessionManager appUserManager, TrackingController trackingController,
      UserRepository userRepository, UserFeedbackRepository generalRepository,
      ContactUsRepository generalRepositoryRevision1,
      AnalyticsEventLogger firebaseEventsRepository,
      ConsumerFavouritesRepository favouritesRepository) {
    return new SavedTabViewModel(application, appUserManager, trackingController, userRepository, generalRepository, generalRepositoryRevision1, firebaseEventsRepository, favouritesRepository);
  }

  @Override
  public SavedTabViewModel get() {
    // Each provider's get is called once per view model, left to right as written, so an unscoped
    // binding contributes a distinct object to every new instance.
    SavedTabViewModel instance = newInstance(applicationProvider.get(), appUserManagerProvider.get(), trackingControllerProvider.get(), userRepositoryProvider.get(), generalRepositoryProvider.get(), generalRepositoryRevision1Provider.get(), firebaseEventsRepositoryProvider.get(), favouritesRepositoryProvider.get());
    // Member injection starts only after the constructor has returned. If any provider here
    // throws, the exception escapes get and the partly filled instance is dropped rather than
    // returned.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // The last three injections use the helper from the com.ixrotor.main.base package, not the
    // com.talrinia.common.base one used for the eight above. Each dependency must be routed to the
    // helper that declares its inject method.
    BaseViewModelMembersInjector.injectGptRepository(instance, gptRepositoryProvider.get());
    BaseViewModelMembersInjector.injectInAppUpdateManager(instance, inAppUpdateManagerProvider.get());
    BaseViewModelMembersInjector.injectKeyCloakHelper(instance, keyCloakHelperProvider.get());
    // Returned only once all eleven member injections have succeeded, so a caller never receives
    // an instance that is missing one of them.
    return instance;
  }
}
