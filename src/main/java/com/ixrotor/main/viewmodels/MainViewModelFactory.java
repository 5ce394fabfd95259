/*
 * Builds one HomeViewModel on each get() call from 39 injected providers, in two phases. First,
 * the 16 constructor dependencies are resolved and passed through the static newInstance. Then the
 * other 23 are resolved one at a time and handed to three member-injector helpers in a fixed
 * order: the talrinia base members, then the ixrotor base members, then the screen's own. The
 * factory holds only its final provider references and keeps no view model between calls. Each
 * get() calls every provider's get() exactly once. create is a static shortcut to the constructor,
 * and newInstance alone gives a view model on which none of the member inject calls have been
 * made.
 */
package com.ixrotor.main.viewmodels;

import android.app.Application;

import com.ixrotor.main.analytics.TrackingController;
import com.ixrotor.main.browselisting.repository.AlgoliaListingRepository;
import com.ixrotor.main.browselisting.repository.ConsumerFavouritesRepository;
import com.ixrotor.main.keycloak.repositories.KeyCloakLoginRepository;
import com.ixrotor.main.keycloak.utils.KeyCloakEventLogger;
import com.ixrotor.main.managers.AlgoliaSearchManager;
import com.ixrotor.main.managers.InAppUpdateManager;
import com.ixrotor.main.managers.UserSessionManager;
import com.ixrotor.main.repositories.GptChatRepository;
import com.ixrotor.main.repositories.SaveSearchKeyCloakRepository;
import com.ixrotor.main.repositries.AnalyticsEventLogger;
import com.ixrotor.main.repositries.ContactUsRepository;
import com.ixrotor.main.repositries.LegacyDataRepository;
import com.ixrotor.main.repositries.UserFeedbackRepository;
import com.ixrotor.main.repositries.UserRepository;
import com.ixrotor.main.usecase.UserProfileUseCase;
import com.ixrotor.main.utils.AppFilterConstraints;
import com.ixrotor.main.utils.BrokerDeepLinkNavigator;
import com.talrinia.browselisting.leadsButtonModule.GetLeadsUseCase;
import com.talrinia.browselisting.repository.PropertySearchQueryRepository;
import com.talrinia.common.UserManager;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.common.util.PropertyTypeUtils;
import com.talrinia.locations.LocationsRepository;
import com.talrinia.login.managers.FacebookManager;
import com.talrinia.login.managers.GoogleSDKManager;
import com.talrinia.login.repositories.AuthStratRepository;
import com.talrinia.networking.keycloak.KeyCloakHelper;
import com.talrinia.pm.contractor.IPmContract;
import com.talrinia.pm.event_logger.PostAdEventsLogger;
import com.talrinia.recommenderovation.ovations.repository.OvationRepository;

/**
 * Builds a HomeViewModel through a no-argument get(). The name says MainViewModel, but every
 * instance it returns is a HomeViewModel. All 39 dependency fields share the type javax.inject.Provider, so the
 * compiler cannot catch two of them being swapped. Each one is matched to its target type only by
 * the cast in get().
 */
public final class MainViewModelFactory implements dagger.internal.Factory {
  /**
   * This is a raw Provider, so its get() returns Object, and this one must yield an Application
   * for the first cast in get(). The same holds for every field below: none is typed by what it
   * supplies.
   */
  private final javax.inject.Provider applicationProvider;

  /**
   * Supplies a ConsumerFavouritesRepository, the second constructor argument.
   */
  private final javax.inject.Provider favouritesRepositoryProvider;

  private final javax.inject.Provider locationsRepositoryProvider;

  /**
   * Despite the name, get() casts what this supplies to SaveSearchKeyCloakRepository and passes it
   * fourth to the HomeViewModel constructor.
   */
  private final javax.inject.Provider saveSearchRepositoryStratProvider;

  /**
   * Cast to UserSessionManager, not UserManager. The UserManager handed to the base members comes
   * from userManagerProvider instead.
   */
  private final javax.inject.Provider appUserManagerProvider;

  private final javax.inject.Provider trackingControllerProvider;

  private final javax.inject.Provider userRepositoryProvider;

  /**
   * Supplies a UserFeedbackRepository, cast and passed eighth to the constructor.
   */
  private final javax.inject.Provider generalRepositoryProvider;

  /**
   * Supplies a ContactUsRepository and sits right after generalRepositoryProvider in every
   * argument list. Because both are raw providers, swapping the two would compile and fail only as
   * a ClassCastException inside get().
   */
  private final javax.inject.Provider generalRepositoryRevision1Provider;

  /**
   * Supplies an AnalyticsEventLogger for the constructor's tenth argument.
   */
  private final javax.inject.Provider firebaseEventsRepositoryProvider;

  /**
   * Supplies a BrokerDeepLinkNavigator, the eleventh constructor argument.
   */
  private final javax.inject.Provider deepLinkNavigatorProvider;

  private final javax.inject.Provider leadsUseCaseProvider;

  private final javax.inject.Provider keyCloakRepositoryProvider;

  private final javax.inject.Provider postAdEventsLoggerProvider;

  /**
   * Supplies a UserProfileUseCase, the fifteenth constructor argument.
   */
  private final javax.inject.Provider getProfileUseCaseProvider;

  private final javax.inject.Provider iPmContractProvider;

  private final javax.inject.Provider currencyRepositoryProvider;

  /**
   * Read for the base member injectPropertyTypesUtils, yet cast to PropertyTypesRepository, the
   * same type propertyTypesRepositoryProvider is cast to. get() resolves each of the two with its
   * own call.
   */
  private final javax.inject.Provider areaRepositoryProvider;

  private final javax.inject.Provider propertyTypesUtilsProvider;

  private final javax.inject.Provider networkUtilsProvider;

  private final javax.inject.Provider preferenceHandlerProvider;

  private final javax.inject.Provider languageConfigurationUtilsProvider;

  private final javax.inject.Provider userManagerProvider;

  private final javax.inject.Provider userDataInfoDaoProvider;

  private final javax.inject.Provider gptRepositoryProvider;

  private final javax.inject.Provider inAppUpdateManagerProvider;

  private final javax.inject.Provider keyCloakHelperProvider;

  private final javax.inject.Provider propertySearchQueryRepositoryProvider;

  /**
   * Supplies an AuthStratRepository for injectLoginRepository.
   */
  private final javax.inject.Provider loginRepositoryProvider;

  /**
   * Supplies a LegacyDataRepository for injectDatabaseSyncRepository.
   */
  private final javax.inject.Provider databaseSyncRepositoryProvider;

  /**
   * Supplies an AlgoliaListingRepository for injectMListingRepository.
   */
  private final javax.inject.Provider mListingRepositoryProvider;

  /**
   * The screen-level PropertyTypesRepository, resolved separately from
   * propertyTypesUtilsProvider's.
   */
  private final javax.inject.Provider propertyTypesRepositoryProvider;

  /**
   * Supplies an AppFilterConstraints object for injectAreaUnitConstraints.
   */
  private final javax.inject.Provider areaUnitConstraintsProvider;

  private final javax.inject.Provider ovationRepositoryProvider;

  private final javax.inject.Provider facebookManagerProvider;

  private final javax.inject.Provider googleSDKManagerProvider;

  /**
   * Supplies an AlgoliaSearchManager for injectAlgoliaManager.
   */
  private final javax.inject.Provider algoliaManagerProvider;

  private final javax.inject.Provider propertyTypeUtilsProvider;

  private final javax.inject.Provider keyCloakEventLoggerProvider;

  /**
   * Only stores the references and calls or checks nothing, so a null provider is accepted and
   * shows up as a NullPointerException at the first get(). Arguments must come in the same order
   * as in create and the fields, because all 39 share one type and a shifted argument still
   * compiles.
   */
  public MainViewModelFactory(javax.inject.Provider applicationProvider,
      javax.inject.Provider favouritesRepositoryProvider,
      javax.inject.Provider locationsRepositoryProvider,
      javax.inject.Provider saveSearchRepositoryStratProvider,
      javax.inject.Provider appUserManagerProvider,
      javax.inject.Provider trackingControllerProvider,
      javax.inject.Provider userRepositoryProvider,
      javax.inject.Provider generalRepositoryProvider,
      javax.inject.Provider generalRepositoryRevision1Provider,
      javax.inject.Provider firebaseEventsRepositoryProvider,
      javax.inject.Provider deepLinkNavigatorProvider,
      javax.inject.Provider leadsUseCaseProvider,
      javax.inject.Provider keyCloakRepositoryProvider,
      javax.inject.Provider postAdEventsLoggerProvider,
      javax.inject.Provider getProfileUseCaseProvider,
      javax.inject.Provider iPmContractProvider,
      javax.inject.Provider currencyRepositoryProvider,
      javax.inject.Provider areaRepositoryProvider,
      javax.inject.Provider propertyTypesUtilsProvider,
      javax.inject.Provider networkUtilsProvider,
      javax.inject.Provider preferenceHandlerProvider,
      javax.inject.Provider languageConfigurationUtilsProvider,
      javax.inject.Provider userManagerProvider, javax.inject.Provider userDataInfoDaoProvider,
      javax.inject.Provider gptRepositoryProvider,
      javax.inject.Provider inAppUpdateManagerProvider,
      javax.inject.Provider keyCloakHelperProvider,
      javax.inject.Provider propertySearchQueryRepositoryProvider,
      javax.inject.Provider loginRepositoryProvider,
      javax.inject.Provider databaseSyncRepositoryProvider,
      javax.inject.Provider mListingRepositoryProvider,
      javax.inject.Provider propertyTypesRepositoryProvider,
      javax.inject.Provider areaUnitConstraintsProvider,
      javax.inject.Provider ovationRepositoryProvider,
      javax.inject.Provider facebookManagerProvider,
      javax.inject.Provider googleSDKManagerProvider,
      javax.inject.Provider algoliaManagerProvider,
      javax.inject.Provider propertyTypeUtilsProvider,
      javax.inject.Provider keyCloakEventLoggerProvider) {
    // Assignment order matches the parameter list, but it has no effect at run time; the order of
    // the calls in get() fixes when each provider is asked for its value.
    this.applicationProvider = applicationProvider;
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.saveSearchRepositoryStratProvider = saveSearchRepositoryStratProvider;
    this.appUserManagerProvider = appUserManagerProvider;
    this.trackingControllerProvider = trackingControllerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
    this.generalRepositoryRevision1Provider = generalRepositoryRevision1Provider;
    this.firebaseEventsRepositoryProvider = firebaseEventsRepositoryProvider;
    this.deepLinkNavigatorProvider = deepLinkNavigatorProvider;
    this.leadsUseCaseProvider = leadsUseCaseProvider;
    this.keyCloakRepositoryProvider = keyCloakRepositoryProvider;
    this.postAdEventsLoggerProvider = postAdEventsLoggerProvider;
    this.getProfileUseCaseProvider = getProfileUseCaseProvider;
    this.iPmContractProvider = iPmContractProvider;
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
    this.propertySearchQueryRepositoryProvider = propertySearchQueryRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.databaseSyncRepositoryProvider = databaseSyncRepositoryProvider;
    this.mListingRepositoryProvider = mListingRepositoryProvider;
    this.propertyTypesRepositoryProvider = propertyTypesRepositoryProvider;
    this.areaUnitConstraintsProvider = areaUnitConstraintsProvider;
    this.ovationRepositoryProvider = ovationRepositoryProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.googleSDKManagerProvider = googleSDKManagerProvider;
    this.algoliaManagerProvider = algoliaManagerProvider;
    this.propertyTypeUtilsProvider = propertyTypeUtilsProvider;
    this.keyCloakEventLoggerProvider = keyCloakEventLoggerProvider;
  }

  /**
   * Every call builds a new HomeViewModel. Whether its dependencies are new or shared objects
   * depends only on what each provider returns.
   */
  @Override
  public HomeViewModel get() {
    // Phase one resolves the 16 constructor dependencies left to right, in newInstance's parameter
    // order. Each cast is checked here at run time, so a provider yielding the wrong type throws
    // ClassCastException before any view model exists.
    HomeViewModel instance = newInstance((Application) applicationProvider.get(), (ConsumerFavouritesRepository) favouritesRepositoryProvider.get(), (LocationsRepository) locationsRepositoryProvider.get(), (SaveSearchKeyCloakRepository) saveSearchRepositoryStratProvider.get(), (UserSessionManager) appUserManagerProvider.get(), (TrackingController) trackingControllerProvider.get(), (UserRepository) userRepositoryProvider.get(), (UserFeedbackRepository) generalRepositoryProvider.get(), (ContactUsRepository) generalRepositoryRevision1Provider.get(), (AnalyticsEventLogger) firebaseEventsRepositoryProvider.get(), (BrokerDeepLinkNavigator) deepLinkNavigatorProvider.get(), (GetLeadsUseCase) leadsUseCaseProvider.get(), (KeyCloakLoginRepository) keyCloakRepositoryProvider.get(), (PostAdEventsLogger) postAdEventsLoggerProvider.get(), (UserProfileUseCase) getProfileUseCaseProvider.get(), (IPmContract) iPmContractProvider.get());
    // Phase two begins only after the constructor has returned, so none of the 23 values below are
    // handed over while the HomeViewModel constructor runs. These first 8 calls go to the talrinia
    // base helper, the same 8 in the same order as in RecommendedListingViewModelFactory.
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectCurrencyRepository(instance, (CurrencyRepository) currencyRepositoryProvider.get());
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectAreaRepository(instance, (AreaRepository) areaRepositoryProvider.get());
    // The name says utils, but both the provider and the cast give a PropertyTypesRepository here.
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectNetworkUtils(instance, (NetworkUtils) networkUtilsProvider.get());
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectPreferenceHandler(instance, (PreferenceHandler) preferenceHandlerProvider.get());
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, (UserDataInfoDao) userDataInfoDaoProvider.get());
    // Next come 3 members through the ixrotor base helper, after the talrinia ones. If one of
    // these providers throws, only the earlier inject calls have been made, and the instance is
    // never returned.
    com.ixrotor.main.base.BaseViewModelMembersInjector.injectGptRepository(instance, (GptChatRepository) gptRepositoryProvider.get());
    com.ixrotor.main.base.BaseViewModelMembersInjector.injectInAppUpdateManager(instance, (InAppUpdateManager) inAppUpdateManagerProvider.get());
    com.ixrotor.main.base.BaseViewModelMembersInjector.injectKeyCloakHelper(instance, (KeyCloakHelper) keyCloakHelperProvider.get());
    // Last come 12 members through the screen's own helper, in field order from
    // propertySearchQueryRepositoryProvider to keyCloakEventLoggerProvider.
    MainViewModelMembersInjector.injectPropertySearchQueryRepository(instance, (PropertySearchQueryRepository) propertySearchQueryRepositoryProvider.get());
    MainViewModelMembersInjector.injectLoginRepository(instance, (AuthStratRepository) loginRepositoryProvider.get());
    MainViewModelMembersInjector.injectDatabaseSyncRepository(instance, (LegacyDataRepository) databaseSyncRepositoryProvider.get());
    MainViewModelMembersInjector.injectMListingRepository(instance, (AlgoliaListingRepository) mListingRepositoryProvider.get());
    // A second PropertyTypesRepository, taken from its own provider call and separate from the one
    // passed to injectPropertyTypesUtils above.
    MainViewModelMembersInjector.injectPropertyTypesRepository(instance, (PropertyTypesRepository) propertyTypesRepositoryProvider.get());
    MainViewModelMembersInjector.injectAreaUnitConstraints(instance, (AppFilterConstraints) areaUnitConstraintsProvider.get());
    MainViewModelMembersInjector.injectOvationRepository(instance, (OvationRepository) ovationRepositoryProvider.get());
    MainViewModelMembersInjector.injectFacebookManager(instance, (FacebookManager) facebookManagerProvider.get());
    MainViewModelMembersInjector.injectGoogleSDKManager(instance, (GoogleSDKManager) googleSDKManagerProvider.get());
    MainViewModelMembersInjector.injectAlgoliaManager(instance, (AlgoliaSearchManager) algoliaManagerProvider.get());
    MainViewModelMembersInjector.injectPropertyTypeUtils(instance, (PropertyTypeUtils) propertyTypeUtilsProvider.get());
    MainViewModelMembersInjector.injectKeyCloakEventLogger(instance, (KeyCloakEventLogger) keyCloakEventLoggerProvider.get());
    // Reached only after all 39 provider calls and casts have succeeded. An exception from any of
    // them propagates out of get(), and the partly built local instance is dropped.
    return instance;
  }

  /**
   * Static shortcut that forwards its 39 providers unchanged, in the same order, to the
   * constructor.
   */
  public static MainViewModelFactory create(javax.inject.Provider applicationProvider,
      javax.inject.Provider favouritesRepositoryProvider,
      javax.inject.Provider locationsRepositoryProvider,
      javax.inject.Provider saveSearchRepositoryStratProvider,
      javax.inject.Provider appUserManagerProvider,
      javax.inject.Provider trackingControllerProvider,
      javax.inject.Provider userRepositoryProvider,
      javax.inject.Provider generalRepositoryProvider,
      javax.inject.Provider generalRepositoryRevision1Provider,
      javax.inject.Provider firebaseEventsRepositoryProvider,
      javax.inject.Provider deepLinkNavigatorProvider,
      javax.inject.Provider leadsUseCaseProvider,
      javax.inject.Provider keyCloakRepositoryProvider,
      javax.inject.Provider postAdEventsLoggerProvider,
      javax.inject.Provider getProfileUseCaseProvider,
      javax.inject.Provider iPmContractProvider,
      javax.inject.Provider currencyRepositoryProvider,
      javax.inject.Provider areaRepositoryProvider,
      javax.inject.Provider propertyTypesUtilsProvider,
      javax.inject.Provider networkUtilsProvider,
      javax.inject.Provider preferenceHandlerProvider,
      javax.inject.Provider languageConfigurationUtilsProvider,
      javax.inject.Provider userManagerProvider, javax.inject.Provider userDataInfoDaoProvider,
      javax.inject.Provider gptRepositoryProvider,
      javax.inject.Provider inAppUpdateManagerProvider,
      javax.inject.Provider keyCloakHelperProvider,
      javax.inject.Provider propertySearchQueryRepositoryProvider,
      javax.inject.Provider loginRepositoryProvider,
      javax.inject.Provider databaseSyncRepositoryProvider,
      javax.inject.Provider mListingRepositoryProvider,
      javax.inject.Provider propertyTypesRepositoryProvider,
      javax.inject.Provider areaUnitConstraintsProvider,
      javax.inject.Provider ovationRepositoryProvider,
      javax.inject.Provider facebookManagerProvider,
      javax.inject.Provider googleSDKManagerProvider,
      javax.inject.Provider algoliaManagerProvider,
      javax.inject.Provider propertyTypeUtilsProvider,
      javax.inject.Provider keyCloakEventLoggerProvider) {
    return new MainViewModelFactory(applicationProvider, favouritesRepositoryProvider, locationsRepositoryProvider, saveSearchRepositoryStratProvider, appUserManagerProvider, trackingControllerProvider, userRepositoryProvider, generalRepositoryProvider, generalRepositoryRevision1Provider, firebaseEventsRepositoryProvider, deepLinkNavigatorProvider, leadsUseCaseProvider, keyCloakRepositoryProvider, postAdEventsLoggerProvider, getProfileUseCaseProvider, iPmContractProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, gptRepositoryProvider, inAppUpdateManagerProvider, keyCloakHelperProvider, propertySearchQueryRepositoryProvider, loginRepositoryProvider, databaseSyncRepositoryProvider, mListingRepositoryProvider, propertyTypesRepositoryProvider, areaUnitConstraintsProvider, ovationRepositoryProvider, facebookManagerProvider, googleSDKManagerProvider, algoliaManagerProvider, propertyTypeUtilsProvider, keyCloakEventLoggerProvider);
  }

  /**
   * The one place where the constructor dependencies carry their real types, so a mismatch here is
   * a compile error. Callers that use it directly get a HomeViewModel on which none of the 23
   * inject calls in get() have been made.
   */
  public static HomeViewModel newInstance(Application application,
      ConsumerFavouritesRepository favouritesRepository, LocationsRepository locationsRepository,
      SaveSearchKeyCloakRepository saveSearchRepositoryStrat, UserSessionManager appUserManager,
      TrackingController trackingController, UserRepository userRepository,
      UserFeedbackRepository generalRepository, ContactUsRepository generalRepositoryRevision1,
      AnalyticsEventLogger firebaseEventsRepository, BrokerDeepLinkNavigator deepLinkNavigator,
      GetLeadsUseCase leadsUseCase, KeyCloakLoginRepository keyCloakRepository,
      PostAdEventsLogger postAdEventsLogger, UserProfileUseCase getProfileUseCase,
      IPmContract iPmContract) {
    // Arguments map one to one onto the parameter list; for example, iPmContract, the sixteenth,
    // is also HomeViewModel's last argument.
    return new HomeViewModel(application, favouritesRepository, locationsRepository, saveSearchRepositoryStrat, appUserManager, trackingController, userRepository, generalRepository, generalRepositoryRevision1, firebaseEventsRepository, deepLinkNavigator, leadsUseCase, keyCloakRepository, postAdEventsLogger, getProfileUseCase, iPmContract);
  }
}
