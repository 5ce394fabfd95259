/*
 * Produces AgencyRepository objects from a network helper and an API service, both passed to the
 * constructor, with no field injection afterward.
 */
package com.talrinia.pm.agency;

import com.talrinia.common.util.NetworkUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AgencyRepository_Factory implements Factory<AgencyRepository> {
  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<AgencyApiService> agencyApiServiceProvider;

  public AgencyRepository_Factory(Provider<NetworkUtils> networkUtilsProvider,
      Provider<AgencyApiService> agencyApiServiceProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
    this.agencyApiServiceProvider = agencyApiServiceProvider;
  }

  /**
   * Each call resolves both providers and returns a new repository. Whether one repository is
   * shared depends on how this factory is used, not on the factory itself.
   */
  @Override
  public AgencyRepository get() {
    return newInstance(networkUtilsProvider.get(), agencyApiServiceProvider.get());
  }

  public static AgencyRepository_Factory create(Provider<NetworkUtils> networkUtilsProvider,
      Provider<AgencyApiService> agencyApiServiceProvider) {
    return new AgencyRepository_Factory(networkUtilsProvider, agencyApiServiceProvider);
  }

  /**
   * Direct constructor call that callers can use when they already hold both dependencies.
   */
  public static AgencyRepository newInstance(NetworkUtils networkUtils,
      AgencyApiService agencyApiService) {
    return new AgencyRepository(networkUtils, agencyApiService);
  }
}
