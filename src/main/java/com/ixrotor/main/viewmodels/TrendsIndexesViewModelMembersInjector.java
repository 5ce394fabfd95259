/*
 * Fills the injectable fields of a TrendsIndexesViewModel that has already been constructed.
 * Eleven providers are stored at construction. injectMembers asks each provider for one value and
 * sets members in three layers: eight base view model members, then one field of the trends base
 * class, then two fields declared on TrendsIndexesViewModel itself through the static helpers at
 * the end. Those static helpers write straight into the instance's fields and can also be called
 * on their own.
 */
package com.ixrotor.main.viewmodels;

import com.talrinia.browselisting.detail.trendsindices.viewmodel.TrendsIndexesViewModelBase_MembersInjector;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.PropertyTypesDao;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.locations.LocationsRepository;

import javax.inject.Provider;
import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrendsIndexesViewModelMembersInjector implements MembersInjector<TrendsIndexesViewModel> {
  // This is the first of eight providers whose values go to BaseViewModel_MembersInjector.
  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  // Feeds the PropertyTypesDao field of the trends base class.
  private final Provider<PropertyTypesDao> propertyTypesDaoProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  // Feeds the PropertyTypesDao field declared on TrendsIndexesViewModel itself. The two DAO
  // providers are kept apart, and each injectMembers call asks both of them for a value.
  private final Provider<PropertyTypesDao> propertyTypesDaoProvider2;

  // Stores the providers without calling them, so no value is obtained until injectMembers runs.
  public TrendsIndexesViewModelMembersInjector(
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<PropertyTypesDao> propertyTypesDaoProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<PropertyTypesDao> propertyTypesDaoProvider2) {
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
    this.propertyTypesDaoProvider = propertyTypesDaoProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.propertyTypesDaoProvider2 = propertyTypesDaoProvider2;
  }

  // Returns the same object the constructor would build. The last parameter has a different name
  // here, but it is stored as propertyTypesDaoProvider2.
  public static MembersInjector<TrendsIndexesViewModel> create(
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<PropertyTypesDao> propertyTypesDaoProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<PropertyTypesDao> viewModelPropertyTypesDaoProvider) {
    return new TrendsIndexesViewModelMembersInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, propertyTypesDaoProvider, locationsRepositoryProvider, viewModelPropertyTypesDaoProvider);
  }

  @Override
  public void injectMembers(TrendsIndexesViewModel instance) {
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // The base class and the view model itself each hold their own PropertyTypesDao field
    TrendsIndexesViewModelBase_MembersInjector.injectPropertyTypesDao(instance, propertyTypesDaoProvider.get());
    // The subclass fields are set last, after both ancestor layers.
    injectLocationsRepository(instance, locationsRepositoryProvider.get());
    injectPropertyTypesDao(instance, propertyTypesDaoProvider2.get());
  }

  // This is a direct field write with no null check, so passing null leaves the field null. The
  // field must be visible from this package for the assignment to compile.
  public static void injectLocationsRepository(TrendsIndexesViewModel instance,
      LocationsRepository locationsRepository) {
    instance.locationsRepository = locationsRepository;
  }

  // Sets only the field on TrendsIndexesViewModel; the base-class DAO is not touched here, so
  // calling this helper alone leaves that field unchanged.
  public static void injectPropertyTypesDao(TrendsIndexesViewModel instance,
      PropertyTypesDao propertyTypesDao) {
    instance.propertyTypesDao = propertyTypesDao;
  }
}
