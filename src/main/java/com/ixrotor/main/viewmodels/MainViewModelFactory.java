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
 * instance it returns is a HomeViewModel. All 39 dependency fields share the type gy.a_2, so the
 * compiler cannot catch two of them being swapped. Each one is matched to its target type only by
 * the cast in get().
 */
public final class MainViewModelFactory implements lw.d_2 {
  private final gy.a_2 applicationProvider;

  private final gy.a_2 favouritesRepositoryProvider;

  private final gy.a_2 locationsRepositoryProvider;

  private final gy.a_2 saveSearchRepositoryStratProvider;

  private final gy.a_2 appUserManagerProvider;

  private final gy.a_2 trackingControllerProvider;

  private final gy.a_2 userRepositoryProvider;

  private final gy.a_2 generalRepositoryProvider;

  /**
   * Its value is cast to ContactUsRepository in get(). generalRepositoryProvider is cast to
   * UserFeedbackRepository. Check the casts, not the field names, to see which repository each
   * field supplies.
   */
  private final gy.a_2 generalRepositoryRevision1Provider;

  private final gy.a_2 firebaseEventsRepositoryProvider;

  private final gy.a_2 deepLinkNavigatorProvider;

  private final gy.a_2 leadsUseCaseProvider;

  private final gy.a_2 keyCloakRepositoryProvider;

  private final gy.a_2 postAdEventsLoggerProvider;

  private final gy.a_2 getProfileUseCaseProvider;

  private final gy.a_2 iPmContractProvider;

  private final gy.a_2 currencyRepositoryProvider;

  private final gy.a_2 areaRepositoryProvider;

  /**
   * Its value is cast to PropertyTypesRepository and goes into the base class through
   * injectPropertyTypesUtils. propertyTypesRepositoryProvider supplies the same type to a separate
   * member. These two sources are independent and need not yield the same object.
   */
  private final gy.a_2 propertyTypesUtilsProvider;

  private final gy.a_2 networkUtilsProvider;

  private final gy.a_2 preferenceHandlerProvider;

  private final gy.a_2 languageConfigurationUtilsProvider;

  private final gy.a_2 userManagerProvider;

  private final gy.a_2 userDataInfoDaoProvider;

  private final gy.a_2 gptRepositoryProvider;

  private final gy.a_2 inAppUpdateManagerProvider;

  private final gy.a_2 keyCloakHelperProvider;

  private final gy.a_2 propertySearchQueryRepositoryProvider;

  private final gy.a_2 loginRepositoryProvider;

  private final gy.a_2 databaseSyncRepositoryProvider;

  private final gy.a_2 mListingRepositoryProvider;

  private final gy.a_2 propertyTypesRepositoryProvider;

  private final gy.a_2 areaUnitConstraintsProvider;

  private final gy.a_2 ovationRepositoryProvider;

  private final gy.a_2 facebookManagerProvider;

  private final gy.a_2 googleSDKManagerProvider;

  private final gy.a_2 algoliaManagerProvider;

  private final gy.a_2 propertyTypeUtilsProvider;

  private final gy.a_2 keyCloakEventLoggerProvider;

  /**
   * Parameter order must match the field list and create(), because every argument has the same
   * type. A reordering here compiles cleanly and only fails at runtime, as a ClassCastException in
   * get() or as a wrong dependency of a matching type.
   */
  public MainViewModelFactory(gy.a_2 applicationProvider,
      gy.a_2 favouritesRepositoryProvider,
      gy.a_2 locationsRepositoryProvider,
      gy.a_2 saveSearchRepositoryStratProvider,
      gy.a_2 appUserManagerProvider,
      gy.a_2 trackingControllerProvider,
      gy.a_2 userRepositoryProvider,
      gy.a_2 generalRepositoryProvider,
      gy.a_2 generalRepositoryRevision1Provider,
      gy.a_2 firebaseEventsRepositoryProvider,
      gy.a_2 deepLinkNavigatorProvider,
      gy.a_2 leadsUseCaseProvider,
      gy.a_2 keyCloakRepositoryProvider,
      gy.a_2 postAdEventsLoggerProvider,
      gy.a_2 getProfileUseCaseProvider,
      gy.a_2 iPmContractProvider,
      gy.a_2 currencyRepositoryProvider,
      gy.a_2 areaRepositoryProvider,
      gy.a_2 propertyTypesUtilsProvider,
      gy.a_2 networkUtilsProvider,
      gy.a_2 preferenceHandlerProvider,
      gy.a_2 languageConfigurationUtilsProvider,
      gy.a_2 userManagerProvider, gy.a_2 userDataInfoDaoProvider,
      gy.a_2 gptRepositoryProvider,
      gy.a_2 inAppUpdateManagerProvider,
      gy.a_2 keyCloakHelperProvider,
      gy.a_2 propertySearchQueryRepositoryProvider,
      gy.a_2 loginRepositoryProvider,
      gy.a_2 databaseSyncRepositoryProvider,
      gy.a_2 mListingRepositoryProvider,
      gy.a_2 propertyTypesRepositoryProvider,
      gy.a_2 areaUnitConstraintsProvider,
      gy.a_2 ovationRepositoryProvider,
      gy.a_2 facebookManagerProvider,
      gy.a_2 googleSDKManagerProvider,
      gy.a_2 algoliaManagerProvider,
      gy.a_2 propertyTypeUtilsProvider,
      gy.a_2 keyCloakEventLoggerProvider) {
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
   * Each call reads every field's get() once, 39 reads in all, and returns a fresh HomeViewModel.
   * Whether the dependencies are new or shared depends on what each field returns.
   */
  @Override
  public HomeViewModel get() {
    // The first 16 values go to the constructor in newInstance's parameter order, so they exist
    // from the start of HomeViewModel's constructor. Every other dependency is only set after the
    // constructor returns, so constructor code must not use any of them. A value of the wrong
    // runtime type throws ClassCastException here, before any object exists.
    HomeViewModel instance = newInstance((Application) applicationProvider.get(), (ConsumerFavouritesRepository) favouritesRepositoryProvider.get(), (LocationsRepository) locationsRepositoryProvider.get(), (SaveSearchKeyCloakRepository) saveSearchRepositoryStratProvider.get(), (UserSessionManager) appUserManagerProvider.get(), (TrackingController) trackingControllerProvider.get(), (UserRepository) userRepositoryProvider.get(), (UserFeedbackRepository) generalRepositoryProvider.get(), (ContactUsRepository) generalRepositoryRevision1Provider.get(), (AnalyticsEventLogger) firebaseEventsRepositoryProvider.get(), (BrokerDeepLinkNavigator) deepLinkNavigatorProvider.get(), (GetLeadsUseCase) leadsUseCaseProvider.get(), (KeyCloakLoginRepository) keyCloakRepositoryProvider.get(), (PostAdEventsLogger) postAdEventsLoggerProvider.get(), (UserProfileUseCase) getProfileUseCaseProvider.get(), (IPmContract) iPmContractProvider.get());
    // Member injection runs in three groups: the common base members, then the consumer base
    // members, then the HomeViewModel-level ones. Each group is filled completely before the next
    // starts. These eight calls are the same as in RecommendedListingViewModelFactory.
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectCurrencyRepository(instance, (CurrencyRepository) currencyRepositoryProvider.get());
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectAreaRepository(instance, (AreaRepository) areaRepositoryProvider.get());
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectNetworkUtils(instance, (NetworkUtils) networkUtilsProvider.get());
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectPreferenceHandler(instance, (PreferenceHandler) preferenceHandlerProvider.get());
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, (UserDataInfoDao) userDataInfoDaoProvider.get());
    // These three members come from the consumer app's base class rather than the common module
    // base. The common members above are already set when these run.
    com.ixrotor.main.base.BaseViewModelMembersInjector.injectGptRepository(instance, (GptChatRepository) gptRepositoryProvider.get());
    com.ixrotor.main.base.BaseViewModelMembersInjector.injectInAppUpdateManager(instance, (InAppUpdateManager) inAppUpdateManagerProvider.get());
    com.ixrotor.main.base.BaseViewModelMembersInjector.injectKeyCloakHelper(instance, (KeyCloakHelper) keyCloakHelperProvider.get());
    // The last twelve injections use MainViewModelMembersInjector. They complete the instance only
    // after every base member is in place. The object is returned only after the final call, so a
    // caller never sees it partly injected.
    MainViewModelMembersInjector.injectPropertySearchQueryRepository(instance, (PropertySearchQueryRepository) propertySearchQueryRepositoryProvider.get());
    MainViewModelMembersInjector.injectLoginRepository(instance, (AuthStratRepository) loginRepositoryProvider.get());
    MainViewModelMembersInjector.injectDatabaseSyncRepository(instance, (LegacyDataRepository) databaseSyncRepositoryProvider.get());
    MainViewModelMembersInjector.injectMListingRepository(instance, (AlgoliaListingRepository) mListingRepositoryProvider.get());
    MainViewModelMembersInjector.injectPropertyTypesRepository(instance, (PropertyTypesRepository) propertyTypesRepositoryProvider.get());
    MainViewModelMembersInjector.injectAreaUnitConstraints(instance, (AppFilterConstraints) areaUnitConstraintsProvider.get());
    MainViewModelMembersInjector.injectOvationRepository(instance, (OvationRepository) ovationRepositoryProvider.get());
    MainViewModelMembersInjector.injectFacebookManager(instance, (FacebookManager) facebookManagerProvider.get());
    MainViewModelMembersInjector.injectGoogleSDKManager(instance, (GoogleSDKManager) googleSDKManagerProvider.get());
    MainViewModelMembersInjector.injectAlgoliaManager(instance, (AlgoliaSearchManager) algoliaManagerProvider.get());
    MainViewModelMembersInjector.injectPropertyTypeUtils(instance, (PropertyTypeUtils) propertyTypeUtilsProvider.get());
    MainViewModelMembersInjector.injectKeyCloakEventLogger(instance, (KeyCloakEventLogger) keyCloakEventLoggerProvider.get());
    return instance;
  }

  /**
   * Static entry point that passes its 39 arguments straight to the constructor without checking
   * them. It keeps the same positional order, so the same swap risk applies.
   */
  public static MainViewModelFactory create(gy.a_2 applicationProvider,
      gy.a_2 favouritesRepositoryProvider,
      gy.a_2 locationsRepositoryProvider,
      gy.a_2 saveSearchRepositoryStratProvider,
      gy.a_2 appUserManagerProvider,
      gy.a_2 trackingControllerProvider,
      gy.a_2 userRepositoryProvider,
      gy.a_2 generalRepositoryProvider,
      gy.a_2 generalRepositoryRevision1Provider,
      gy.a_2 firebaseEventsRepositoryProvider,
      gy.a_2 deepLinkNavigatorProvider,
      gy.a_2 leadsUseCaseProvider,
      gy.a_2 keyCloakRepositoryProvider,
      gy.a_2 postAdEventsLoggerProvider,
      gy.a_2 getProfileUseCaseProvider,
      gy.a_2 iPmContractProvider,
      gy.a_2 currencyRepositoryProvider,
      gy.a_2 areaRepositoryProvider,
      gy.a_2 propertyTypesUtilsProvider,
      gy.a_2 networkUtilsProvider,
      gy.a_2 preferenceHandlerProvider,
      gy.a_2 languageConfigurationUtilsProvider,
      gy.a_2 userManagerProvider, gy.a_2 userDataInfoDaoProvider,
      gy.a_2 gptRepositoryProvider,
      gy.a_2 inAppUpdateManagerProvider,
      gy.a_2 keyCloakHelperProvider,
      gy.a_2 propertySearchQueryRepositoryProvider,
      gy.a_2 loginRepositoryProvider,
      gy.a_2 databaseSyncRepositoryProvider,
      gy.a_2 mListingRepositoryProvider,
      gy.a_2 propertyTypesRepositoryProvider,
      gy.a_2 areaUnitConstraintsProvider,
      gy.a_2 ovationRepositoryProvider,
      gy.a_2 facebookManagerProvider,
      gy.a_2 googleSDKManagerProvider,
      gy.a_2 algoliaManagerProvider,
      gy.a_2 propertyTypeUtilsProvider,
      gy.a_2 keyCloakEventLoggerProvider) {
    return new MainViewModelFactory(applicationProvider, favouritesRepositoryProvider, locationsRepositoryProvider, saveSearchRepositoryStratProvider, appUserManagerProvider, trackingControllerProvider, userRepositoryProvider, generalRepositoryProvider, generalRepositoryRevision1Provider, firebaseEventsRepositoryProvider, deepLinkNavigatorProvider, leadsUseCaseProvider, keyCloakRepositoryProvider, postAdEventsLoggerProvider, getProfileUseCaseProvider, iPmContractProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, gptRepositoryProvider, inAppUpdateManagerProvider, keyCloakHelperProvider, propertySearchQueryRepositoryProvider, loginRepositoryProvider, databaseSyncRepositoryProvider, mListingRepositoryProvider, propertyTypesRepositoryProvider, areaUnitConstraintsProvider, ovationRepositoryProvider, facebookManagerProvider, googleSDKManagerProvider, algoliaManagerProvider, propertyTypeUtilsProvider, keyCloakEventLoggerProvider);
  }

  /**
   * Creates only the constructor-injected part of a HomeViewModel. None of the 23 member
   * dependencies set in get() are filled here. A caller using this method directly must supply
   * those members itself before using them.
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
    return new HomeViewModel(application, favouritesRepository, locationsRepository, saveSearchRepositoryStrat, appUserManager, trackingController, userRepository, generalRepository, generalRepositoryRevision1, firebaseEventsRepository, deepLinkNavigator, leadsUseCase, keyCloakRepository, postAdEventsLogger, getProfileUseCase, iPmContract);
  }
}
