/*
 * Builds a fully injected ListingLoanViewModel on each get call. It constructs the view model from
 * the application provider, then sets its fields from twelve more providers in the same order
 * ApplyForLoanViewModelMembersInjector uses. Eight fields go through the base view model injector
 * and three through the loan view model injector. The last, an AlgoliaLocationsRepository, goes
 * through the static setter on ApplyForLoanViewModelMembersInjector. Providers are stored unread
 * at construction and each is read once per get, so every call yields a new view model whose
 * dependencies follow each binding's scope.
 */
package com.ixrotor.main.browselisting.viewmodels;

import android.app.Application;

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

import dagger.internal.Factory;

/**
 * The providers are raw, so every value is cast inside get. A provider bound to the wrong type
 * throws ClassCastException at that point.
 */
public final class ApplyForLoanViewModelFactory implements Factory<ListingLoanViewModel> {
  private final Provider applicationProvider;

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

  /**
   * A second user manager provider, for the loan view model injector's own user manager field. It
   * is separate from the base view model's provider, so the two may hand out different instances.
   */
  private final Provider userManagerProvider2;

  /**
   * Despite its name, this supplies an AlgoliaLocationsRepository, which is stored in the view
   * model's listingRepository field.
   */
  private final Provider listingRepositoryProvider2;

  /**
   * All thirteen parameters are the same raw type, so the argument order must match the field
   * order. Swapping the two user manager providers would pass every cast and go unnoticed. Other
   * swaps fail only as cast errors inside get.
   */
  public ApplyForLoanViewModelFactory(Provider applicationProvider,
                                      Provider currencyRepositoryProvider,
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
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.userManagerProvider2 = userManagerProvider2;
    this.listingRepositoryProvider2 = listingRepositoryProvider2;
  }

  public static ApplyForLoanViewModelFactory create(Provider applicationProvider,
                                                    Provider currencyRepositoryProvider,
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
    return new ApplyForLoanViewModelFactory(applicationProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, locationsRepositoryProvider, listingRepositoryProvider, userManagerProvider2, listingRepositoryProvider2);
  }

  /**
   * Constructs the view model without injecting anything. Its fields stay unset until the injector
   * calls in get have run, so a caller using this directly must inject the fields itself.
   */
  public static ListingLoanViewModel newInstance(Application application) {
    return new ListingLoanViewModel(application);
  }

  @Override
  public ListingLoanViewModel get() {
    // The application is the only constructor argument; every other dependency is set on the
    // fields afterwards.
    ListingLoanViewModel instance = newInstance((Application) applicationProvider.get());
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, (CurrencyRepository) currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, (AreaRepository) areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, (NetworkUtils) networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, (PreferenceHandler) preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, (UserDataInfoDao) userDataInfoDaoProvider.get());
    // These three set the loan view model injector's fields, after the base view model's eight.
    ApplyForLoanViewModel_MembersInjector.injectLocationsRepository(instance, (LocationsRepository) locationsRepositoryProvider.get());
    ApplyForLoanViewModel_MembersInjector.injectListingRepository(instance, (ListingRepository) listingRepositoryProvider.get());
    // Reads userManagerProvider2, not the provider used for the base user manager a few lines
    // above.
    ApplyForLoanViewModel_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider2.get());
    // Reuses the members injector's static setter, so both classes write this field the same way.
    // Adding a field means updating both this method and that injector.
    ApplyForLoanViewModelMembersInjector.injectListingRepository(instance, (AlgoliaLocationsRepository) listingRepositoryProvider2.get());
    // A new instance is returned on every call, and the factory keeps no reference to it.
    return instance;
  }
}
