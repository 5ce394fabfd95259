/*
 * Builds AddSelectCityViewModel objects for Dagger. The constructor and create keep ten providers,
 * and each get() call asks every provider once for a value. It constructs a new view model from
 * the Application alone, then writes the eight values handled by BaseViewModel_MembersInjector,
 * and last sets the locations repository through AddSelectCityViewModel_MembersInjector. Only the
 * providers are kept between calls, so two get() calls return two distinct view model objects.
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
import com.talrinia.locations.LocationsRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AddSelectCityViewModel_Factory implements Factory<AddSelectCityViewModel> {
  /**
   * Only this provider feeds the constructor; the other nine are used after construction to set
   * fields on the new object.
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

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  /**
   * Stores the providers as given, with no null check. A null provider therefore fails with a
   * NullPointerException only when get() reaches it, not here.
   */
  public AddSelectCityViewModel_Factory(Provider<Application> applicationProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<LocationsRepository> locationsRepositoryProvider) {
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
  }

  @Override
  public AddSelectCityViewModel get() {
    // Construction comes first and takes only the Application, so the view model's constructor
    // runs before this method sets any of the fields below and cannot rely on them.
    AddSelectCityViewModel instance = newInstance(applicationProvider.get());
    // Base values are written in a fixed order, from the currency repository through to the user
    // data DAO. Each provider's get() runs once per call, so whether a value is shared or fresh
    // depends on that provider.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // The subclass's own field is set last, through the members injector's static helper.
    // injectMembers calls the same helper, so both paths assign this field the same way.
    AddSelectCityViewModel_MembersInjector.injectLocationsRepository(instance, locationsRepositoryProvider.get());
    return instance;
  }

  /**
   * Wraps the ten providers in a new factory, in the same order as the constructor, without
   * calling any of them, so no dependency is created until get() runs.
   */
  public static AddSelectCityViewModel_Factory create(Provider<Application> applicationProvider,
                                                      Provider<CurrencyRepository> currencyRepositoryProvider,
                                                      Provider<AreaRepository> areaRepositoryProvider,
                                                      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
                                                      Provider<NetworkUtils> networkUtilsProvider,
                                                      Provider<PreferenceHandler> preferenceHandlerProvider,
                                                      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
                                                      Provider<UserManager> userManagerProvider,
                                                      Provider<UserDataInfoDao> userDataInfoDaoProvider,
                                                      Provider<LocationsRepository> locationsRepositoryProvider) {
    return new AddSelectCityViewModel_Factory(applicationProvider, currencyRepositoryProvider, areaRepositoryProvider,
        propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider,
        userManagerProvider, userDataInfoDaoProvider, locationsRepositoryProvider);
  }

  /**
   * Returns a bare view model built from the Application, with none of the injected fields set.
   * Callers that use it directly must fill those fields themselves, for example through
   * injectMembers.
   */
  public static AddSelectCityViewModel newInstance(Application application) {
    return new AddSelectCityViewModel(application);
  }
}
