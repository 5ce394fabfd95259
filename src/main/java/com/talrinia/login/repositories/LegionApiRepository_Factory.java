/*
 * Dagger factory for LegionApiRepository that stores providers for a context, network utilities,
 * the user-data DAO and the Legion auth service. It follows the same shape as the Strat repository
 * factory. get pulls one instance from each provider and hands them, in that order, to
 * newInstance, which calls the repository constructor.
 */
package com.talrinia.login.repositories;

import android.content.Context;

import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.login.networking.legion.LegionApiAuthService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LegionApiRepository_Factory implements Factory<LegionApiRepository> {
  private final Provider<Context> applicationProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  private final Provider<LegionApiAuthService> legionApiServiceProvider;

  public LegionApiRepository_Factory(Provider<Context> applicationProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<LegionApiAuthService> legionApiServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
    this.legionApiServiceProvider = legionApiServiceProvider;
  }

  @Override
  public LegionApiRepository get() {
    // Builds a new repository on every call, and the four provider lookups are repeated each time
    // rather than done once at construction.
    return newInstance(applicationProvider.get(), networkUtilsProvider.get(), userDataInfoDaoProvider.get(), legionApiServiceProvider.get());
  }

  public static LegionApiRepository_Factory create(
      Provider<Context> applicationProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<LegionApiAuthService> legionApiServiceProvider) {
    return new LegionApiRepository_Factory(applicationProvider, networkUtilsProvider, userDataInfoDaoProvider, legionApiServiceProvider);
  }

  /**
   * Static, so callers that already hold the four instances can skip the providers entirely and
   * still get an identically built repository.
   */
  public static LegionApiRepository newInstance(Context application, NetworkUtils networkUtils,
      UserDataInfoDao userDataInfoDao, LegionApiAuthService legionApiService) {
    return new LegionApiRepository(application, networkUtils, userDataInfoDao, legionApiService);
  }
}
