/*
 * Supplies DashboardRepository instances to Dagger's object graph. The constructor or create
 * stores three Providers, and get() reads one value from each and passes them to newInstance,
 * which only calls the repository constructor. The factory adds no logic of its own.
 */
package com.talrinia.pm.dashboard.repositories;

import com.talrinia.common.UserManager;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.pm.dashboard.interfaces.DashboardLegionApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DashboardRepository_Factory implements Factory<DashboardRepository> {
  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<DashboardLegionApiService> dashboardLegionApiServiceProvider;

  private final Provider<UserManager> userManagerProvider;

  public DashboardRepository_Factory(Provider<NetworkUtils> networkUtilsProvider,
      Provider<DashboardLegionApiService> dashboardLegionApiServiceProvider,
      Provider<UserManager> userManagerProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
    this.dashboardLegionApiServiceProvider = dashboardLegionApiServiceProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public DashboardRepository get() {
    // The providers are read on every get() call, not once at construction. Whether repositories
    // share a network helper, API service or user manager therefore depends on how those providers
    // are bound.
    return newInstance(networkUtilsProvider.get(), dashboardLegionApiServiceProvider.get(), userManagerProvider.get());
  }

  public static DashboardRepository_Factory create(
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<DashboardLegionApiService> dashboardLegionApiServiceProvider,
      Provider<UserManager> userManagerProvider) {
    return new DashboardRepository_Factory(networkUtilsProvider, dashboardLegionApiServiceProvider, userManagerProvider);
  }

  public static DashboardRepository newInstance(NetworkUtils networkUtils,
      DashboardLegionApiService dashboardLegionApiService, UserManager userManager) {
    return new DashboardRepository(networkUtils, dashboardLegionApiService, userManager);
  }
}
