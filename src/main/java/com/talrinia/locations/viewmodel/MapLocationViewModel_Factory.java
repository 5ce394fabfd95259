/*
 * Builds MapLocationViewModel objects for Dagger from nine providers. Each get() call constructs a
 * new view model from the Application alone, then writes the eight values handled by
 * BaseViewModel_MembersInjector, asking each provider once. Unlike the city selection factory in
 * this package, it sets no field of its own, so everything after construction is the base
 * injection. Only the providers are kept between calls, and every call returns a distinct object.
 */
package com.talrinia.locations.viewmodel;

import android.app.Application;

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

public final class MapLocationViewModel_Factory implements Factory<MapLocationViewModel> {
  /**
   * Used only as the constructor argument; the remaining eight providers feed fields after the
   * object exists.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * Stores the providers as given, without null checks. A null provider fails with a
   * NullPointerException only when get() calls it.
   */
  public MapLocationViewModel_Factory(Provider<Application> applicationProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    this.applicationProvider = applicationProvider;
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
  public MapLocationViewModel get() {
    // The object is constructed before any field is written, so the constructor sees only the
    // Application and none of the values set below.
    MapLocationViewModel instance = newInstance(applicationProvider.get());
    // The order matches the members injector for this class, so a view model built here ends up in
    // the same state as one filled by injectMembers. Each provider's get() runs once per call.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    return instance;
  }

  /**
   * Creates the factory from the nine providers in constructor order and calls none of them, so no
   * dependency is resolved until get() runs.
   */
  public static MapLocationViewModel_Factory create(Provider<Application> applicationProvider,
                                                    Provider<CurrencyRepository> currencyRepositoryProvider,
                                                    Provider<AreaRepository> areaRepositoryProvider,
                                                    Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
                                                    Provider<NetworkUtils> networkUtilsProvider,
                                                    Provider<PreferenceHandler> preferenceHandlerProvider,
                                                    Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
                                                    Provider<UserManager> userManagerProvider,
                                                    Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    return new MapLocationViewModel_Factory(applicationProvider, currencyRepositoryProvider, areaRepositoryProvider,
        propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider,
        userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Gives a view model with only the Application set. The eight base fields stay unset until
   * something like injectMembers writes them.
   */
  public static MapLocationViewModel newInstance(Application application) {
    return new MapLocationViewModel(application);
  }
}
