/*
 * Supplies an AuthRepository through the module's provideLoginStratRepository. On each get() it
 * resolves a Context, NetworkUtils, UserDataInfoDao and ApiStratAuthService from its providers.
 * The static helper passes the call's result through Preconditions.checkNotNullFromProvides, so a
 * null from the module becomes an exception. This factory produces the same AuthRepository type as
 * the Legion factory, but takes a Context and a different auth service.
 */
package com.talrinia.login.di;

import android.content.Context;

import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.login.networking.strat.ApiStratAuthService;
import com.talrinia.login.repositories.AuthRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmpgLMModule_ProvideLoginStratRepositoryFactory implements Factory<AuthRepository> {
  private final EmpgLMModule module;

  // Typed as Context even though its name says application; any Context the provider yields is
  // passed on.
  private final Provider<Context> applicationProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  // Resolved fresh on each get(), like the other providers, so instance sharing rests on their
  // scoping.
  private final Provider<ApiStratAuthService> stratAuthServiceProvider;

  public EmpgLMModule_ProvideLoginStratRepositoryFactory(EmpgLMModule module,
      Provider<Context> applicationProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<ApiStratAuthService> stratAuthServiceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
    this.stratAuthServiceProvider = stratAuthServiceProvider;
  }

  @Override
  public AuthRepository get() {
    // The arguments go in the module method's parameter order: context, network utils, DAO, strat
    // auth service.
    return provideLoginStratRepository(module, applicationProvider.get(), networkUtilsProvider.get(), userDataInfoDaoProvider.get(), stratAuthServiceProvider.get());
  }

  public static EmpgLMModule_ProvideLoginStratRepositoryFactory create(EmpgLMModule module,
      Provider<Context> applicationProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<ApiStratAuthService> stratAuthServiceProvider) {
    return new EmpgLMModule_ProvideLoginStratRepositoryFactory(module, applicationProvider, networkUtilsProvider, userDataInfoDaoProvider, stratAuthServiceProvider);
  }

  public static AuthRepository provideLoginStratRepository(EmpgLMModule instance, Context app,
      NetworkUtils networkUtils, UserDataInfoDao userDataInfoDao,
      ApiStratAuthService stratAuthService) {
    // Static so callers with resolved values can bypass the factory while keeping the non-null
    // check.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginStratRepository(app, networkUtils, userDataInfoDao, stratAuthService));
  }
}
