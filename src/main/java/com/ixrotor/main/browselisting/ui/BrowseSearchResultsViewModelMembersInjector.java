/*
 * Fills the injectable fields of an existing BrowseListingViewModel from ten providers. The static
 * create method and the constructor only store the providers, and nothing is fetched until
 * injectMembers runs. Each run calls get on every provider once, so each binding's scope decides
 * whether instances are shared between view models. The base view model's eight fields are set
 * through its own injector, then the recently viewed helper through the search results base
 * injector, and last this class's own comparator field. The static injectBasicFiltersComparator
 * lets other code set that one field on its own.
 */
package com.ixrotor.main.browselisting.ui;

import javax.inject.Provider;

import com.ixrotor.main.utils.filtercomparator.basic.SearchEventTracker;
import com.talrinia.browselisting.listing.RecentlyViewedHelper;
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase_MembersInjector;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;

import dagger.MembersInjector;

/**
 * Provider and MembersInjector are raw types, so each value is cast when it is injected. A
 * provider bound to the wrong type fails with ClassCastException inside injectMembers, not when
 * the injector is built.
 */
public final class BrowseSearchResultsViewModelMembersInjector implements MembersInjector {
  /**
   * Each provider field is final and is read only in injectMembers. The constructor does no null
   * check, so a null provider shows up as a NullPointerException on the first injection.
   */
  private final Provider currencyRepositoryProvider;

  private final Provider areaRepositoryProvider;

  private final Provider propertyTypesUtilsProvider;

  private final Provider networkUtilsProvider;

  private final Provider preferenceHandlerProvider;

  private final Provider languageConfigurationUtilsProvider;

  private final Provider userManagerProvider;

  private final Provider userDataInfoDaoProvider;

  private final Provider recentlyViewedHelperProvider;

  /**
   * Despite its name, this supplies the SearchEventTracker that is stored in the view model's
   * basicFiltersComparator field.
   */
  private final Provider basicFiltersComparatorProvider;

  /**
   * All ten parameters have the same raw Provider type, so the argument order must match the field
   * order exactly. A swap is caught only by a cast failure at injection time.
   */
  public BrowseSearchResultsViewModelMembersInjector(Provider currencyRepositoryProvider,
                                                     Provider areaRepositoryProvider,
                                                     Provider propertyTypesUtilsProvider,
                                                     Provider networkUtilsProvider,
                                                     Provider preferenceHandlerProvider,
                                                     Provider languageConfigurationUtilsProvider,
                                                     Provider userManagerProvider,
                                                     Provider userDataInfoDaoProvider,
                                                     Provider recentlyViewedHelperProvider,
                                                     Provider basicFiltersComparatorProvider) {
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
    this.recentlyViewedHelperProvider = recentlyViewedHelperProvider;
    this.basicFiltersComparatorProvider = basicFiltersComparatorProvider;
  }

  /**
   * Only forwards to the constructor, so callers rely on the same parameter order.
   */
  public static MembersInjector create(Provider currencyRepositoryProvider,
                                       Provider areaRepositoryProvider,
                                       Provider propertyTypesUtilsProvider,
                                       Provider networkUtilsProvider,
                                       Provider preferenceHandlerProvider,
                                       Provider languageConfigurationUtilsProvider,
                                       Provider userManagerProvider,
                                       Provider userDataInfoDaoProvider,
                                       Provider recentlyViewedHelperProvider,
                                       Provider basicFiltersComparatorProvider) {
    return new BrowseSearchResultsViewModelMembersInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, recentlyViewedHelperProvider, basicFiltersComparatorProvider);
  }

  public static void injectBasicFiltersComparator(BrowseListingViewModel instance,
                                                  SearchEventTracker basicFiltersComparator) {
    // Assigns directly, so BrowseListingViewModel, which sits in this package, must keep
    // basicFiltersComparator at least package-private. A null tracker is stored without a check.
    instance.basicFiltersComparator = basicFiltersComparator;
  }

  @Override
  public void injectMembers(Object instance) {
    // Any object that is not a BrowseListingViewModel fails this cast before any provider is asked
    // for a value.
    injectMembers((BrowseListingViewModel) instance);
  }

  /**
   * Fields are set from the most general base class down to the view model's own field. If a
   * provider throws partway, the fields set before it stay set and the later ones are left as they
   * were.
   */
  public void injectMembers(BrowseListingViewModel instance) {
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, (CurrencyRepository) currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, (AreaRepository) areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, (NetworkUtils) networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, (PreferenceHandler) preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, (UserDataInfoDao) userDataInfoDaoProvider.get());
    // This field belongs to the search results base type rather than the base view model, so it is
    // set through that type's injector.
    SearchResultsViewModelBase_MembersInjector.injectRecentlyViewedHelper(instance, (RecentlyViewedHelper) recentlyViewedHelperProvider.get());
    // Set last, through the static helper, so this class and outside callers write the field by
    // the same path.
    injectBasicFiltersComparator(instance, (SearchEventTracker) basicFiltersComparatorProvider.get());
  }
}
