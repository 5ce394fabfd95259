/*
 * Builds fully wired AddLocationViewModelRevision2 objects for the Dagger graph. The constructor
 * or create stores thirteen providers and resolves none of them. Each get call first constructs
 * the view model from the application and Algolia manager, then pushes the other eleven
 * dependencies into it through three injector classes in a fixed order: base view model fields,
 * then AddLocationViewModel fields, then the single field owned by AddLocationViewModelRevision2.
 * Every dependency is pulled from its provider only when get runs.
 */
package com.talrinia.locations.viewmodel.extended;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.manager.AlgoliaManagerBase;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.locations.LocationsRepository;
import com.talrinia.locations.viewmodel.AddLocationViewModel_MembersInjector;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Serves as the provider the graph calls whenever an AddLocationViewModelRevision2 is requested.
 * It keeps no state besides its final provider references.
 */
public final class AddLocationViewModelRevision2_Factory implements Factory<AddLocationViewModelRevision2> {
  /**
   * Only this provider and algoliaManagerProvider feed the constructor; the other eleven feed
   * field injection after it.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AlgoliaManagerBase> algoliaManagerProvider;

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
   * Kept separate from preferenceHandlerProvider. This one goes to the AddLocationViewModel
   * injector while the first goes to the base injector, so the two fields may receive the same or
   * different objects depending on how the graph binds them.
   */
  private final Provider<PreferenceHandler> preferenceHandlerProvider2;

  /**
   * Distinct from locationsRepositoryProvider; this one fills the locationsRepositoryApp field
   * that AddLocationViewModelRevision2 declares itself.
   */
  private final Provider<LocationsRepository> locationsRepositoryAppProvider;

  /**
   * Parameter order must match the call in create exactly. Two pairs share a type
   * (PreferenceHandler and LocationsRepository), so swapping either pair still compiles but wires
   * each provider to the wrong field.
   */
  public AddLocationViewModelRevision2_Factory(Provider<Application> applicationProvider,
      Provider<AlgoliaManagerBase> algoliaManagerProvider,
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
    this.applicationProvider = applicationProvider;
    this.algoliaManagerProvider = algoliaManagerProvider;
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

  @Override
  public AddLocationViewModelRevision2 get() {
    // The constructor runs before any injection below, so code inside the view model's constructor
    // sees none of the injected values yet.
    AddLocationViewModelRevision2 instance = newInstance(applicationProvider.get(), algoliaManagerProvider.get());
    // Each provider is asked for its value at this moment, on every get call, and whatever it
    // returns is passed on without a null check. If any get throws, the calls above it have
    // already run and the instance is never returned.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // These two calls go to the AddLocationViewModel injector and use the second PreferenceHandler
    // provider, not the one handed to the base injector above.
    AddLocationViewModel_MembersInjector.injectLocationsRepository(instance, locationsRepositoryProvider.get());
    AddLocationViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider2.get());
    // Reuses the static helper of the sibling members injector, so this field is assigned the same
    // way on both construction paths.
    AddLocationViewModelRevision2_MembersInjector.injectLocationsRepositoryApp(instance, locationsRepositoryAppProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor; it forwards all thirteen providers in the
   * same order.
   */
  public static AddLocationViewModelRevision2_Factory create(Provider<Application> applicationProvider,
      Provider<AlgoliaManagerBase> algoliaManagerProvider,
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
    return new AddLocationViewModelRevision2_Factory(applicationProvider, algoliaManagerProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, locationsRepositoryProvider, preferenceHandlerProvider2, locationsRepositoryAppProvider);
  }

  /**
   * Constructs only, with no field injection. A caller that needs the eleven injected dependencies
   * must run AddLocationViewModelRevision2_MembersInjector on the result.
   */
  public static AddLocationViewModelRevision2 newInstance(Application application,
      AlgoliaManagerBase algoliaManager) {
    return new AddLocationViewModelRevision2(application, algoliaManager);
  }
}
