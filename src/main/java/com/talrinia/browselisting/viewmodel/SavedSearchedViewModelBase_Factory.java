/*
 * Builds a complete SavedSearchedViewModelBase on demand, as a Dagger Factory. The fifteen
 * providers fall into two groups. The first seven supply the constructor arguments through
 * newInstance, and the remaining eight fill the base-class fields through
 * BaseViewModel_MembersInjector once the object exists. get therefore always constructs first and
 * injects second, and every call to get returns a new view model built from new provider lookups.
 */
package com.talrinia.browselisting.viewmodel;

import android.app.Application;

import com.talrinia.browselisting.repository.AgencyRepository;
import com.talrinia.browselisting.repository.ListingRepository;
import com.talrinia.browselisting.repository.SaveSearchRepositoryStrat;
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
import com.talrinia.networking.keycloak.KeyCloakHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Warning suppressions only; they have no effect on behaviour.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SavedSearchedViewModelBase_Factory implements Factory<SavedSearchedViewModelBase> {
  // The first seven providers, up to and including keyCloakHelperProvider, are the only ones whose
  // values reach the constructor; the rest are used only for field injection.
  private final Provider<Application> applicationProvider;

  private final Provider<ListingRepository> listingRepositoryProvider;

  // Two providers share the type PropertyTypesRepository. This one feeds the constructor's
  // propertyTypeRepository argument, while propertyTypesUtilsProvider feeds the base field.
  // Because the types match, swapping them in the constructor or in create still compiles and
  // silently crosses the two bindings.
  private final Provider<PropertyTypesRepository> propertyTypesRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<AgencyRepository> agencyRepositoryProvider;

  private final Provider<SaveSearchRepositoryStrat> saveSearchRepositoryStratProvider;

  private final Provider<KeyCloakHelper> keyCloakHelperProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  // The second PropertyTypesRepository provider, read only by the injectPropertyTypesUtils step in
  // get.
  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  // Parameter order follows field order: constructor dependencies first, base-class dependencies
  // after. Callers must pass them positionally in exactly this order, since the two
  // PropertyTypesRepository slots cannot be told apart by type.
  public SavedSearchedViewModelBase_Factory(Provider<Application> applicationProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<AgencyRepository> agencyRepositoryProvider,
      Provider<SaveSearchRepositoryStrat> saveSearchRepositoryStratProvider,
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
  public SavedSearchedViewModelBase get() {
    // The constructor runs before this method assigns any base field, so code inside the
    // SavedSearchedViewModelBase constructor cannot rely on values injected below. Java evaluates
    // the seven get calls left to right, so a throwing provider stops construction before the
    // object exists.
    SavedSearchedViewModelBase instance = newInstance(applicationProvider.get(), listingRepositoryProvider.get(), propertyTypesRepositoryProvider.get(), locationsRepositoryProvider.get(), agencyRepositoryProvider.get(), saveSearchRepositoryStratProvider.get(), keyCloakHelperProvider.get());
    // Field injection covers the eight base-class dependencies in a fixed order. An exception from
    // any provider aborts get, and the partly injected instance is dropped because it is never
    // returned.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // Reached only after all eight base fields have been assigned.
    return instance;
  }

  // Thin static wrapper over the constructor; each argument position means the same as it does
  // there.
  public static SavedSearchedViewModelBase_Factory create(
      Provider<Application> applicationProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<AgencyRepository> agencyRepositoryProvider,
      Provider<SaveSearchRepositoryStrat> saveSearchRepositoryStratProvider,
      Provider<KeyCloakHelper> keyCloakHelperProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    return new SavedSearchedViewModelBase_Factory(applicationProvider, listingRepositoryProvider, propertyTypesRepositoryProvider, locationsRepositoryProvider, agencyRepositoryProvider, saveSearchRepositoryStratProvider, keyCloakHelperProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  // Static and independent of any provider, so the constructor can be called with explicitly
  // chosen arguments. get uses it for the construction step, and it adds no checks of its own.
  public static SavedSearchedViewModelBase newInstance(Application application,
      ListingRepository listingRepository, PropertyTypesRepository propertyTypeRepository,
      LocationsRepository locationRepository, AgencyRepository agencyRepository,
      SaveSearchRepositoryStrat saveSearchRepositoryStrat, KeyCloakHelper keyCloakHelper) {
    return new SavedSearchedViewModelBase(application, listingRepository, propertyTypeRepository, locationRepository, agencyRepository, saveSearchRepositoryStrat, keyCloakHelper);
  }
}
