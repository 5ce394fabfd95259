/*
 * Builds AdManagementViewModel objects for Dagger from sixteen providers that are held until get()
 * is called. get() first calls the constructor with six of them, then writes eight values into
 * BaseViewModel fields through BaseViewModel_MembersInjector, then two more into
 * AdManagementViewModelBase fields through its injector. Several providers share a type: two yield
 * NetworkUtils, two yield UserManager and three yield PropertyTypesRepository. Each one is wired
 * to a single slot only by its position, so their order must match exactly across the fields, the
 * constructor, create and get().
 */
package app.mitarex;

import android.app.Application;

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
import com.talrinia.locations.LocationsRepository;
import com.talrinia.pm.repository.MyPropertiesRepository;
import com.talrinia.pm.viewmodel.AdManagementViewModelBase_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdManagementViewModelFactory implements Factory<AdManagementViewModel> {
  /**
   * The first six providers, up to userRepositoryProvider, supply the constructor arguments, in
   * the order newInstance declares them.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<MyPropertiesRepository> myPropertiesRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<PropertyTypesRepository> propertyTypesRepositoryProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<UserManager> userRepositoryProvider;

  /**
   * This provider and the seven after it, through userDataInfoDaoProvider, feed only the
   * BaseViewModel field injectors in get().
   */
  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  /**
   * It is typed PropertyTypesRepository even though it is named for utils. It fills the
   * BaseViewModel property-types field, which is a separate slot from the constructor argument.
   */
  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  /**
   * This is a second NetworkUtils provider, apart from networkUtilsProvider. It feeds the
   * BaseViewModel field, while the first one feeds the constructor.
   */
  private final Provider<NetworkUtils> networkUtilsProvider2;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * This is the third PropertyTypesRepository provider, and it goes only to the
   * AdManagementViewModelBase field injector.
   */
  private final Provider<PropertyTypesRepository> propertyTypesRepositoryProvider2;

  private final Provider<PropertyTypeUtils> propertyTypeUtilsProvider;

  /**
   * The constructor only stores the providers. No provider's get() runs here, so nothing is
   * resolved until get() is called.
   */
  public AdManagementViewModelFactory(
      Provider<Application> applicationProvider,
      Provider<MyPropertiesRepository> myPropertiesRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesRepositoryProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<UserManager> userRepositoryProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider2,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider, Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<PropertyTypesRepository> propertyTypesRepositoryProvider2,
      Provider<PropertyTypeUtils> propertyTypeUtilsProvider) {
    this.applicationProvider = applicationProvider;
    this.myPropertiesRepositoryProvider = myPropertiesRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.propertyTypesRepositoryProvider = propertyTypesRepositoryProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
    this.networkUtilsProvider2 = networkUtilsProvider2;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
    this.propertyTypesRepositoryProvider2 = propertyTypesRepositoryProvider2;
    this.propertyTypeUtilsProvider = propertyTypeUtilsProvider;
  }

  /**
   * create passes the providers through in declared order. Swapping two providers of the same
   * type, for example the two NetworkUtils ones, still compiles but wires the values into the
   * wrong slots.
   */
  public static AdManagementViewModelFactory create(
      Provider<Application> applicationProvider,
      Provider<MyPropertiesRepository> myPropertiesRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesRepositoryProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<UserManager> userRepositoryProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider2,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider, Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<PropertyTypesRepository> propertyTypesRepositoryProvider2,
      Provider<PropertyTypeUtils> propertyTypeUtilsProvider) {
    return new AdManagementViewModelFactory(applicationProvider, myPropertiesRepositoryProvider,
        locationsRepositoryProvider, propertyTypesRepositoryProvider, networkUtilsProvider, userRepositoryProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider2, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, propertyTypesRepositoryProvider2, propertyTypeUtilsProvider);
  }

  /**
   * newInstance builds the object from constructor arguments alone. None of the field-injected
   * dependencies are set yet, so the constructor cannot rely on them.
   */
  public static AdManagementViewModel newInstance(Application application,
      MyPropertiesRepository myPropertiesRepository, LocationsRepository locationsRepository,
      PropertyTypesRepository propertyTypesRepository, NetworkUtils networkUtils,
      UserManager userManager) {
    return new AdManagementViewModel(application, myPropertiesRepository, locationsRepository, propertyTypesRepository, networkUtils, userManager);
  }

  @Override
  public AdManagementViewModel get() {
    // Each call to get() builds a new view model and calls get() on every provider once.
    AdManagementViewModel instance = newInstance(applicationProvider.get(), myPropertiesRepositoryProvider.get(), locationsRepositoryProvider.get(), propertyTypesRepositoryProvider.get(), networkUtilsProvider.get(), userRepositoryProvider.get());
    // Base-class fields are filled before the subclass fields. All of this happens only after the
    // constructor has returned.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider2.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // These two calls fill fields declared on AdManagementViewModelBase, using the providers that
    // have no constructor role.
    AdManagementViewModelBase_MembersInjector.injectPropertyTypesRepository(instance, propertyTypesRepositoryProvider2.get());
    AdManagementViewModelBase_MembersInjector.injectPropertyTypeUtils(instance, propertyTypeUtilsProvider.get());
    // The instance is returned only after all ten field injections are done.
    return instance;
  }
}
