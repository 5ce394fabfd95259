/*
 * Builds BrowseListingViewModel objects for a Dagger graph by holding one javax.inject Provider
 * per dependency and resolving all of them on each get() call. Ten providers feed the view model's
 * constructor through newInstance. The other eight are resolved afterwards and written into the
 * new object through BaseViewModel_MembersInjector. The constructor and the static create method
 * take the same eighteen providers in the same order, so either can be used to build the factory.
 * Construction always comes before member injection, so the base members are not yet injected
 * while the view model's constructor runs.
 */
package com.ixrotor.main.browselisting.viewmodels;

import android.app.Application;

import com.ixrotor.main.managers.UserSessionManager;
import com.ixrotor.main.repositories.SaveSearchKeyCloakRepository;
import com.talrinia.browselisting.repository.AgencyRepository;
import com.talrinia.browselisting.repository.ListingRepository;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.locations.LocationsRepository;
import com.talrinia.login.managers.GoogleSDKManager;
import com.talrinia.login.repositories.KeyCloakRepository;
import com.talrinia.networking.keycloak.KeyCloakHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Only providers are stored, not resolved dependencies, so nothing is looked up until get() is
 * called, and every get() call asks each provider again.
 */
public final class BrowseListingViewModelFactory implements Factory<BrowseListingViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ListingRepository> listingRepositoryProvider;

  /**
   * Supplies the PropertyTypesRepository that is passed to the view model's constructor. A second
   * provider of the same type, propertyTypesUtilsProvider, feeds the base member instead, and
   * whether both yield the same object depends on how they are bound.
   */
  private final Provider<PropertyTypesRepository> propertyTypesRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<AgencyRepository> agencyRepositoryProvider;

  private final Provider<SaveSearchKeyCloakRepository> saveSearchRepositoryStratProvider;

  private final Provider<KeyCloakRepository> keyCloakRepositoryProvider;

  /**
   * Typed as UserSessionManager and passed to the constructor as its userSessionManager argument,
   * the eighth constructor argument.
   */
  private final Provider<UserSessionManager> appUserManagerProvider;

  private final Provider<GoogleSDKManager> googleSDKManagerProvider;

  private final Provider<KeyCloakHelper> keyCloakHelperProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  /**
   * Same type as propertyTypesRepositoryProvider but used only for injectPropertyTypesUtils in
   * get(). Because the types match, swapping the two arguments when calling the constructor or
   * create still compiles and silently changes which provider each spot uses.
   */
  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * Parameter order is fixed. The first ten are constructor dependencies in the order newInstance
   * expects, and the last eight are base view model members. No null checks are made here, so a
   * null provider only fails later, when get() calls it.
   */
  public BrowseListingViewModelFactory(
      Provider<Application> applicationProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<AgencyRepository> agencyRepositoryProvider,
      Provider<SaveSearchKeyCloakRepository> saveSearchRepositoryStratProvider,
      Provider<KeyCloakRepository> keyCloakRepositoryProvider,
      Provider<UserSessionManager> appUserManagerProvider,
      Provider<GoogleSDKManager> googleSDKManagerProvider,
      Provider<KeyCloakHelper> keyCloakHelperProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.propertyTypesRepositoryProvider = propertyTypesRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.agencyRepositoryProvider = agencyRepositoryProvider;
    this.saveSearchRepositoryStratProvider = saveSearchRepositoryStratProvider;
    this.keyCloakRepositoryProvider = keyCloakRepositoryProvider;
    this.appUserManagerProvider = appUserManagerProvider;
    this.googleSDKManagerProvider = googleSDKManagerProvider;
    this.keyCloakHelperProvider = keyCloakHelperProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
  }

  @Override
  public BrowseListingViewModel get() {
    // Resolves the ten constructor dependencies in argument order and builds the view model first,
    // because the member injection below needs an existing instance to write into.
    BrowseListingViewModel instance = newInstance(applicationProvider.get(), listingRepositoryProvider.get(), propertyTypesRepositoryProvider.get(), locationsRepositoryProvider.get(), agencyRepositoryProvider.get(), saveSearchRepositoryStratProvider.get(), keyCloakRepositoryProvider.get(), appUserManagerProvider.get(), googleSDKManagerProvider.get(), keyCloakHelperProvider.get());
    // The eight base members are set one call at a time after construction, so none of them has
    // been injected while the view model's constructor runs.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    // Uses the second PropertyTypesRepository provider, not the one whose value went to the
    // constructor.
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // A new view model object is returned on every call because newInstance always uses new. Only
    // the dependencies can be shared, depending on what each provider returns.
    return instance;
  }

  /**
   * Static entry point that only forwards its eighteen providers to the constructor in the same
   * order, with no caching or checks of its own.
   */
  public static BrowseListingViewModelFactory create(
      Provider<Application> applicationProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<AgencyRepository> agencyRepositoryProvider,
      Provider<SaveSearchKeyCloakRepository> saveSearchRepositoryStratProvider,
      Provider<KeyCloakRepository> keyCloakRepositoryProvider,
      Provider<UserSessionManager> appUserManagerProvider,
      Provider<GoogleSDKManager> googleSDKManagerProvider,
      Provider<KeyCloakHelper> keyCloakHelperProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    return new BrowseListingViewModelFactory(applicationProvider, listingRepositoryProvider, propertyTypesRepositoryProvider, locationsRepositoryProvider, agencyRepositoryProvider, saveSearchRepositoryStratProvider, keyCloakRepositoryProvider, appUserManagerProvider, googleSDKManagerProvider, keyCloakHelperProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Builds the view model directly from already resolved dependencies and skips member injection
   * entirely. An object made this way has none of the eight base members injected unless the
   * caller sets them.
   */
  public static BrowseListingViewModel newInstance(Application application,
      ListingRepository listingRepository, PropertyTypesRepository propertyTypesRepository,
      LocationsRepository locationsRepository, AgencyRepository agencyRepository,
      SaveSearchKeyCloakRepository saveSearchRepositoryStrategyKeyCloak,
      KeyCloakRepository keyCloakRepository, UserSessionManager userSessionManager,
      GoogleSDKManager googleSDKManager, KeyCloakHelper keyCloakHelper) {
    return new BrowseListingViewModel(application, listingRepository, propertyTypesRepository, locationsRepository, agencyRepository, saveSearchRepositoryStrategyKeyCloak, keyCloakRepository, userSessionManager, googleSDKManager, keyCloakHelper);
  }
}
