/*
 * Builds the StratService for the Dagger graph by pulling an Application, a UserManager, a
 * PreferenceHandler and a NetworkUtils from their providers and passing them to
 * StoryAdsNetworkModule.getStratService. The constructor and create() only store the module and
 * the providers, so nothing is resolved until get() runs. Each get() call resolves all four
 * providers again and calls the module method again, and this class keeps no instance between
 * calls.
 */
package com.talrinia.pm.adstories.di.modules;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.pm.adstories.network.strat.StratService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoryAdsNetworkModule_GetStratServiceFactory implements Factory<StratService> {
  private final StoryAdsNetworkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  public StoryAdsNetworkModule_GetStratServiceFactory(StoryAdsNetworkModule module,
      Provider<Application> applicationProvider,
      Provider<UserManager> userManagerProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userManagerProvider = userManagerProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public StratService get() {
    // Java evaluates arguments left to right, so the providers are queried in the order
    // application, user manager, preference handler, network utils before the module method runs.
    return getStratService(module, applicationProvider.get(), userManagerProvider.get(), preferenceHandlerProvider.get(), networkUtilsProvider.get());
  }

  public static StoryAdsNetworkModule_GetStratServiceFactory create(StoryAdsNetworkModule module,
      Provider<Application> applicationProvider,
      Provider<UserManager> userManagerProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    return new StoryAdsNetworkModule_GetStratServiceFactory(module, applicationProvider, userManagerProvider, preferenceHandlerProvider, networkUtilsProvider);
  }

  /**
   * Callers that already hold the four dependencies can use this static form directly.
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
   * get() never returns null.
   */
  public static StratService getStratService(StoryAdsNetworkModule instance, Application application,
      UserManager userManager, PreferenceHandler preferenceHandler, NetworkUtils networkUtils) {
    return Preconditions.checkNotNullFromProvides(instance.getStratService(application, userManager, preferenceHandler, networkUtils));
  }
}
