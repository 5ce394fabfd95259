/*
 * Fills the dependencies of a LocationSearchViewModel that already exists, acting as dagger's
 * MembersInjector for that type. It holds the same thirteen providers as
 * AddLocationViewModelFactory, minus the Application one, since nothing is constructed here.
 * injectMembers draws one value from each provider and hands it to a setter, base members first.
 * The three setters at the end are static, plain field assignments that
 * AddLocationViewModelFactory also calls, so both paths write the same fields the same way.
 */
package app.locations.di;

import com.ixrotor.main.repositries.AlgoliaLocationsRepository;
import com.ixrotor.main.repositries.AnalyticsEventLogger;
import com.ixrotor.main.managers.AlgoliaSearchManager;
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
import com.talrinia.locations.viewmodel.AddLocationViewModel_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * create() returns this typed only as MembersInjector<LocationSearchViewModel>, so other code
 * reaches the static setters through the class name.
 */
public final class AddLocationViewModelInjector implements MembersInjector<LocationSearchViewModel> {
  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  /**
   * Shares the PreferenceHandler type with preferenceHandlerProvider but goes to the add-location
   * injector rather than the base one. Only its position in the constructor keeps the two apart.
   */
  private final Provider<PreferenceHandler> addLocationPreferenceHandlerProvider;

  private final Provider<AlgoliaLocationsRepository> locationsRepositoryAppProvider;

  private final Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider;

  private final Provider<AlgoliaSearchManager> algoliaManagerProvider;

  /**
   * Stores providers only. No dependency is built until injectMembers calls them.
   */
  public AddLocationViewModelInjector(Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<PreferenceHandler> addLocationPreferenceHandlerProvider,
      Provider<AlgoliaLocationsRepository> locationsRepositoryAppProvider,
      Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider, Provider<AlgoliaSearchManager> algoliaManagerProvider) {
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.addLocationPreferenceHandlerProvider = addLocationPreferenceHandlerProvider;
    this.locationsRepositoryAppProvider = locationsRepositoryAppProvider;
    this.firebaseEventsRepositoryProvider = firebaseEventsRepositoryProvider;
    this.algoliaManagerProvider = algoliaManagerProvider;
  }

  /**
   * Passes its thirteen providers to the constructor unchanged and in order. The two
   * PreferenceHandler arguments share a type, so their positions alone keep them apart.
   */
  public static MembersInjector<LocationSearchViewModel> create(
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<PreferenceHandler> addLocationPreferenceHandlerProvider,
      Provider<AlgoliaLocationsRepository> locationsRepositoryAppProvider,
      Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider, Provider<AlgoliaSearchManager> algoliaManagerProvider) {
    return new AddLocationViewModelInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, locationsRepositoryProvider, addLocationPreferenceHandlerProvider, locationsRepositoryAppProvider, firebaseEventsRepositoryProvider, algoliaManagerProvider);
  }

  /**
   * Calling this again on the same instance asks every provider anew. The three setters below
   * simply reassign their fields. If a provider throws, the remaining setters do not run, while
   * the ones already called stay applied.
   */
  @Override
  public void injectMembers(LocationSearchViewModel instance) {
    // Base members go first, in the same order the factory uses, so an instance injected either
    // way goes through the same sequence of calls.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // The second PreferenceHandler comes from addLocationPreferenceHandlerProvider, not from the
    // one given to the base setter above.
    AddLocationViewModel_MembersInjector.injectLocationsRepository(instance, locationsRepositoryProvider.get());
    AddLocationViewModel_MembersInjector.injectPreferenceHandler(instance, addLocationPreferenceHandlerProvider.get());
    // These unqualified calls resolve to this class's own static setters.
    injectLocationsRepositoryApp(instance, locationsRepositoryAppProvider.get());
    injectFirebaseEventsRepository(instance, firebaseEventsRepositoryProvider.get());
    injectAlgoliaManager(instance, algoliaManagerProvider.get());
  }

  /**
   * Static, so AddLocationViewModelFactory can set the field without an injector instance. It
   * writes the argument straight into locationsRepositoryApp with no check, so a null from the
   * provider is stored as null.
   */
  public static void injectLocationsRepositoryApp(LocationSearchViewModel instance,
      AlgoliaLocationsRepository locationsRepositoryApp) {
    instance.locationsRepositoryApp = locationsRepositoryApp;
  }

  /**
   * Same direct assignment, into firebaseEventsRepository. The field is written from outside the
   * view model class, so it must be visible within this package for this to compile.
   */
  public static void injectFirebaseEventsRepository(LocationSearchViewModel instance,
      AnalyticsEventLogger firebaseEventsRepository) {
    instance.firebaseEventsRepository = firebaseEventsRepository;
  }

  /**
   * Sets algoliaManager, the one member of the three typed as AlgoliaSearchManager rather than a
   * repository. Like the others, it keeps whatever value was written last.
   */
  public static void injectAlgoliaManager(LocationSearchViewModel instance,
      AlgoliaSearchManager algoliaManager) {
    instance.algoliaManager = algoliaManager;
  }
}
