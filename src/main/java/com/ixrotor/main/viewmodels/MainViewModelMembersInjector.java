/*
 * Assigns twenty-three dependencies into an already constructed HomeViewModel2 when Dagger asks
 * for member injection. Providers arrive through the constructor or the static create method and
 * are kept as final fields. injectMembers then calls get() on each provider and hands the result
 * to one of three setter groups: the common module's BaseViewModel_MembersInjector, this module's
 * BaseViewModelMembersInjector, or the public static setters declared here. Each static setter
 * holds no state and writes a single field, so other generated classes can reuse any one of them
 * on its own.
 */
package com.ixrotor.main.viewmodels;

import com.ixrotor.main.base.BaseViewModelMembersInjector;
import com.ixrotor.main.browselisting.repository.AlgoliaListingRepository;
import com.ixrotor.main.keycloak.utils.KeyCloakEventLogger;
import com.ixrotor.main.managers.AlgoliaSearchManager;
import com.ixrotor.main.managers.InAppUpdateManager;
import com.ixrotor.main.repositories.GptChatRepository;
import com.ixrotor.main.repositries.LegacyDataRepository;
import com.ixrotor.main.utils.AppFilterConstraints;
import com.talrinia.browselisting.repository.PropertySearchQueryRepository;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.common.util.PropertyTypeUtils;
import com.talrinia.login.managers.FacebookManager;
import com.talrinia.login.managers.GoogleSDKManager;
import com.talrinia.login.repositories.AuthStratRepository;
import com.talrinia.networking.keycloak.KeyCloakHelper;
import com.talrinia.recommenderovation.ovations.repository.OvationRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Field injector for HomeViewModel2. It covers three layers in order: the BaseViewModel fields,
 * then the com.ixrotor.main.base BaseViewModel fields, then HomeViewModel2's own fields.
 */
public final class MainViewModelMembersInjector implements MembersInjector<HomeViewModel2> {
  /**
   * The first eight providers feed the fields set through BaseViewModel_MembersInjector. The same
   * eight, in the same order, appear in the other injector and in the factory of this package.
   */
  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  /**
   * Despite its name this provider yields a PropertyTypesRepository. Its value goes to the
   * propertyTypesUtils setter, independently of propertyTypesRepositoryProvider below.
   */
  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * This provider and the next two serve the main-module base layer; every provider after
   * keyCloakHelperProvider is consumed by this class's own setters.
   */
  private final Provider<GptChatRepository> gptRepositoryProvider;

  private final Provider<InAppUpdateManager> inAppUpdateManagerProvider;

  private final Provider<KeyCloakHelper> keyCloakHelperProvider;

  private final Provider<PropertySearchQueryRepository> propertySearchQueryRepositoryProvider;

  private final Provider<AuthStratRepository> loginRepositoryProvider;

  /**
   * Typed LegacyDataRepository but written into the field named databaseSyncRepository, so search
   * by the type when tracing where this dependency comes from.
   */
  private final Provider<LegacyDataRepository> databaseSyncRepositoryProvider;

  private final Provider<AlgoliaListingRepository> mListingRepositoryProvider;

  /**
   * This is the second PropertyTypesRepository provider in this class, and it sets the
   * propertyTypesRepository field. That field holds the same object as the propertyTypesUtils
   * value only if both providers are bound to return it.
   */
  private final Provider<PropertyTypesRepository> propertyTypesRepositoryProvider;

  private final Provider<AppFilterConstraints> areaUnitConstraintsProvider;

  private final Provider<OvationRepository> ovationRepositoryProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<GoogleSDKManager> googleSDKManagerProvider;

  private final Provider<AlgoliaSearchManager> algoliaManagerProvider;

  private final Provider<PropertyTypeUtils> propertyTypeUtilsProvider;

  private final Provider<KeyCloakEventLogger> keyCloakEventLoggerProvider;

  /**
   * Only stores providers. Two parameters share the type PropertyTypesRepository, so swapping them
   * still compiles but cross-wires the propertyTypesUtils and propertyTypesRepository fields.
   */
  public MainViewModelMembersInjector(Provider<CurrencyRepository> currencyRepositoryProvider,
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
      Provider<PropertySearchQueryRepository> propertySearchQueryRepositoryProvider,
      Provider<AuthStratRepository> loginRepositoryProvider,
      Provider<LegacyDataRepository> databaseSyncRepositoryProvider,
      Provider<AlgoliaListingRepository> mListingRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesRepositoryProvider,
      Provider<AppFilterConstraints> areaUnitConstraintsProvider,
      Provider<OvationRepository> ovationRepositoryProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<GoogleSDKManager> googleSDKManagerProvider,
      Provider<AlgoliaSearchManager> algoliaManagerProvider,
      Provider<PropertyTypeUtils> propertyTypeUtilsProvider,
      Provider<KeyCloakEventLogger> keyCloakEventLoggerProvider) {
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
   * Forwards all twenty-three providers to the constructor by position; the order here must match
   * the constructor's parameter list exactly.
   */
  public static MembersInjector<HomeViewModel2> create(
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
      Provider<PropertySearchQueryRepository> propertySearchQueryRepositoryProvider,
      Provider<AuthStratRepository> loginRepositoryProvider,
      Provider<LegacyDataRepository> databaseSyncRepositoryProvider,
      Provider<AlgoliaListingRepository> mListingRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesRepositoryProvider,
      Provider<AppFilterConstraints> areaUnitConstraintsProvider,
      Provider<OvationRepository> ovationRepositoryProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<GoogleSDKManager> googleSDKManagerProvider,
      Provider<AlgoliaSearchManager> algoliaManagerProvider,
      Provider<PropertyTypeUtils> propertyTypeUtilsProvider,
      Provider<KeyCloakEventLogger> keyCloakEventLoggerProvider) {
    return new MainViewModelMembersInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, gptRepositoryProvider, inAppUpdateManagerProvider, keyCloakHelperProvider, propertySearchQueryRepositoryProvider, loginRepositoryProvider, databaseSyncRepositoryProvider, mListingRepositoryProvider, propertyTypesRepositoryProvider, areaUnitConstraintsProvider, ovationRepositoryProvider, facebookManagerProvider, googleSDKManagerProvider, algoliaManagerProvider, propertyTypeUtilsProvider, keyCloakEventLoggerProvider);
  }

  /**
   * Injection runs layer by layer: the common base fields first, then the main-module base fields,
   * then the fields written by this class's setters. Each provider's get() is invoked once per
   * call. If a get() throws, the fields already assigned keep their values and the remaining ones
   * stay as they were, so the instance is left only partly injected.
   */
  @Override
  public void injectMembers(HomeViewModel2 instance) {
    // These eight calls match those in the other injector of this package, because all of them go
    // through the same BaseViewModel_MembersInjector setters.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // The second layer of inherited fields, which come from
    // com.ixrotor.main.base.BaseViewModelMembersInjector rather than the common module's
    // injector.
    BaseViewModelMembersInjector.injectGptRepository(instance, gptRepositoryProvider.get());
    BaseViewModelMembersInjector.injectInAppUpdateManager(instance, inAppUpdateManagerProvider.get());
    BaseViewModelMembersInjector.injectKeyCloakHelper(instance, keyCloakHelperProvider.get());
    // From here on every call uses this class's own static setters, each a direct field write on
    // HomeViewModel2.
    injectPropertySearchQueryRepository(instance, propertySearchQueryRepositoryProvider.get());
    injectLoginRepository(instance, loginRepositoryProvider.get());
    injectDatabaseSyncRepository(instance, databaseSyncRepositoryProvider.get());
    injectMListingRepository(instance, mListingRepositoryProvider.get());
    // Takes its value from propertyTypesRepositoryProvider, not propertyTypesUtilsProvider, even
    // though both supply a PropertyTypesRepository.
    injectPropertyTypesRepository(instance, propertyTypesRepositoryProvider.get());
    injectAreaUnitConstraints(instance, areaUnitConstraintsProvider.get());
    injectOvationRepository(instance, ovationRepositoryProvider.get());
    injectFacebookManager(instance, facebookManagerProvider.get());
    injectGoogleSDKManager(instance, googleSDKManagerProvider.get());
    injectAlgoliaManager(instance, algoliaManagerProvider.get());
    injectPropertyTypeUtils(instance, propertyTypeUtilsProvider.get());
    // This is the last assignment. After it returns, all twenty-three setters have run, and the
    // caller keeps the same instance it passed in.
    injectKeyCloakEventLogger(instance, keyCloakEventLoggerProvider.get());
  }

  /**
   * Each static setter below stores its argument directly, with no null check or copy, into a
   * field that must be reachable from this package. Because they are public, they can also be
   * called on their own, for example by a factory that constructs the view model itself.
   */
  public static void injectPropertySearchQueryRepository(HomeViewModel2 instance,
      PropertySearchQueryRepository propertySearchQueryRepository) {
    instance.propertySearchQueryRepository = propertySearchQueryRepository;
  }

  public static void injectLoginRepository(HomeViewModel2 instance,
      AuthStratRepository loginRepository) {
    instance.loginRepository = loginRepository;
  }

  public static void injectDatabaseSyncRepository(HomeViewModel2 instance,
      LegacyDataRepository databaseSyncRepository) {
    instance.databaseSyncRepository = databaseSyncRepository;
  }

  public static void injectMListingRepository(HomeViewModel2 instance,
      AlgoliaListingRepository mListingRepository) {
    instance.mListingRepository = mListingRepository;
  }

  public static void injectPropertyTypesRepository(HomeViewModel2 instance,
      PropertyTypesRepository propertyTypesRepository) {
    instance.propertyTypesRepository = propertyTypesRepository;
  }

  public static void injectAreaUnitConstraints(HomeViewModel2 instance,
      AppFilterConstraints areaUnitConstraints) {
    instance.areaUnitConstraints = areaUnitConstraints;
  }

  public static void injectOvationRepository(HomeViewModel2 instance,
      OvationRepository ovationRepository) {
    instance.ovationRepository = ovationRepository;
  }

  public static void injectFacebookManager(HomeViewModel2 instance,
      FacebookManager facebookManager) {
    instance.facebookManager = facebookManager;
  }

  public static void injectGoogleSDKManager(HomeViewModel2 instance,
      GoogleSDKManager googleSDKManager) {
    instance.googleSDKManager = googleSDKManager;
  }

  public static void injectAlgoliaManager(HomeViewModel2 instance,
      AlgoliaSearchManager algoliaManager) {
    instance.algoliaManager = algoliaManager;
  }

  public static void injectPropertyTypeUtils(HomeViewModel2 instance,
      PropertyTypeUtils propertyTypeUtils) {
    instance.propertyTypeUtils = propertyTypeUtils;
  }

  public static void injectKeyCloakEventLogger(HomeViewModel2 instance,
      KeyCloakEventLogger keyCloakEventLogger) {
    instance.keyCloakEventLogger = keyCloakEventLogger;
  }
}
