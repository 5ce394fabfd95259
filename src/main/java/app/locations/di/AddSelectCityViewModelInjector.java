/*
 * Sets the dependencies of a SelectCityViewModel that was constructed elsewhere, acting as
 * dagger's MembersInjector for that type. It keeps eleven providers, one per injected member, and
 * no Application provider because it never constructs the view model. injectMembers draws one
 * value from each provider and passes it to a setter, in the same order
 * AddSelectCityViewModelFactory.get() uses. The last two setters are static field assignments
 * defined here and shared with that factory.
 */
package app.locations.di;

import com.ixrotor.main.repositries.AlgoliaLocationsRepository;
import com.ixrotor.main.repositries.AnalyticsEventLogger;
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
import com.talrinia.locations.viewmodel.AddSelectCityViewModel_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * create() hands this out typed as MembersInjector<SelectCityViewModel>, so its static setters are
 * reached through the class name.
 */
public final class AddSelectCityViewModelInjector implements MembersInjector<SelectCityViewModel> {
  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider;

  private final Provider<AlgoliaLocationsRepository> locationsRepository11Provider;

  /**
   * Keeps references only. The providers are not asked for anything until injectMembers runs.
   */
  public AddSelectCityViewModelInjector(Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<LocationsRepository> locationsRepositoryProvider, Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider, Provider<AlgoliaLocationsRepository> locationsRepository11Provider) {
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.firebaseEventsRepositoryProvider = firebaseEventsRepositoryProvider;
    this.locationsRepository11Provider = locationsRepository11Provider;
  }

  /**
   * Forwards all eleven providers in order. The constructor is public as well, so both routes
   * yield an equivalent injector.
   */
  public static MembersInjector<SelectCityViewModel> create(
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<LocationsRepository> locationsRepositoryProvider, Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider, Provider<AlgoliaLocationsRepository> locationsRepository11Provider) {
    return new AddSelectCityViewModelInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, locationsRepositoryProvider, firebaseEventsRepositoryProvider, locationsRepository11Provider);
  }

  /**
   * Every call pulls a new value from each provider, so whether the instance shares objects with
   * other view models depends on how the providers are bound. An exception from any provider stops
   * the remaining setters, leaving the earlier ones applied.
   */
  @Override
  public void injectMembers(SelectCityViewModel instance) {
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // LocationsRepository goes through the locations module's injector. The
    // AlgoliaLocationsRepository below lands in a separate field, locationsRepository11.
    AddSelectCityViewModel_MembersInjector.injectLocationsRepository(instance, locationsRepositoryProvider.get());
    // These unqualified calls reach the static setters declared in this class.
    injectFirebaseEventsRepository(instance, firebaseEventsRepositoryProvider.get());
    injectLocationsRepository11(instance, locationsRepository11Provider.get());
  }

  /**
   * Static, so AddSelectCityViewModelFactory can call it without an injector. It assigns the
   * argument as given, null included, replacing any earlier value.
   */
  public static void injectFirebaseEventsRepository(SelectCityViewModel instance,
      AnalyticsEventLogger firebaseEventsRepository) {
    instance.firebaseEventsRepository = firebaseEventsRepository;
  }

  /**
   * Writes locationsRepository11 directly on SelectCityViewModel. That field must be visible
   * within this package for the assignment to compile.
   */
  public static void injectLocationsRepository11(SelectCityViewModel instance,
      AlgoliaLocationsRepository locationsRepository11) {
    instance.locationsRepository11 = locationsRepository11;
  }
}
