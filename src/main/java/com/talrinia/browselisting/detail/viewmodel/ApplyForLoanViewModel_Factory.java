/*
 * Builds a ready ApplyForLoanViewModel in two stages. It first calls the one-argument constructor
 * with the Application. It then sets the eight BaseViewModel fields through
 * BaseViewModel_MembersInjector and the view model's own three fields through
 * ApplyForLoanViewModel_MembersInjector. The factory holds only providers, so every get() call
 * asks each provider again and returns a new view model; whether the injected objects are shared
 * between view models depends on those providers. The field steps repeat
 * ApplyForLoanViewModel_MembersInjector.injectMembers line for line, so both paths leave an
 * instance in the same state.
 */
package com.talrinia.browselisting.detail.viewmodel;

import android.app.Application;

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

import dagger.internal.Factory;

public final class ApplyForLoanViewModel_Factory implements Factory<ApplyForLoanViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * This provider and the seven after it, up to userDataInfoDaoProvider, feed only the
   * BaseViewModel setters; the constructor takes none of them.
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
   * A second UserManager provider, separate from userManagerProvider. That one goes to
   * BaseViewModel_MembersInjector.injectUserManager, and this one goes to the userManager field
   * declared in ApplyForLoanViewModel.
   */
  private final Provider<UserManager> userManagerProvider2;

  /**
   * Parameter order is the contract with create and with the caller. The two UserManager providers
   * share a type, so swapping them still compiles and silently routes each value to the other
   * field.
   */
  public ApplyForLoanViewModel_Factory(Provider<Application> applicationProvider,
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
  }

  public static ApplyForLoanViewModel_Factory create(Provider<Application> applicationProvider,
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
    return new ApplyForLoanViewModel_Factory(applicationProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, locationsRepositoryProvider, listingRepositoryProvider, userManagerProvider2);
  }

  /**
   * Static so the constructor step can run without a factory instance; the view model it returns
   * still has every injected field unset.
   */
  public static ApplyForLoanViewModel newInstance(Application application) {
    return new ApplyForLoanViewModel(application);
  }

  @Override
  public ApplyForLoanViewModel get() {
    // Construction must come first because every later step writes into this instance; until the
    // end of this method the repositories are still null.
    ApplyForLoanViewModel instance = newInstance(applicationProvider.get());
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // These three setters assign the package-private fields of ApplyForLoanViewModel directly,
    // which works only because that class sits in this same package.
    ApplyForLoanViewModel_MembersInjector.injectLocationsRepository(instance, locationsRepositoryProvider.get());
    ApplyForLoanViewModel_MembersInjector.injectListingRepository(instance, listingRepositoryProvider.get());
    // Uses userManagerProvider2, not userManagerProvider, for the field the subclass declares
    // itself.
    ApplyForLoanViewModel_MembersInjector.injectUserManager(instance, userManagerProvider2.get());
    return instance;
  }
}
