/*
 * Dagger factory that builds AuthStratRepository from four injected providers: the application
 * context, network utilities, the user-data DAO and the Strat auth service. The providers are held
 * until get is called. Each get then resolves all four and constructs a fresh repository through
 * newInstance.
 */
package com.talrinia.login.repositories;

import android.content.Context;

import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.login.networking.strat.ApiStratAuthService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AuthStratRepository_Factory implements Factory<AuthStratRepository> {
  private final Provider<Context> applicationProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  private final Provider<ApiStratAuthService> stratAuthServiceProvider;

  public AuthStratRepository_Factory(Provider<Context> applicationProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<ApiStratAuthService> stratAuthServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
    this.stratAuthServiceProvider = stratAuthServiceProvider;
  }

  @Override
  public AuthStratRepository get() {
    // Providers are resolved in constructor-argument order. Whether the dependencies are shared
    // between calls depends on how each provider is scoped, but the repository itself is always a
    // new instance.
    return newInstance(applicationProvider.get(), networkUtilsProvider.get(), userDataInfoDaoProvider.get(), stratAuthServiceProvider.get());
  }

  public static AuthStratRepository_Factory create(
      Provider<Context> applicationProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<ApiStratAuthService> stratAuthServiceProvider) {
    return new AuthStratRepository_Factory(applicationProvider, networkUtilsProvider, userDataInfoDaoProvider, stratAuthServiceProvider);
  }

  /**
   * Bypasses the providers, so callers that already hold the four instances can build the
   * repository directly.
   */
  public static AuthStratRepository newInstance(Context application, NetworkUtils networkUtils,
      UserDataInfoDao userDataInfoDao, ApiStratAuthService stratAuthService) {
    return new AuthStratRepository(application, networkUtils, userDataInfoDao, stratAuthService);
  }
}
