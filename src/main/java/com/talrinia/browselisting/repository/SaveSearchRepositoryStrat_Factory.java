/*
 * Builds SaveSearchRepositoryStrat objects from three providers: the application, network
 * utilities and the strat service. The constructor only stores the providers. Each get() call asks
 * every provider for a value at that moment and passes the values to the repository constructor,
 * so each call makes a new repository unless an outer scope caches it.
 */
package com.talrinia.browselisting.repository;

import android.app.Application;

import com.talrinia.browselisting.network.StratService;
import com.talrinia.common.util.NetworkUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SaveSearchRepositoryStrat_Factory implements Factory<SaveSearchRepositoryStrat> {
  private final Provider<Application> applicationProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<StratService> stratServiceProvider;

  public SaveSearchRepositoryStrat_Factory(Provider<Application> applicationProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<StratService> stratServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.stratServiceProvider = stratServiceProvider;
  }

  @Override
  public SaveSearchRepositoryStrat get() {
    // Providers are read in the repository constructor's order: application, then network
    // utilities, then the service.
    return newInstance(applicationProvider.get(), networkUtilsProvider.get(), stratServiceProvider.get());
  }

  public static SaveSearchRepositoryStrat_Factory create(Provider<Application> applicationProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<StratService> stratServiceProvider) {
    return new SaveSearchRepositoryStrat_Factory(applicationProvider, networkUtilsProvider, stratServiceProvider);
  }

  /**
   * Skips the providers entirely and builds the repository straight from objects the caller
   * already holds.
   */
  public static SaveSearchRepositoryStrat newInstance(Application application,
      NetworkUtils networkUtils, StratService stratService) {
    return new SaveSearchRepositoryStrat(application, networkUtils, stratService);
  }
}
