/*
 * Fills the injected fields of an already constructed ListingLoanViewModel from twelve stored
 * providers. It repeats the injection steps of ApplyForLoanViewModelFactory.get, without the
 * construction step. Eight values go through the base view model injector and three through the
 * loan view model injector. The AlgoliaLocationsRepository goes through this class's static
 * injectListingRepository, which the factory also calls. Providers are read only during
 * injectMembers, each one once per call.
 */
package com.ixrotor.main.browselisting.viewmodels;

import javax.inject.Provider;

import com.ixrotor.main.repositries.AlgoliaLocationsRepository;
import com.talrinia.browselisting.detail.viewmodel.ApplyForLoanViewModel_MembersInjector;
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

import dagger.MembersInjector;

/**
 * MembersInjector is used raw, so nothing ties this injector to a view model type until the cast
 * in injectMembers(Object).
 */
public final class ApplyForLoanViewModelMembersInjector implements MembersInjector {
  private final Provider currencyRepositoryProvider;

  private final Provider areaRepositoryProvider;

  private final Provider propertyTypesUtilsProvider;

  private final Provider networkUtilsProvider;

  private final Provider preferenceHandlerProvider;

  private final Provider languageConfigurationUtilsProvider;

  private final Provider userManagerProvider;

  private final Provider userDataInfoDaoProvider;

  private final Provider locationsRepositoryProvider;

  private final Provider listingRepositoryProvider;

  private final Provider userManagerProvider2;

  /**
   * Cast to AlgoliaLocationsRepository in injectMembers and stored in the view model's
   * listingRepository field.
   */
  private final Provider listingRepositoryProvider2;

  /**
   * Arguments are matched by position and all are raw. Swapping the two user manager providers
   * would go unnoticed, since both values are cast to UserManager.
   */
  public ApplyForLoanViewModelMembersInjector(Provider currencyRepositoryProvider,
                                              Provider areaRepositoryProvider,
                                              Provider propertyTypesUtilsProvider,
                                              Provider networkUtilsProvider,
                                              Provider preferenceHandlerProvider,
                                              Provider languageConfigurationUtilsProvider,
                                              Provider userManagerProvider,
                                              Provider userDataInfoDaoProvider,
                                              Provider locationsRepositoryProvider,
                                              Provider listingRepositoryProvider,
                                              Provider userManagerProvider2,
                                              Provider listingRepositoryProvider2) {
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
    this.listingRepositoryProvider2 = listingRepositoryProvider2;
  }

  /**
   * Forwards to the constructor unchanged. It returns the raw MembersInjector type, so callers see
   * no view model type.
   */
  public static MembersInjector create(Provider currencyRepositoryProvider,
                                       Provider areaRepositoryProvider,
                                       Provider propertyTypesUtilsProvider,
                                       Provider networkUtilsProvider,
                                       Provider preferenceHandlerProvider,
                                       Provider languageConfigurationUtilsProvider,
                                       Provider userManagerProvider,
                                       Provider userDataInfoDaoProvider,
                                       Provider locationsRepositoryProvider,
                                       Provider listingRepositoryProvider,
                                       Provider userManagerProvider2,
                                       Provider listingRepositoryProvider2) {
    return new ApplyForLoanViewModelMembersInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, locationsRepositoryProvider, listingRepositoryProvider, userManagerProvider2, listingRepositoryProvider2);
  }

  /**
   * Static so that ApplyForLoanViewModelFactory can set this field on a view model it has just
   * built. It assigns directly, so the field must be reachable from this package, and it stores
   * null without a check.
   */
  public static void injectListingRepository(ListingLoanViewModel instance,
                                             AlgoliaLocationsRepository listingRepository) {
    instance.listingRepository = listingRepository;
  }

  @Override
  public void injectMembers(Object instance) {
    // Any object other than a ListingLoanViewModel fails this cast before any provider is read.
    injectMembers((ListingLoanViewModel) instance);
  }

  /**
   * Same sequence as the factory's get. If a provider throws, the fields set before it stay set
   * and the rest are left as they were.
   */
  public void injectMembers(ListingLoanViewModel instance) {
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, (CurrencyRepository) currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, (AreaRepository) areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, (NetworkUtils) networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, (PreferenceHandler) preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, (UserDataInfoDao) userDataInfoDaoProvider.get());
    // The loan view model's locations repository comes from a different provider, with a different
    // type, than the AlgoliaLocationsRepository set last.
    ApplyForLoanViewModel_MembersInjector.injectLocationsRepository(instance, (LocationsRepository) locationsRepositoryProvider.get());
    ApplyForLoanViewModel_MembersInjector.injectListingRepository(instance, (ListingRepository) listingRepositoryProvider.get());
    // Uses the second user manager provider, so this field and the base view model's field may
    // hold different instances, depending on the bindings' scopes.
    ApplyForLoanViewModel_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider2.get());
    // Goes through the static setter, the one place that writes this field for both this injector
    // and the factory.
    injectListingRepository(instance, (AlgoliaLocationsRepository) listingRepositoryProvider2.get());
  }
}
