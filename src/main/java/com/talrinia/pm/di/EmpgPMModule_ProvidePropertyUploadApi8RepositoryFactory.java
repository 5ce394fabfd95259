/*
 * Supplies a PropertyUploadRepositoryApi8 by calling
 * EmpgPMModule.providePropertyUploadApi8Repository with an Application, NetworkUtils, Api8Service
 * and ErrorHelpers. The module and four providers are stored at construction. get() reads each
 * provider and hands the results to the static providePropertyUploadApi8Repository, where the
 * module is called and its result checked.
 */
package com.talrinia.pm.di;

import android.app.Application;

import com.talrinia.common.util.NetworkUtils;
import com.talrinia.networking.api8.Api8Service;
import com.talrinia.pm.repository.PropertyUploadRepositoryApi8;
import com.talrinia.pm.utils.ErrorHelpers;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmpgPMModule_ProvidePropertyUploadApi8RepositoryFactory implements Factory {
  private final EmpgPMModule module;

  private final Provider applicationProvider;

  private final Provider networkUtilsProvider;

  /**
   * Its value is cast to Api8Service in get() and passed on as the module's stratAuthService
   * argument.
   */
  private final Provider stratAuthServiceProvider;

  private final Provider errorHelpersProvider;

  public EmpgPMModule_ProvidePropertyUploadApi8RepositoryFactory(EmpgPMModule module,
      Provider applicationProvider, Provider networkUtilsProvider,
      Provider stratAuthServiceProvider,
      Provider errorHelpersProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.stratAuthServiceProvider = stratAuthServiceProvider;
    this.errorHelpersProvider = errorHelpersProvider;
  }

  @Override
  public PropertyUploadRepositoryApi8 get() {
    // Providers are read left to right in declaration order, and each get() repeats the reads and
    // the module call. A provider of the wrong type fails with ClassCastException at its cast.
    return providePropertyUploadApi8Repository(module, (Application) applicationProvider.get(), (NetworkUtils) networkUtilsProvider.get(), (Api8Service) stratAuthServiceProvider.get(), (ErrorHelpers) errorHelpersProvider.get());
  }

  public static EmpgPMModule_ProvidePropertyUploadApi8RepositoryFactory create(
      EmpgPMModule module, Provider applicationProvider,
      Provider networkUtilsProvider,
      Provider stratAuthServiceProvider,
      Provider errorHelpersProvider) {
    return new EmpgPMModule_ProvidePropertyUploadApi8RepositoryFactory(module, applicationProvider, networkUtilsProvider, stratAuthServiceProvider, errorHelpersProvider);
  }

  /**
   * A null from the module raises NullPointerException in checkNotNullFromProvides rather than
   * reaching the caller.
   */
  public static PropertyUploadRepositoryApi8 providePropertyUploadApi8Repository(
      EmpgPMModule instance, Application application, NetworkUtils networkUtils,
      Api8Service stratAuthService, ErrorHelpers errorHelpers) {
    // The module's return value is passed through Preconditions.checkNotNullFromProvides before it is cast.
    return (PropertyUploadRepositoryApi8) Preconditions.checkNotNullFromProvides(instance.providePropertyUploadApi8Repository(application, networkUtils, stratAuthService, errorHelpers));
  }
}
