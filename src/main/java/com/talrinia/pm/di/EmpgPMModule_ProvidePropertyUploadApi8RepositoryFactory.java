package com.talrinia.pm.di;

import android.app.Application;

import com.talrinia.common.util.NetworkUtils;
import com.talrinia.networking.api8.Api8Service;
import com.talrinia.pm.repository.PropertyUploadRepositoryApi8;
import com.talrinia.pm.utils.ErrorHelpers;

import gy.a_2;

import lw.d_2;
import lw.g_2;

/**
 * Factory for PropertyUploadRepositoryApi8 built from an application, network utilities, an
 * Api8Service and error helpers.
 */
public final class EmpgPMModule_ProvidePropertyUploadApi8RepositoryFactory implements d_2 {
  private final EmpgPMModule module;

  private final a_2 applicationProvider;

  private final a_2 networkUtilsProvider;

  private final a_2 stratAuthServiceProvider;

  private final a_2 errorHelpersProvider;

  public EmpgPMModule_ProvidePropertyUploadApi8RepositoryFactory(EmpgPMModule module,
      a_2 applicationProvider, a_2 networkUtilsProvider,
      a_2 stratAuthServiceProvider,
      a_2 errorHelpersProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.stratAuthServiceProvider = stratAuthServiceProvider;
    this.errorHelpersProvider = errorHelpersProvider;
  }

  @Override
  public PropertyUploadRepositoryApi8 get() {
    // The Api8Service is read from stratAuthServiceProvider. Every argument is resolved on each
    // call, in the order the module method expects.
    return providePropertyUploadApi8Repository(module, (Application) applicationProvider.get(), (NetworkUtils) networkUtilsProvider.get(), (Api8Service) stratAuthServiceProvider.get(), (ErrorHelpers) errorHelpersProvider.get());
  }

  /**
   * Stores the four providers without calling them.
   */
  public static EmpgPMModule_ProvidePropertyUploadApi8RepositoryFactory create(
      EmpgPMModule module, a_2 applicationProvider,
      a_2 networkUtilsProvider,
      a_2 stratAuthServiceProvider,
      a_2 errorHelpersProvider) {
    return new EmpgPMModule_ProvidePropertyUploadApi8RepositoryFactory(module, applicationProvider, networkUtilsProvider, stratAuthServiceProvider, errorHelpersProvider);
  }

  public static PropertyUploadRepositoryApi8 providePropertyUploadApi8Repository(
      EmpgPMModule instance, Application application, NetworkUtils networkUtils,
      Api8Service stratAuthService, ErrorHelpers errorHelpers) {
    // The module's return value is passed through g_2.e before it is cast.
    return (PropertyUploadRepositoryApi8) g_2.e(instance.providePropertyUploadApi8Repository(application, networkUtils, stratAuthService, errorHelpers));
  }
}
