/*
 * Fills the injectable dependencies of an AddLocationViewModelRevision2 that already exists,
 * however it was constructed. It holds the same eleven providers the factory uses for field
 * injection, and injectMembers pulls each one and passes it on in a fixed order: base view model
 * fields, then AddLocationViewModel fields, then the one field owned by
 * AddLocationViewModelRevision2. The application and Algolia manager are absent because they are
 * constructor arguments, not injected fields. The factory also calls the static
 * injectLocationsRepositoryApp directly.
 */
package com.talrinia.locations.viewmodel.extended;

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
import com.talrinia.locations.viewmodel.AddLocationViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only final provider references and no per-instance state, so one injector can be applied
 * to any number of view models.
 */
public final class AddLocationViewModelRevision2_MembersInjector implements MembersInjector<AddLocationViewModelRevision2> {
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
   * Kept apart from preferenceHandlerProvider because its value goes to the AddLocationViewModel
   * injector rather than the base one.
   */
  private final Provider<PreferenceHandler> preferenceHandlerProvider2;

  /**
   * Source for the only field this class assigns itself, in injectLocationsRepositoryApp.
   */
  private final Provider<LocationsRepository> locationsRepositoryAppProvider;

  /**
   * The duplicated PreferenceHandler and LocationsRepository types mean a swapped argument here or
   * in create still compiles but fills the wrong field.
   */
  public AddLocationViewModelRevision2_MembersInjector(
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider, Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider2,
      Provider<LocationsRepository> locationsRepositoryAppProvider) {
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.preferenceHandlerProvider2 = preferenceHandlerProvider2;
    this.locationsRepositoryAppProvider = locationsRepositoryAppProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface and forwards its arguments in
   * declared order.
   */
  public static MembersInjector<AddLocationViewModelRevision2> create(
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider, Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider2,
      Provider<LocationsRepository> locationsRepositoryAppProvider) {
    return new AddLocationViewModelRevision2_MembersInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, locationsRepositoryProvider, preferenceHandlerProvider2, locationsRepositoryAppProvider);
  }

  @Override
  public void injectMembers(AddLocationViewModelRevision2 instance) {
    // Each value is fetched at the moment of injection, not when the injector was created.
    // Repeated calls may therefore hand different objects, depending on how the providers are
    // bound.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // The order mirrors the factory's get, so both paths make the same injector calls in the same
    // sequence. A provider that throws leaves the fields set above it in place.
    AddLocationViewModel_MembersInjector.injectLocationsRepository(instance, locationsRepositoryProvider.get());
    AddLocationViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider2.get());
    // Routes through the static helper below rather than assigning inline, so this method and the
    // factory share one assignment.
    injectLocationsRepositoryApp(instance, locationsRepositoryAppProvider.get());
  }

  /**
   * Writes the field directly, so locationsRepositoryApp must be visible from this package. A null
   * repository is stored as is, while a null instance throws NullPointerException.
   */
  public static void injectLocationsRepositoryApp(AddLocationViewModelRevision2 instance,
      LocationsRepository locationsRepositoryApp) {
    instance.locationsRepositoryApp = locationsRepositoryApp;
  }
}
