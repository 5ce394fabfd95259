/*
 * Builds EmailAlertViewModel objects for Dagger's Factory interface from thirteen providers that
 * are stored when the factory is made. Each get call pulls one value from every provider. It first
 * constructs the view model with only the Application. It then writes eight shared base-class
 * dependencies through BaseViewModel_MembersInjector, and four repositories of the view model's
 * own through the static helpers of EmailAlertViewModel_MembersInjector. Nothing is cached here,
 * so every get returns a new view model; whether its dependencies are shared objects is up to the
 * providers.
 */
package com.talrinia.browselisting.listing.viewmodel;

import android.app.Application;

import com.talrinia.browselisting.repository.EmailAlertRepository;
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

public final class EmailAlertViewModel_Factory implements Factory<EmailAlertViewModel> {
  /**
   * The only provider whose value reaches the constructor; every other provider feeds a field
   * write after the object already exists.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  /**
   * Has the same type as propertyTypesRepositoryProvider but feeds the base-class field through
   * injectPropertyTypesUtils. The compiler cannot tell the two apart, so only their position in
   * the argument list keeps them separate.
   */
  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  private final Provider<ListingRepository> listingRepositoryProvider;

  /**
   * Feeds the view model's own propertyTypesRepository field. Whether it yields the same object as
   * propertyTypesUtilsProvider is decided by whoever supplies the providers, not here.
   */
  private final Provider<PropertyTypesRepository> propertyTypesRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<EmailAlertRepository> emailAlertRepositoryProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get runs.
   * Swapping the two PropertyTypesRepository arguments would still compile but would cross the
   * fields.
   */
  public EmailAlertViewModel_Factory(Provider<Application> applicationProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<EmailAlertRepository> emailAlertRepositoryProvider) {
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
    this.propertyTypesRepositoryProvider = propertyTypesRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.emailAlertRepositoryProvider = emailAlertRepositoryProvider;
  }

  @Override
  public EmailAlertViewModel get() {
    // Construction comes first, so the view model's constructor runs before any of the following
    // assignments and cannot rely on the injected fields.
    EmailAlertViewModel instance = newInstance(applicationProvider.get());
    // Base-class fields are set before subclass fields. If any provider throws, the exception
    // leaves get, and the partly filled instance is never returned.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // These four writes target EmailAlertViewModel's own fields. They reuse the members injector's
    // static helpers without building an injector object.
    EmailAlertViewModel_MembersInjector.injectListingRepository(instance, listingRepositoryProvider.get());
    EmailAlertViewModel_MembersInjector.injectPropertyTypesRepository(instance, propertyTypesRepositoryProvider.get());
    EmailAlertViewModel_MembersInjector.injectLocationsRepository(instance, locationsRepositoryProvider.get());
    EmailAlertViewModel_MembersInjector.injectEmailAlertRepository(instance, emailAlertRepositoryProvider.get());
    return instance;
  }

  /**
   * Static twin of the constructor that passes all thirteen providers through unchanged and in the
   * same order.
   */
  public static EmailAlertViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<EmailAlertRepository> emailAlertRepositoryProvider) {
    return new EmailAlertViewModel_Factory(applicationProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, listingRepositoryProvider, propertyTypesRepositoryProvider, locationsRepositoryProvider, emailAlertRepositoryProvider);
  }

  /**
   * Calls the constructor with the Application and injects nothing; a caller using this alone gets
   * a view model whose injected fields are still unset.
   */
  public static EmailAlertViewModel newInstance(Application application) {
    return new EmailAlertViewModel(application);
  }
}
