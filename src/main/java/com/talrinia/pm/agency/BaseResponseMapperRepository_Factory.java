/*
 * Dagger Factory that builds a BaseResponseMapperRepository by reading one NetworkUtils provider
 * on each get() call and passing the value to the repository's constructor, with no member
 * injection afterwards.
 */
package com.talrinia.pm.agency;

import com.talrinia.common.util.NetworkUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BaseResponseMapperRepository_Factory implements Factory<BaseResponseMapperRepository> {
  private final Provider<NetworkUtils> networkUtilsProvider;

  public BaseResponseMapperRepository_Factory(Provider<NetworkUtils> networkUtilsProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public BaseResponseMapperRepository get() {
    // Reads the provider once per call, so whether callers share a NetworkUtils instance depends
    // on that provider's binding.
    return newInstance(networkUtilsProvider.get());
  }

  public static BaseResponseMapperRepository_Factory create(
      Provider<NetworkUtils> networkUtilsProvider) {
    return new BaseResponseMapperRepository_Factory(networkUtilsProvider);
  }

  /**
   * Constructs directly from a ready NetworkUtils, bypassing providers.
   */
  public static BaseResponseMapperRepository newInstance(NetworkUtils networkUtils) {
    return new BaseResponseMapperRepository(networkUtils);
  }
}
