/*
 * Fills the dependency fields of an ApplyForLoanViewModel that already exists, without
 * constructing it. injectMembers first runs the eight BaseViewModel setters, then the three
 * setters for fields declared in ApplyForLoanViewModel. It asks each provider for a value at the
 * moment of the call. The static inject methods take a plain value instead of a provider, which
 * lets ApplyForLoanViewModel_Factory reuse them while reading its own providers.
 */
package com.talrinia.browselisting.detail.viewmodel;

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

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ApplyForLoanViewModel_MembersInjector implements MembersInjector<ApplyForLoanViewModel> {
  /**
   * These eleven providers mirror the list in ApplyForLoanViewModel_Factory, minus the Application
   * provider, which only the constructor needs.
   */
  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<ListingRepository> listingRepositoryProvider;

  /**
   * Feeds the userManager field declared in ApplyForLoanViewModel; userManagerProvider above goes
   * to the base-class setter instead.
   */
  private final Provider<UserManager> userManagerProvider2;

  /**
   * Argument order must match create. The two UserManager providers must not be swapped, because
   * the compiler cannot tell them apart by type.
   */
  public ApplyForLoanViewModel_MembersInjector(
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<UserManager> userManagerProvider2) {
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.userManagerProvider2 = userManagerProvider2;
  }

  /**
   * Returns the interface type, so callers depend only on injectMembers.
   */
  public static MembersInjector<ApplyForLoanViewModel> create(
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<UserManager> userManagerProvider2) {
    return new ApplyForLoanViewModel_MembersInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, locationsRepositoryProvider, listingRepositoryProvider, userManagerProvider2);
  }

  @Override
  public void injectMembers(ApplyForLoanViewModel instance) {
    // Base-class fields are set before the subclass's own, the same order
    // ApplyForLoanViewModel_Factory.get uses.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // Each provider is read once per injectMembers call, in this order, so a provider that builds
    // a new object yields a new one on every call.
    injectLocationsRepository(instance, locationsRepositoryProvider.get());
    injectListingRepository(instance, listingRepositoryProvider.get());
    injectUserManager(instance, userManagerProvider2.get());
  }

  /**
   * Writes the package-private field directly, which compiles only while this class and
   * ApplyForLoanViewModel share a package.
   */
  public static void injectLocationsRepository(ApplyForLoanViewModel instance,
      LocationsRepository locationsRepository) {
    instance.locationsRepository = locationsRepository;
  }

  public static void injectListingRepository(ApplyForLoanViewModel instance,
      ListingRepository listingRepository) {
    instance.listingRepository = listingRepository;
  }

  /**
   * Sets only the field declared in ApplyForLoanViewModel, and none of what
   * BaseViewModel_MembersInjector.injectUserManager sets.
   */
  public static void injectUserManager(ApplyForLoanViewModel instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
