/*
 * Supplies a PMModuleListingRepositoryAPI8 by calling
 * EmpgPMModule.providePMModuleListingRepositoryAPI8 with seven dependencies: Application,
 * NetworkUtils, Api8Service, PropertyTypesDao, PreferenceHandler, UserManager and ErrorHelpers.
 * The constructor and create only keep the module and the seven providers, so nothing is built at
 * that point. get() reads each provider and forwards the values to the static
 * providePMModuleListingRepositoryAPI8, which holds the single call into the module and checks its
 * result.
 */
package com.talrinia.pm.di;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.common.dao.PropertyTypesDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.networking.api8.Api8Service;
import com.talrinia.pm.repository.PMModuleListingRepositoryAPI8;
import com.talrinia.pm.utils.ErrorHelpers;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmpgPMModule_ProvidePMModuleListingRepositoryAPI8Factory implements Factory {
  private final EmpgPMModule module;

  private final Provider applicationProvider;

  private final Provider networkUtilsProvider;

  /**
   * Its value is cast to Api8Service in get() and reaches the module as the stratAuthService
   * argument.
   */
  private final Provider stratAuthServiceProvider;

  private final Provider propertyTypesDaoProvider;

  private final Provider preferenceHandlerProvider;

  private final Provider userManagerProvider;

  private final Provider errorHelpersProvider;

  public EmpgPMModule_ProvidePMModuleListingRepositoryAPI8Factory(EmpgPMModule module,
      Provider applicationProvider, Provider networkUtilsProvider,
      Provider stratAuthServiceProvider,
      Provider propertyTypesDaoProvider,
      Provider preferenceHandlerProvider,
      Provider userManagerProvider, Provider errorHelpersProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.stratAuthServiceProvider = stratAuthServiceProvider;
    this.propertyTypesDaoProvider = propertyTypesDaoProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.userManagerProvider = userManagerProvider;
    this.errorHelpersProvider = errorHelpersProvider;
  }

  @Override
  public PMModuleListingRepositoryAPI8 get() {
    // Java evaluates arguments left to right, so the providers are read in field order, and if one
    // throws, the later ones are not read and the module is not called. Every call repeats all
    // seven reads and the module call, because the factory stores no result.
    return providePMModuleListingRepositoryAPI8(module, (Application) applicationProvider.get(), (NetworkUtils) networkUtilsProvider.get(), (Api8Service) stratAuthServiceProvider.get(), (PropertyTypesDao) propertyTypesDaoProvider.get(), (PreferenceHandler) preferenceHandlerProvider.get(), (UserManager) userManagerProvider.get(), (ErrorHelpers) errorHelpersProvider.get());
  }

  /**
   * Builds a new factory on each call and passes the eight arguments to the constructor in the
   * same order. No provider is called or null-checked here, so a null provider only fails later,
   * when get() calls it.
   */
  public static EmpgPMModule_ProvidePMModuleListingRepositoryAPI8Factory create(
      EmpgPMModule module, Provider applicationProvider,
      Provider networkUtilsProvider,
      Provider stratAuthServiceProvider,
      Provider propertyTypesDaoProvider,
      Provider preferenceHandlerProvider,
      Provider userManagerProvider, Provider errorHelpersProvider) {
    return new EmpgPMModule_ProvidePMModuleListingRepositoryAPI8Factory(module, applicationProvider, networkUtilsProvider, stratAuthServiceProvider, propertyTypesDaoProvider, preferenceHandlerProvider, userManagerProvider, errorHelpersProvider);
  }

  /**
   * If the module returns null, checkNotNullFromProvides throws NullPointerException instead of
   * handing null to the caller.
   */
  public static PMModuleListingRepositoryAPI8 providePMModuleListingRepositoryAPI8(
      EmpgPMModule instance, Application application, NetworkUtils networkUtils,
      Api8Service stratAuthService, PropertyTypesDao typesDao, PreferenceHandler preferenceHandler,
      UserManager userManager, ErrorHelpers errorHelpers) {
    // The module's return value passes through Preconditions.checkNotNullFromProvides before the cast to the repository type.
    return (PMModuleListingRepositoryAPI8) Preconditions.checkNotNullFromProvides(instance.providePMModuleListingRepositoryAPI8(application, networkUtils, stratAuthService, typesDao, preferenceHandler, userManager, errorHelpers));
  }
}
