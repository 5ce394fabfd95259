/*
 * Factory that builds an AppCheckProvider from an event logger and NetworkUtils, both taken from
 * injected Providers. get asks each Provider for a value at call time, so every call constructs a
 * new AppCheckProvider. create only wraps the Providers, and newInstance builds directly from
 * values the caller already holds.
 */
package com.talrinia.networking.humbucker;

import com.talrinia.common.util.NetworkUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AppCheckProvider_Factory implements Factory<AppCheckProvider> {
  private final Provider<IHumbuckerEventLogger> humbuckerEventLoggerProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  public AppCheckProvider_Factory(Provider<IHumbuckerEventLogger> humbuckerEventLoggerProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    this.humbuckerEventLoggerProvider = humbuckerEventLoggerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public AppCheckProvider get() {
    // The Providers are queried in constructor-argument order, logger first.
    return newInstance(humbuckerEventLoggerProvider.get(), networkUtilsProvider.get());
  }

  public static AppCheckProvider_Factory create(
      Provider<IHumbuckerEventLogger> humbuckerEventLoggerProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    return new AppCheckProvider_Factory(humbuckerEventLoggerProvider, networkUtilsProvider);
  }

  public static AppCheckProvider newInstance(IHumbuckerEventLogger humbuckerEventLogger,
      NetworkUtils networkUtils) {
    return new AppCheckProvider(humbuckerEventLogger, networkUtils);
  }
}
