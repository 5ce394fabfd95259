/*
 * Builds a SelectCityViewModel for the dagger graph by constructing it with the Application, then
 * setting eleven further dependencies through static inject methods. get() reads each of its
 * twelve providers once per call in a fixed order. First come the eight base view model members,
 * then the LocationsRepository through AddSelectCityViewModel_MembersInjector, then the two
 * members set by AddSelectCityViewModelInjector's static setters. The injector's injectMembers
 * uses the same setters, so construction here and field injection there assign those two fields
 * identically.
 */
package app.locations.di;

import android.app.Application;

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

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() produces a separate SelectCityViewModel, and the factory keeps no instance.
 */
public final class AddSelectCityViewModelFactory implements Factory<SelectCityViewModel> {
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

  private final Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider;

  /**
   * locationsRepositoryProvider yields LocationsRepository, while this one yields
   * AlgoliaLocationsRepository. Since Provider types with different arguments are not assignable
   * to each other, swapping the two in the constructor would fail to compile.
   */
  private final Provider<AlgoliaLocationsRepository> locationsRepository11Provider;

  /**
   * Saves the twelve providers without calling any of them. The argument order here is the order
   * that create() and its callers pass.
   */
  public AddSelectCityViewModelFactory(Provider<Application> applicationProvider,
                                       Provider<CurrencyRepository> currencyRepositoryProvider,
                                       Provider<AreaRepository> areaRepositoryProvider,
                                       Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
                                       Provider<NetworkUtils> networkUtilsProvider,
                                       Provider<PreferenceHandler> preferenceHandlerProvider,
                                       Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
                                       Provider<UserManager> userManagerProvider,
                                       Provider<UserDataInfoDao> userDataInfoDaoProvider,
                                       Provider<LocationsRepository> locationsRepositoryProvider, Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider, Provider<AlgoliaLocationsRepository> locationsRepository11Provider) {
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
    this.firebaseEventsRepositoryProvider = firebaseEventsRepositoryProvider;
    this.locationsRepository11Provider = locationsRepository11Provider;
  }

  /**
   * Static forwarder to the constructor, with identical argument order.
   */
  public static AddSelectCityViewModelFactory create(Provider<Application> applicationProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<LocationsRepository> locationsRepositoryProvider, Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider, Provider<AlgoliaLocationsRepository> locationsRepository11Provider) {
    return new AddSelectCityViewModelFactory(applicationProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, locationsRepositoryProvider, firebaseEventsRepositoryProvider, locationsRepository11Provider);
  }

  /**
   * Returns a view model that holds only its Application. The eleven other members stay unset
   * until the inject calls in get() run.
   */
  public static SelectCityViewModel newInstance(Application application) {
    return new SelectCityViewModel(application);
  }

  @Override
  public SelectCityViewModel get() {
    // The instance must exist before any setter can write to it, which is why construction comes
    // first.
    SelectCityViewModel instance = newInstance(applicationProvider.get());
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // Only the LocationsRepository goes through the locations module's injector for this view
    // model. There is no second PreferenceHandler here, unlike in the location search factory.
    AddSelectCityViewModel_MembersInjector.injectLocationsRepository(instance, locationsRepositoryProvider.get());
    // Borrows the static setters of AddSelectCityViewModelInjector instead of creating an
    // injector, so no extra object or extra provider lookups are needed.
    AddSelectCityViewModelInjector.injectFirebaseEventsRepository(instance, firebaseEventsRepositoryProvider.get());
    AddSelectCityViewModelInjector.injectLocationsRepository11(instance, locationsRepository11Provider.get());
    return instance;
  }
}
