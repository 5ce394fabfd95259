/*
 * A Dagger factory that builds a FloorPlanRepository with its no-argument constructor and then
 * sets its service and network helper fields through the members injector. Each get() call asks
 * both providers again and returns a new repository, so results share nothing unless the providers
 * do.
 */
package com.talrinia.browselisting.floorplan;

import com.talrinia.browselisting.network.StratService;
import com.talrinia.common.util.NetworkUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FloorPlanRepository_Factory implements Factory<FloorPlanRepository> {
  private final Provider<StratService> stratServiceProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  public FloorPlanRepository_Factory(Provider<StratService> stratServiceProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    this.stratServiceProvider = stratServiceProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public FloorPlanRepository get() {
    FloorPlanRepository instance = newInstance();
    // The fields are set only after construction, and both repository methods dereference
    // networkUtils, so an instance is usable only once this step and the next have run.
    FloorPlanRepository_MembersInjector.injectStratService(instance, stratServiceProvider.get());
    FloorPlanRepository_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    return instance;
  }

  public static FloorPlanRepository_Factory create(Provider<StratService> stratServiceProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    return new FloorPlanRepository_Factory(stratServiceProvider, networkUtilsProvider);
  }

  public static FloorPlanRepository newInstance() {
    return new FloorPlanRepository();
  }
}
