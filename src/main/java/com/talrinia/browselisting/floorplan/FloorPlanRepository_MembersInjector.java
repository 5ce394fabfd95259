/*
 * Sets the stratService and networkUtils fields of an existing FloorPlanRepository. The factory
 * calls the static setters directly, while injectMembers reads both values from its providers and
 * applies them in the same order.
 */
package com.talrinia.browselisting.floorplan;

import com.talrinia.browselisting.network.StratService;
import com.talrinia.common.util.NetworkUtils;

import javax.inject.Provider;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FloorPlanRepository_MembersInjector implements MembersInjector<FloorPlanRepository> {
  private final Provider<StratService> stratServiceProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  public FloorPlanRepository_MembersInjector(Provider<StratService> stratServiceProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    this.stratServiceProvider = stratServiceProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  public static MembersInjector<FloorPlanRepository> create(
      Provider<StratService> stratServiceProvider, Provider<NetworkUtils> networkUtilsProvider) {
    return new FloorPlanRepository_MembersInjector(stratServiceProvider, networkUtilsProvider);
  }

  @Override
  public void injectMembers(FloorPlanRepository instance) {
    // Each call reads the providers again, so repeated injection may replace the fields with
    // different instances.
    injectStratService(instance, stratServiceProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
  }

  // Writes the package-private field directly, which only works because this class is in the same
  // package; any earlier value is overwritten.
  public static void injectStratService(FloorPlanRepository instance,
      StratService stratService) {
    instance.stratService = stratService;
  }

  public static void injectNetworkUtils(FloorPlanRepository instance,
      NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }
}
