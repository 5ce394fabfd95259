/*
 * Creates SmartShareViewModel objects in two stages. The view model's constructor takes only the
 * application and the listing repository. The other eight dependencies, from the currency
 * repository to the user data DAO, are set afterwards through BaseViewModel_MembersInjector, using
 * the same calls that SmartShareViewModel_MembersInjector makes. A view model is therefore
 * complete only once get() returns; newInstance alone yields one whose base fields are still
 * unset. The ten providers are held for the factory's life and are read again on each get().
 */
package com.talrinia.browselisting.smartshare.viewmodel;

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

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SmartShareViewModel_Factory implements Factory<SmartShareViewModel> {
  /**
   * One provider per dependency; none is read until get(), so building the factory does no work by
   * itself.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ListingRepository> listingRepositoryProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  /**
   * Named propertyTypesUtilsProvider but typed PropertyTypesRepository; the name matches the
   * injectPropertyTypesUtils setter it feeds.
   */
  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  public SmartShareViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider, Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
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
  public SmartShareViewModel get() {
    // Constructor injection comes first because the object must exist before any of its members
    // can be set.
    SmartShareViewModel newInstance = newInstance(applicationProvider.get(), listingRepositoryProvider.get());
    // Base-class members are injected in a fixed order. Each provider is called once per view
    // model, so an unscoped binding gives every view model its own copy.
    BaseViewModel_MembersInjector.injectCurrencyRepository(newInstance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(newInstance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(newInstance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(newInstance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(newInstance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(newInstance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(newInstance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(newInstance, userDataInfoDaoProvider.get());
    // The object is returned only after all eight setters have run, so a caller of get() never
    // receives a half-built view model.
    return newInstance;
  }

  /**
   * Takes the same ten providers in the same order as the constructor and only wraps them.
   */
  public static SmartShareViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider, Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    return new SmartShareViewModel_Factory(applicationProvider, listingRepositoryProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Calls only the two-argument constructor. Callers using it directly must inject the base
   * members themselves, for example through SmartShareViewModel_MembersInjector.
   */
  public static SmartShareViewModel newInstance(Application application,
      ListingRepository listingRepository) {
    return new SmartShareViewModel(application, listingRepository);
  }
}
