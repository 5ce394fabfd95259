/*
 * Supplies an AuthRepository from the module's provideLegionApiRepository. Each get() pulls an
 * Application, NetworkUtils, UserDataInfoDao and LegionApiAuthService from their providers and
 * passes them in. The static helper wraps that call in Preconditions.checkNotNullFromProvides, so
 * a null from the module throws here instead of reaching the caller. create() builds the factory
 * from the same five arguments.
 */
package com.talrinia.login.di;

import android.app.Application;

import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.login.networking.legion.LegionApiAuthService;
import com.talrinia.login.repositories.AuthRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmpgLMModule_ProvideLegionApiRepositoryFactory implements Factory<AuthRepository> {
  private final EmpgLMModule module;

  // The providers are kept unresolved. Every get() calls all four again, so whether instances are
  // shared depends on how those providers are scoped.
  private final Provider<Application> applicationProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  private final Provider<LegionApiAuthService> legionApiAuthServiceProvider;

  public EmpgLMModule_ProvideLegionApiRepositoryFactory(EmpgLMModule module,
      Provider<Application> applicationProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<LegionApiAuthService> legionApiAuthServiceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
    this.legionApiAuthServiceProvider = legionApiAuthServiceProvider;
  }

  @Override
  public AuthRepository get() {
    // The argument order must match provideLegionApiRepository: application, network utils, DAO,
    // then auth service.
    return provideLegionApiRepository(module, applicationProvider.get(), networkUtilsProvider.get(), userDataInfoDaoProvider.get(), legionApiAuthServiceProvider.get());
  }

  public static EmpgLMModule_ProvideLegionApiRepositoryFactory create(EmpgLMModule module,
      Provider<Application> applicationProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<LegionApiAuthService> legionApiAuthServiceProvider) {
    return new EmpgLMModule_ProvideLegionApiRepositoryFactory(module, applicationProvider, networkUtilsProvider, userDataInfoDaoProvider, legionApiAuthServiceProvider);
  }

  public static AuthRepository provideLegionApiRepository(EmpgLMModule instance, Application app,
      NetworkUtils networkUtils, UserDataInfoDao userDataInfoDao,
      LegionApiAuthService legionApiAuthService) {
    // Static, so a caller that already holds the module and resolved values can skip the factory
    // and still get the null check.
    return Preconditions.checkNotNullFromProvides(instance.provideLegionApiRepository(app, networkUtils, userDataInfoDao, legionApiAuthService));
  }
}
