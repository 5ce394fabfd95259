/*
 * Builds SaleListingViewModel objects for Dagger, using nineteen providers stored by the
 * constructor or create. On each get(), the first eleven providers are resolved and passed
 * straight to the SaleListingViewModel constructor through newInstance. The last eight are then
 * resolved and set on the new instance one by one through BaseViewModel_MembersInjector. The
 * providers are held for the factory's lifetime, but none is read before get() runs.
 */
package com.ixrotor.main.viewmodels;

import android.app.Application;

import com.ixrotor.main.base.MainViewModel;
import com.ixrotor.main.browselisting.repository.AlgoliaListingRepository;
import com.ixrotor.main.browselisting.repository.ConsumerFavouritesRepository;
import com.ixrotor.main.browselisting.repository.SearchQueryActivityRepository;
import com.ixrotor.main.managers.UserSessionManager;
import com.ixrotor.main.repositries.AlgoliaLocationsRepository;
import com.ixrotor.main.repositries.AnalyticsEventLogger;
import com.talrinia.browselisting.leadsButtonModule.GetLeadsUseCase;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.manager.AlgoliaManagerBase;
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
 * Every get() constructs a new SaleListingViewModel and fully injects it before returning.
 * Repeated calls never hand back the same object from this class.
 */
public final class BrowseListingViewModelFactory2 implements Factory<SaleListingViewModel> {
  /**
   * The provider fields from here through keyCloakHelperProvider match the eleven constructor
   * parameters of newInstance in order. The fields from currencyRepositoryProvider on are used
   * only for member injection.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Supplies the UserSessionManager that becomes the constructor's userManager argument. This is
   * separate from userManagerProvider, whose UserManager is injected as a member after
   * construction.
   */
  private final Provider<UserSessionManager> appUserManagerProvider;

  private final Provider<SearchQueryActivityRepository> propertySearchQueryRepositoryProvider;

  private final Provider<AlgoliaListingRepository> listingRepositoryProvider;

  /**
   * Despite its name, this holds an AnalyticsEventLogger; it is passed as the constructor's
   * firebaseEventsRepository argument.
   */
  private final Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider;

  private final Provider<ConsumerFavouritesRepository> favouritesRepositoryProvider;

  /**
   * Supplies a MainViewModel that is handed to the new view model as a constructor argument. It is
   * requested from this provider on every get(), so any sharing between screens depends on that
   * provider's binding.
   */
  private final Provider<MainViewModel> appBaseViewModelProvider;

  private final Provider<AlgoliaManagerBase> algoliaManagerBaseProvider;

  private final Provider<AlgoliaLocationsRepository> locationsRepositoryProvider;

  private final Provider<GetLeadsUseCase> leadsUseCaseProvider;

  /**
   * Here KeyCloakHelper is a constructor argument, whereas GptViewModelFactory sets it after
   * construction through a member injector.
   */
  private final Provider<KeyCloakHelper> keyCloakHelperProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * Assigns each provider to its field and resolves none of them. A null provider is only detected
   * when get() later calls it.
   */
  public BrowseListingViewModelFactory2(
      Provider<Application> applicationProvider,
      Provider<UserSessionManager> appUserManagerProvider,
      Provider<SearchQueryActivityRepository> propertySearchQueryRepositoryProvider,
      Provider<AlgoliaListingRepository> listingRepositoryProvider,
      Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider,
      Provider<ConsumerFavouritesRepository> favouritesRepositoryProvider,
      Provider<MainViewModel> appBaseViewModelProvider,
      Provider<AlgoliaManagerBase> algoliaManagerBaseProvider,
      Provider<AlgoliaLocationsRepository> locationsRepositoryProvider,
      Provider<GetLeadsUseCase> leadsUseCaseProvider,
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
    this.appUserManagerProvider = appUserManagerProvider;
    this.propertySearchQueryRepositoryProvider = propertySearchQueryRepositoryProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.firebaseEventsRepositoryProvider = firebaseEventsRepositoryProvider;
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
    this.appBaseViewModelProvider = appBaseViewModelProvider;
    this.algoliaManagerBaseProvider = algoliaManagerBaseProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.leadsUseCaseProvider = leadsUseCaseProvider;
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

  /**
   * Same parameter order as the constructor. All nineteen parameter types are distinct, so passing
   * two providers in the wrong slots fails to compile rather than mis-wiring the view model.
   */
  public static BrowseListingViewModelFactory2 create(
      Provider<Application> applicationProvider,
      Provider<UserSessionManager> appUserManagerProvider,
      Provider<SearchQueryActivityRepository> propertySearchQueryRepositoryProvider,
      Provider<AlgoliaListingRepository> listingRepositoryProvider,
      Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider,
      Provider<ConsumerFavouritesRepository> favouritesRepositoryProvider,
      Provider<MainViewModel> appBaseViewModelProvider,
      Provider<AlgoliaManagerBase> algoliaManagerBaseProvider,
      Provider<AlgoliaLocationsRepository> locationsRepositoryProvider,
      Provider<GetLeadsUseCase> leadsUseCaseProvider,
      Provider<KeyCloakHelper> keyCloakHelperProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    return new BrowseListingViewModelFactory2(applicationProvider, appUserManagerProvider, propertySearchQueryRepositoryProvider, listingRepositoryProvider, firebaseEventsRepositoryProvider, favouritesRepositoryProvider, appBaseViewModelProvider, algoliaManagerBaseProvider, locationsRepositoryProvider, leadsUseCaseProvider, keyCloakHelperProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Constructs the view model from already-resolved objects and performs none of the eight member
   * injections. Its parameter names follow the SaleListingViewModel constructor rather than the
   * field names; for example, appUserManagerProvider's value arrives as userManager.
   */
  public static SaleListingViewModel newInstance(Application application,
      UserSessionManager userManager, SearchQueryActivityRepository propertySearchQueryRepository,
      AlgoliaListingRepository listingRepository, AnalyticsEventLogger firebaseEventsRepository,
      ConsumerFavouritesRepository favouritesRepository, MainViewModel appBaseViewModel,
      AlgoliaManagerBase algoliaManagerBase, AlgoliaLocationsRepository locationsRepository,
      GetLeadsUseCase leadsUseCase, KeyCloakHelper keyCloakHelper) {
    return new SaleListingViewModel(application, userManager, propertySearchQueryRepository, listingRepository, firebaseEventsRepository, favouritesRepository, appBaseViewModel, algoliaManagerBase, locationsRepository, leadsUseCase, keyCloakHelper);
  }

  @Override
  public SaleListingViewModel get() {
    // Java evaluates these eleven get() calls left to right, so the providers are invoked in
    // parameter order before the constructor runs. If any provider throws, get() ends before a
    // view model exists and no member injection happens.
    SaleListingViewModel instance = newInstance(applicationProvider.get(), appUserManagerProvider.get(), propertySearchQueryRepositoryProvider.get(), listingRepositoryProvider.get(), firebaseEventsRepositoryProvider.get(), favouritesRepositoryProvider.get(), appBaseViewModelProvider.get(), algoliaManagerBaseProvider.get(), locationsRepositoryProvider.get(), leadsUseCaseProvider.get(), keyCloakHelperProvider.get());
    // These eight injections run only after the constructor has returned. The constructor
    // therefore cannot see currency, area, property-type, network, preference, language, user or
    // user-data values set here.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // The instance is returned only after all eight injections, so a caller of get() never
    // receives one with these members still unset.
    return instance;
  }
}
