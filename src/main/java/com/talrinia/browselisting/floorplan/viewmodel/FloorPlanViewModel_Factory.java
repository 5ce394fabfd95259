/*
 * Builds a ready-to-use FloorPlanViewModel from eleven providers. get() first constructs the view
 * model with only the Application, then fills the eight BaseViewModel dependencies through
 * BaseViewModel_MembersInjector, then the two floor-plan repositories through
 * FloorPlanViewModel_MembersInjector. Every get() call asks each provider again, so whether two
 * view models share a dependency depends on how each provider is scoped. The static create and
 * newInstance methods offer the same wiring without holding a factory reference.
 */
package com.talrinia.browselisting.floorplan.viewmodel;

import android.app.Application;

import com.talrinia.browselisting.floorplan.FloorPlanRepository;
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

/**
 * Each field holds a provider rather than a value, so dependencies are resolved lazily on each
 * get() call.
 */
public final class FloorPlanViewModel_Factory implements Factory {
  private final Provider applicationProvider;

  private final Provider currencyRepositoryProvider;

  private final Provider areaRepositoryProvider;

  /**
   * Yields a PropertyTypesRepository for the base class, separate from
   * propertyTypesRepositoryProvider; the two may or may not return the same object.
   */
  private final Provider propertyTypesUtilsProvider;

  private final Provider networkUtilsProvider;

  private final Provider preferenceHandlerProvider;

  private final Provider languageConfigurationUtilsProvider;

  private final Provider userManagerProvider;

  private final Provider userDataInfoDaoProvider;

  private final Provider floorPlanRepositoryProvider;

  private final Provider propertyTypesRepositoryProvider;

  /**
   * Parameter order matters: create and every caller pass the providers positionally, so
   * reordering here would silently hand the wrong provider to a field.
   */
  public FloorPlanViewModel_Factory(Provider applicationProvider,
      Provider currencyRepositoryProvider,
      Provider areaRepositoryProvider,
      Provider propertyTypesUtilsProvider,
      Provider networkUtilsProvider,
      Provider preferenceHandlerProvider,
      Provider languageConfigurationUtilsProvider,
      Provider userManagerProvider, Provider userDataInfoDaoProvider,
      Provider floorPlanRepositoryProvider,
      Provider propertyTypesRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
    this.floorPlanRepositoryProvider = floorPlanRepositoryProvider;
    this.propertyTypesRepositoryProvider = propertyTypesRepositoryProvider;
  }

  @Override
  public FloorPlanViewModel get() {
    // Construction must come before injection because the injectors write into an existing
    // instance.
    FloorPlanViewModel instance = newInstance((Application) applicationProvider.get());
    // The providers are untyped, so each result is cast; a provider bound to the wrong type fails
    // here with a ClassCastException when the view model is built, not when the factory is
    // created.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, (CurrencyRepository) currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, (AreaRepository) areaRepositoryProvider.get());
    // Fills the base class property-types slot from its own provider, distinct from the one
    // injected into this view model's field below.
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, (NetworkUtils) networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, (PreferenceHandler) preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, (UserDataInfoDao) userDataInfoDaoProvider.get());
    // The view model's own repositories are set last, after every base-class field, so at return
    // both getFloorPlans and the property type lookups have their repositories.
    FloorPlanViewModel_MembersInjector.injectFloorPlanRepository(instance, (FloorPlanRepository) floorPlanRepositoryProvider.get());
    FloorPlanViewModel_MembersInjector.injectPropertyTypesRepository(instance, (PropertyTypesRepository) propertyTypesRepositoryProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor, taking the same eleven providers in the same
   * order.
   */
  public static FloorPlanViewModel_Factory create(Provider applicationProvider,
      Provider currencyRepositoryProvider,
      Provider areaRepositoryProvider,
      Provider propertyTypesUtilsProvider,
      Provider networkUtilsProvider,
      Provider preferenceHandlerProvider,
      Provider languageConfigurationUtilsProvider,
      Provider userManagerProvider, Provider userDataInfoDaoProvider,
      Provider floorPlanRepositoryProvider,
      Provider propertyTypesRepositoryProvider) {
    return new FloorPlanViewModel_Factory(applicationProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, floorPlanRepositoryProvider, propertyTypesRepositoryProvider);
  }

  /**
   * Builds a bare view model with no injected fields; callers using it directly must inject the
   * members themselves before use.
   */
  public static FloorPlanViewModel newInstance(Application application) {
    return new FloorPlanViewModel(application);
  }
}
