/*
 * Fills dependencies into a FloorPlanViewModel that already exists, using ten providers, which are
 * the factory's set without the Application. The typed injectMembers writes the eight
 * BaseViewModel fields through BaseViewModel_MembersInjector and then the two floor-plan
 * repositories through this class's static helpers. The untyped override casts and forwards to it.
 * The static helpers are also called by FloorPlanViewModel_Factory, so they are the single place
 * where the view model's repository fields are written.
 */
package com.talrinia.browselisting.floorplan.viewmodel;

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

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Unlike the factory it never constructs the view model; it only assigns fields on the instance it
 * receives.
 */
public final class FloorPlanViewModel_MembersInjector implements MembersInjector {
  private final Provider currencyRepositoryProvider;

  private final Provider areaRepositoryProvider;

  /**
   * Supplies the base class property-types dependency, kept apart from
   * propertyTypesRepositoryProvider, which fills the view model's own field.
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
   * Providers are stored in the order given, and create passes them positionally, so both
   * signatures must stay aligned.
   */
  public FloorPlanViewModel_MembersInjector(
      Provider currencyRepositoryProvider,
      Provider areaRepositoryProvider,
      Provider propertyTypesUtilsProvider,
      Provider networkUtilsProvider,
      Provider preferenceHandlerProvider,
      Provider languageConfigurationUtilsProvider,
      Provider userManagerProvider, Provider userDataInfoDaoProvider,
      Provider floorPlanRepositoryProvider,
      Provider propertyTypesRepositoryProvider) {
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

  /**
   * Returns the interface type so callers depend only on injectMembers, not on this class.
   */
  public static MembersInjector create(
      Provider currencyRepositoryProvider,
      Provider areaRepositoryProvider,
      Provider propertyTypesUtilsProvider,
      Provider networkUtilsProvider,
      Provider preferenceHandlerProvider,
      Provider languageConfigurationUtilsProvider,
      Provider userManagerProvider, Provider userDataInfoDaoProvider,
      Provider floorPlanRepositoryProvider,
      Provider propertyTypesRepositoryProvider) {
    return new FloorPlanViewModel_MembersInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, floorPlanRepositoryProvider, propertyTypesRepositoryProvider);
  }

  /**
   * Any object that is not a FloorPlanViewModel makes the cast throw a ClassCastException before
   * any field is written.
   */
  @Override
  public void injectMembers(Object instance) {
    injectMembers((FloorPlanViewModel) instance);
  }

  /**
   * Each provider is asked once per call, so injecting the same instance twice may replace its
   * dependencies with new objects, depending on provider scoping.
   */
  public void injectMembers(FloorPlanViewModel instance) {
    // Base-class fields go first, in the same order the factory uses, so both paths leave an
    // instance in the same state.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, (CurrencyRepository) currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, (AreaRepository) areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, (NetworkUtils) networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, (PreferenceHandler) preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, (UserDataInfoDao) userDataInfoDaoProvider.get());
    // Own fields come after the base ones; these two calls are what make getFloorPlans,
    // getFloorPlanDetail and the property type lookups usable.
    injectFloorPlanRepository(instance, (FloorPlanRepository) floorPlanRepositoryProvider.get());
    injectPropertyTypesRepository(instance, (PropertyTypesRepository) propertyTypesRepositoryProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only because this class shares the view
   * model's package.
   */
  public static void injectFloorPlanRepository(FloorPlanViewModel instance,
      FloorPlanRepository floorPlanRepository) {
    instance.floorPlanRepository = floorPlanRepository;
  }

  /**
   * Any value is accepted here, including null, and it replaces whatever repository the instance
   * held.
   */
  public static void injectPropertyTypesRepository(FloorPlanViewModel instance,
      PropertyTypesRepository propertyTypesRepository) {
    instance.propertyTypesRepository = propertyTypesRepository;
  }
}
