/*
 * Creates a VerificationViewModel and wires every dependency it needs, for use by a
 * dependency-injection graph. Nineteen raw providers are held. get() resolves eight of them for
 * the constructor through newInstance, then feeds eight to BaseViewModel_MembersInjector and the
 * last three to BaseViewModelMembersInjector, in that order. The constructor's arguments exist
 * while it runs, but the eleven injected members are only assigned afterwards. The providers are
 * the only state, and each get() call returns a newly constructed view model.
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

public final class UserViewModelFactory implements dagger.internal.Factory {
  /**
   * This is the first of eight providers whose values become constructor arguments, in this field
   * order. Its value is cast to Application.
   */
  private final javax.inject.Provider applicationProvider;

  /**
   * Its value is cast to UserSessionManager, not UserManager. The UserManager injected later comes
   * from userManagerProvider, which is a separate binding.
   */
  private final javax.inject.Provider appUserManagerProvider;

  private final javax.inject.Provider trackingControllerProvider;

  private final javax.inject.Provider userRepositoryProvider;

  /**
   * Despite the generic name, get() casts this provider's value to UserFeedbackRepository and
   * passes it as the fifth constructor argument.
   */
  private final javax.inject.Provider generalRepositoryProvider;

  /**
   * Its value is cast to ContactUsRepository and passed as the sixth constructor argument.
   * Swapping it with generalRepositoryProvider would fail one of the two casts in get().
   */
  private final javax.inject.Provider generalRepositoryRevision1Provider;

  private final javax.inject.Provider firebaseEventsRepositoryProvider;

  private final javax.inject.Provider favouritesRepositoryProvider;

  /**
   * This starts the eight providers handed to BaseViewModel_MembersInjector after construction;
   * none of them reaches the constructor.
   */
  private final javax.inject.Provider currencyRepositoryProvider;

  private final javax.inject.Provider areaRepositoryProvider;

  /**
   * Its value is cast to PropertyTypesRepository although the name says utils, and it goes through
   * injectPropertyTypesUtils.
   */
  private final javax.inject.Provider propertyTypesUtilsProvider;

  private final javax.inject.Provider networkUtilsProvider;

  private final javax.inject.Provider preferenceHandlerProvider;

  private final javax.inject.Provider languageConfigurationUtilsProvider;

  private final javax.inject.Provider userManagerProvider;

  private final javax.inject.Provider userDataInfoDaoProvider;

  /**
   * The last three providers go through BaseViewModelMembersInjector, a different injector from
   * the eight above, and are injected after them.
   */
  private final javax.inject.Provider gptRepositoryProvider;

  private final javax.inject.Provider inAppUpdateManagerProvider;

  private final javax.inject.Provider keyCloakHelperProvider;

  /**
   * The constructor only stores the nineteen providers, so nothing is resolved here. All
   * parameters share the raw Provider type, so argument order alone links each provider to its
   * role, and a mistake shows up in get() as a ClassCastException or a wrong dependency.
   */
  public UserViewModelFactory(javax.inject.Provider applicationProvider, javax.inject.Provider appUserManagerProvider,
      javax.inject.Provider trackingControllerProvider, javax.inject.Provider userRepositoryProvider,
      javax.inject.Provider generalRepositoryProvider, javax.inject.Provider generalRepositoryRevision1Provider,
      javax.inject.Provider firebaseEventsRepositoryProvider, javax.inject.Provider favouritesRepositoryProvider,
      javax.inject.Provider currencyRepositoryProvider, javax.inject.Provider areaRepositoryProvider,
      javax.inject.Provider propertyTypesUtilsProvider, javax.inject.Provider networkUtilsProvider,
      javax.inject.Provider preferenceHandlerProvider, javax.inject.Provider languageConfigurationUtilsProvider,
      javax.inject.Provider userManagerProvider, javax.inject.Provider userDataInfoDaoProvider,
      javax.inject.Provider gptRepositoryProvider, javax.inject.Provider inAppUpdateManagerProvider,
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

  /**
   * Forwards the providers unchanged, and in the same order, to the constructor.
   */
  public static UserViewModelFactory create(javax.inject.Provider applicationProvider,
      javax.inject.Provider appUserManagerProvider, javax.inject.Provider trackingControllerProvider,
      javax.inject.Provider userRepositoryProvider, javax.inject.Provider generalRepositoryProvider,
      javax.inject.Provider generalRepositoryRevision1Provider, javax.inject.Provider firebaseEventsRepositoryProvider,
      javax.inject.Provider favouritesRepositoryProvider, javax.inject.Provider currencyRepositoryProvider,
      javax.inject.Provider areaRepositoryProvider, javax.inject.Provider propertyTypesUtilsProvider,
      javax.inject.Provider networkUtilsProvider, javax.inject.Provider preferenceHandlerProvider,
      javax.inject.Provider languageConfigurationUtilsProvider, javax.inject.Provider userManagerProvider,
      javax.inject.Provider userDataInfoDaoProvider, javax.inject.Provider gptRepositoryProvider,
      javax.inject.Provider inAppUpdateManagerProvider, javax.inject.Provider keyCloakHelperProvider) {
    return new UserViewModelFactory(applicationProvider, appUserManagerProvider, trackingControllerProvider, userRepositoryProvider, generalRepositoryProvider, generalRepositoryRevision1Provider, firebaseEventsRepositoryProvider, favouritesRepositoryProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, gptRepositoryProvider, inAppUpdateManagerProvider, keyCloakHelperProvider);
  }

  /**
   * Constructs the view model from resolved values only and injects no members. An instance made
   * here lacks the eleven injected fields until something injects them.
   */
  public static VerificationViewModel newInstance(Application application,
      UserSessionManager userSessionManager, TrackingController trackingController,
      UserRepository userRepository, UserFeedbackRepository userFeedbackRepository,
      ContactUsRepository contactUsRepository, AnalyticsEventLogger firebaseEventsRepository,
      ConsumerFavouritesRepository favouritesRepository) {
    return new VerificationViewModel(application, userSessionManager, trackingController, userRepository, userFeedbackRepository, contactUsRepository, firebaseEventsRepository, favouritesRepository);
  }

  @Override
  public VerificationViewModel get() {
    // Providers are queried left to right, once each per call. An exception from any of them ends
    // get() before the instance is returned.
    VerificationViewModel instance = newInstance((Application) applicationProvider.get(), (UserSessionManager) appUserManagerProvider.get(), (TrackingController) trackingControllerProvider.get(), (UserRepository) userRepositoryProvider.get(), (UserFeedbackRepository) generalRepositoryProvider.get(), (ContactUsRepository) generalRepositoryRevision1Provider.get(), (AnalyticsEventLogger) firebaseEventsRepositoryProvider.get(), (ConsumerFavouritesRepository) favouritesRepositoryProvider.get());
    // Injection starts only after the constructor returns, so VerificationViewModel's constructor
    // cannot use any of the injected members.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, (CurrencyRepository) currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, (AreaRepository) areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, (NetworkUtils) networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, (PreferenceHandler) preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, (UserDataInfoDao) userDataInfoDaoProvider.get());
    // Runs after all eight base injections. These three setters come from
    // BaseViewModelMembersInjector and act on the same instance.
    BaseViewModelMembersInjector.injectGptRepository(instance, (GptChatRepository) gptRepositoryProvider.get());
    BaseViewModelMembersInjector.injectInAppUpdateManager(instance, (InAppUpdateManager) inAppUpdateManagerProvider.get());
    BaseViewModelMembersInjector.injectKeyCloakHelper(instance, (KeyCloakHelper) keyCloakHelperProvider.get());
    // Returned fully wired; each call gives a new object because newInstance always calls the
    // constructor.
    return instance;
  }
}
