/*
 * Builds TruBrokerRepository objects for Dagger from a NetworkUtils provider and a
 * TruBrokerService provider. get resolves both providers and hands the values to newInstance,
 * which calls the repository's constructor. create is the static entry point and only wraps the
 * two providers.
 */
package com.talrinia.pm.trubroker.data;

import com.talrinia.common.util.NetworkUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TruBrokerRepository_Factory implements Factory<TruBrokerRepository> {
  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<TruBrokerService> truBrokerServiceProvider;

  public TruBrokerRepository_Factory(Provider<NetworkUtils> networkUtilsProvider,
      Provider<TruBrokerService> truBrokerServiceProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
    this.truBrokerServiceProvider = truBrokerServiceProvider;
  }

  /**
   * Resolves both providers again on every call, and newInstance always uses new, so each call
   * returns a separate repository object.
   */
  @Override
  public TruBrokerRepository get() {
    return newInstance(networkUtilsProvider.get(), truBrokerServiceProvider.get());
  }

  public static TruBrokerRepository_Factory create(Provider<NetworkUtils> networkUtilsProvider,
      Provider<TruBrokerService> truBrokerServiceProvider) {
    return new TruBrokerRepository_Factory(networkUtilsProvider, truBrokerServiceProvider);
  }

  public static TruBrokerRepository newInstance(NetworkUtils networkUtils,
      TruBrokerService truBrokerService) {
    return new TruBrokerRepository(networkUtils, truBrokerService);
  }
}
