package com.talrinia.pm.di;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.common.dao.PropertyTypesDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.networking.api8.Api8Service;
import com.talrinia.pm.repository.PMModuleListingRepositoryAPI8;
import com.talrinia.pm.utils.ErrorHelpers;

import gy.a_2;

import lw.d_2;
import lw.g_2;

/**
 * Factory for PMModuleListingRepositoryAPI8 with seven dependencies, all resolved again on each
 * get().
 */
public final class EmpgPMModule_ProvidePMModuleListingRepositoryAPI8Factory implements d_2 {
  private final EmpgPMModule module;

  private final a_2 applicationProvider;

  private final a_2 networkUtilsProvider;

  private final a_2 stratAuthServiceProvider;

  private final a_2 propertyTypesDaoProvider;

  private final a_2 preferenceHandlerProvider;

  private final a_2 userManagerProvider;

  private final a_2 errorHelpersProvider;

  public EmpgPMModule_ProvidePMModuleListingRepositoryAPI8Factory(EmpgPMModule module,
      a_2 applicationProvider, a_2 networkUtilsProvider,
      a_2 stratAuthServiceProvider,
      a_2 propertyTypesDaoProvider,
      a_2 preferenceHandlerProvider,
      a_2 userManagerProvider, a_2 errorHelpersProvider) {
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
    // The Api8Service comes from stratAuthServiceProvider, so swapping providers in create() would
    // pass the wrong object. The cast would then fail at runtime rather than at compile time. All
    // seven arguments are positional and must keep the order of the module method.
    return providePMModuleListingRepositoryAPI8(module, (Application) applicationProvider.get(), (NetworkUtils) networkUtilsProvider.get(), (Api8Service) stratAuthServiceProvider.get(), (PropertyTypesDao) propertyTypesDaoProvider.get(), (PreferenceHandler) preferenceHandlerProvider.get(), (UserManager) userManagerProvider.get(), (ErrorHelpers) errorHelpersProvider.get());
  }

  /**
   * Only stores the providers; none of them is called until get().
   */
  public static EmpgPMModule_ProvidePMModuleListingRepositoryAPI8Factory create(
      EmpgPMModule module, a_2 applicationProvider,
      a_2 networkUtilsProvider,
      a_2 stratAuthServiceProvider,
      a_2 propertyTypesDaoProvider,
      a_2 preferenceHandlerProvider,
      a_2 userManagerProvider, a_2 errorHelpersProvider) {
    return new EmpgPMModule_ProvidePMModuleListingRepositoryAPI8Factory(module, applicationProvider, networkUtilsProvider, stratAuthServiceProvider, propertyTypesDaoProvider, preferenceHandlerProvider, userManagerProvider, errorHelpersProvider);
  }

  /**
   * Usable without a factory instance when the arguments are already at hand, for example in
   * tests.
   */
  public static PMModuleListingRepositoryAPI8 providePMModuleListingRepositoryAPI8(
      EmpgPMModule instance, Application application, NetworkUtils networkUtils,
      Api8Service stratAuthService, PropertyTypesDao typesDao, PreferenceHandler preferenceHandler,
      UserManager userManager, ErrorHelpers errorHelpers) {
    // The module's return value passes through g_2.e before the cast to the repository type.
    return (PMModuleListingRepositoryAPI8) g_2.e(instance.providePMModuleListingRepositoryAPI8(application, networkUtils, stratAuthService, typesDao, preferenceHandler, userManager, errorHelpers));
  }
}
