/*
 * Builds a fully wired LocationSearchViewModel for the dagger graph. The constructor takes only
 * the Application, and every other dependency is assigned afterwards through static inject
 * methods. The class keeps one Provider per dependency. get() pulls from each one in turn: first
 * the eight that BaseViewModel_MembersInjector sets, then the two that
 * AddLocationViewModel_MembersInjector sets, then the three that AddLocationViewModelInjector
 * sets. Every provider is asked again on each build, so whether two view models share a dependency
 * depends on how the graph binds that provider, not on this class.
 */
package app.locations.di;

import android.app.Application;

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

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces LocationSearchViewModel instances, as its generic argument states. Each get() call
 * constructs a new one.
 */
public final class AddLocationViewModelFactory implements Factory<LocationSearchViewModel> {
  private final Provider<Application> applicationProvider;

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
   * This is the second provider of type PreferenceHandler. preferenceHandlerProvider feeds
   * BaseViewModel_MembersInjector.injectPreferenceHandler, while this one feeds
   * AddLocationViewModel_MembersInjector.injectPreferenceHandler. Because both have the same type,
   * the compiler would not catch them being swapped in the constructor.
   */
  private final Provider<PreferenceHandler> addLocationPreferenceHandlerProvider;

  /**
   * Supplies an AlgoliaLocationsRepository, a different type from the LocationsRepository behind
   * locationsRepositoryProvider. Its value ends up in the view model's locationsRepositoryApp
   * field.
   */
  private final Provider<AlgoliaLocationsRepository> locationsRepositoryAppProvider;

  private final Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider;

  private final Provider<AlgoliaSearchManager> algoliaManagerProvider;

  /**
   * Only stores the providers, so an exception thrown by a provider surfaces when get() runs, not
   * here. Position, not name, decides which provider fills which member, so the parameter order
   * must match create() and its callers.
   */
  public AddLocationViewModelFactory(Provider<Application> applicationProvider,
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
    this.applicationProvider = applicationProvider;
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
   * Forwards its fourteen providers to the constructor, unchanged and in the same order.
   */
  public static AddLocationViewModelFactory create(Provider<Application> applicationProvider,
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
      Provider<AlgoliaLocationsRepository> locationsRepositoryAppProvider, Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider, Provider<AlgoliaSearchManager> algoliaManagerProvider) {
    return new AddLocationViewModelFactory(applicationProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, locationsRepositoryProvider, addLocationPreferenceHandlerProvider, locationsRepositoryAppProvider, firebaseEventsRepositoryProvider, algoliaManagerProvider);
  }

  /**
   * Constructs the view model with the Application alone. The returned object has none of the
   * other thirteen dependencies set, so it must be injected, as get() does, before use.
   */
  public static LocationSearchViewModel newInstance(Application application) {
    return new LocationSearchViewModel(application);
  }

  @Override
  public LocationSearchViewModel get() {
    // Construction comes first because every inject call below needs an existing object to write
    // into.
    LocationSearchViewModel instance = newInstance(applicationProvider.get());
    // The eight BaseViewModel_MembersInjector calls fill the members shared through the base view
    // model. Each provider's get() runs at its own step, so if one throws, the half-built instance
    // is never returned.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // These two go through the locations module's add-location injector. The second call is
    // supplied by addLocationPreferenceHandlerProvider, not by preferenceHandlerProvider.
    AddLocationViewModel_MembersInjector.injectLocationsRepository(instance, locationsRepositoryProvider.get());
    AddLocationViewModel_MembersInjector.injectPreferenceHandler(instance, addLocationPreferenceHandlerProvider.get());
    // The last three reuse the static setters of AddLocationViewModelInjector. As a result,
    // construction through this factory and field injection through injectMembers assign these
    // fields the same way.
    AddLocationViewModelInjector.injectLocationsRepositoryApp(instance, locationsRepositoryAppProvider.get());
    AddLocationViewModelInjector.injectFirebaseEventsRepository(instance, firebaseEventsRepositoryProvider.get());
    AddLocationViewModelInjector.injectAlgoliaManager(instance, algoliaManagerProvider.get());
    // The factory caches nothing, so each call returns a separate, fully injected object.
    return instance;
  }
}
