/*
 * Builds SellerProfileViewModel objects for Dagger's Factory interface from eleven providers
 * captured by the constructor or by create. Each get call constructs the view model from the
 * Application provider through newInstance. It then passes eight values to static methods of
 * BaseViewModel_MembersInjector. Last, it passes a ListingRepository and a FavouritesRepository to
 * static methods of SellerProfileViewModel_MembersInjector. Every get call builds a separate
 * instance, because newInstance always uses new.
 */
package com.talrinia.browselisting.detail.viewmodel;

import android.app.Application;

import com.talrinia.browselisting.repository.FavouritesRepository;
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

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SellerProfileViewModel_Factory implements Factory {
  /**
   * Read once per get, before any other provider, to construct the view model.
   */
  private final Provider applicationProvider;

  private final Provider currencyRepositoryProvider;

  private final Provider areaRepositoryProvider;

  private final Provider propertyTypesUtilsProvider;

  private final Provider networkUtilsProvider;

  private final Provider preferenceHandlerProvider;

  private final Provider languageConfigurationUtilsProvider;

  private final Provider userManagerProvider;

  private final Provider userDataInfoDaoProvider;

  /**
   * This and the next provider are the two beyond the base eight. Their values go to
   * SellerProfileViewModel_MembersInjector rather than to BaseViewModel_MembersInjector.
   */
  private final Provider listingRepositoryProvider;

  private final Provider favouritesRepositoryProvider;

  /**
   * Parameter order decides which field each provider lands in. Because the fields are raw, a swap
   * still compiles and shows up only as a ClassCastException at the matching cast in get.
   */
  public SellerProfileViewModel_Factory(Provider applicationProvider,
      Provider currencyRepositoryProvider,
      Provider areaRepositoryProvider,
      Provider propertyTypesUtilsProvider,
      Provider networkUtilsProvider,
      Provider preferenceHandlerProvider,
      Provider languageConfigurationUtilsProvider,
      Provider userManagerProvider,
      Provider userDataInfoDaoProvider,
      Provider listingRepositoryProvider,
      Provider favouritesRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
  }

  @Override
  public SellerProfileViewModel get() {
    // The instance exists before any repository is handed to it, so nothing from the later lines
    // is available while the SellerProfileViewModel constructor runs.
    SellerProfileViewModel instance = newInstance((Application) applicationProvider.get());
    // Each provider returns Object, so the cast is a run-time check. A wrong type throws
    // ClassCastException, and the partly filled instance is discarded.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, (CurrencyRepository) currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, (AreaRepository) areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, (NetworkUtils) networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, (PreferenceHandler) preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, (UserDataInfoDao) userDataInfoDaoProvider.get());
    // The listing and favourites repositories come after the base dependencies. If any earlier
    // cast fails, these two providers are never read.
    SellerProfileViewModel_MembersInjector.injectListingRepository(instance, (ListingRepository) listingRepositoryProvider.get());
    SellerProfileViewModel_MembersInjector.injectFavouritesRepository(instance, (FavouritesRepository) favouritesRepositoryProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, taking the same eleven providers in the same order.
   */
  public static SellerProfileViewModel_Factory create(Provider applicationProvider,
      Provider currencyRepositoryProvider,
      Provider areaRepositoryProvider,
      Provider propertyTypesUtilsProvider,
      Provider networkUtilsProvider,
      Provider preferenceHandlerProvider,
      Provider languageConfigurationUtilsProvider,
      Provider userManagerProvider,
      Provider userDataInfoDaoProvider,
      Provider listingRepositoryProvider,
      Provider favouritesRepositoryProvider) {
    return new SellerProfileViewModel_Factory(applicationProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, listingRepositoryProvider, favouritesRepositoryProvider);
  }

  /**
   * Constructs with the Application only. The other ten dependencies stay unset on what this
   * returns until get, or a caller, hands them over.
   */
  public static SellerProfileViewModel newInstance(Application application) {
    return new SellerProfileViewModel(application);
  }
}
