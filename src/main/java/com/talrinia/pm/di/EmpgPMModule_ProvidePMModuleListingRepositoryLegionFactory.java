/*
 * Supplies a PMModuleListingRepositoryLegion by calling
 * EmpgPMModule.providePMModuleListingRepositoryLegion with an Application, NetworkUtils,
 * LegionApiService, PropertyTypesDao, PreferenceHandler, UserManager and ErrorHelpers. Its shape
 * matches the API8 listing factory, except that the service provider yields a LegionApiService.
 * Construction only keeps references. get() pulls from the seven providers and routes the values
 * through the static providePMModuleListingRepositoryLegion, which performs the one module call
 * and its null check.
 */
package com.talrinia.pm.di;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.common.dao.PropertyTypesDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.pm.network.service.LegionApiService;
import com.talrinia.pm.repository.PMModuleListingRepositoryLegion;
import com.talrinia.pm.utils.ErrorHelpers;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmpgPMModule_ProvidePMModuleListingRepositoryLegionFactory implements Factory {
  private final EmpgPMModule module;

  private final Provider applicationProvider;

  private final Provider networkUtilsProvider;

  /**
   * Read in get() and cast to LegionApiService. This is the only dependency that differs from the
   * API8 listing factory's set.
   */
  private final Provider legionServiceProvider;

  private final Provider propertyTypesDaoProvider;

  private final Provider preferenceHandlerProvider;

  private final Provider userManagerProvider;

  private final Provider errorHelpersProvider;

  public EmpgPMModule_ProvidePMModuleListingRepositoryLegionFactory(EmpgPMModule module,
      Provider applicationProvider, Provider networkUtilsProvider,
      Provider legionServiceProvider,
      Provider propertyTypesDaoProvider,
      Provider preferenceHandlerProvider,
      Provider userManagerProvider, Provider errorHelpersProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.legionServiceProvider = legionServiceProvider;
    this.propertyTypesDaoProvider = propertyTypesDaoProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.userManagerProvider = userManagerProvider;
    this.errorHelpersProvider = errorHelpersProvider;
  }

  @Override
  public PMModuleListingRepositoryLegion get() {
    // The casts are checked only at run time because the providers are raw types, so a provider
    // bound to another type fails here with ClassCastException. No value is kept, so two get()
    // calls read every provider twice and call the module twice.
    return providePMModuleListingRepositoryLegion(module, (Application) applicationProvider.get(), (NetworkUtils) networkUtilsProvider.get(), (LegionApiService) legionServiceProvider.get(), (PropertyTypesDao) propertyTypesDaoProvider.get(), (PreferenceHandler) preferenceHandlerProvider.get(), (UserManager) userManagerProvider.get(), (ErrorHelpers) errorHelpersProvider.get());
  }

  /**
   * Passes the eight arguments straight to the constructor in the same order. Nothing is checked
   * for null here, so a null provider only fails when get() calls it.
   */
  public static EmpgPMModule_ProvidePMModuleListingRepositoryLegionFactory create(
      EmpgPMModule module, Provider applicationProvider,
      Provider networkUtilsProvider, Provider legionServiceProvider,
      Provider propertyTypesDaoProvider,
      Provider preferenceHandlerProvider,
      Provider userManagerProvider, Provider errorHelpersProvider) {
    return new EmpgPMModule_ProvidePMModuleListingRepositoryLegionFactory(module, applicationProvider, networkUtilsProvider, legionServiceProvider, propertyTypesDaoProvider, preferenceHandlerProvider, userManagerProvider, errorHelpersProvider);
  }

  /**
   * Usable without a factory instance when the dependencies are already available. A null result
   * from the module ends in NullPointerException from checkNotNullFromProvides.
   */
  public static PMModuleListingRepositoryLegion providePMModuleListingRepositoryLegion(
      EmpgPMModule instance, Application application, NetworkUtils networkUtils,
      LegionApiService legionService, PropertyTypesDao typesDao,
      PreferenceHandler preferenceHandler, UserManager userManager, ErrorHelpers errorHelpers) {
    // The module result goes through Preconditions.checkNotNullFromProvides and is then narrowed to the Legion repository type.
    return (PMModuleListingRepositoryLegion) Preconditions.checkNotNullFromProvides(instance.providePMModuleListingRepositoryLegion(application, networkUtils, legionService, typesDao, preferenceHandler, userManager, errorHelpers));
  }
}
