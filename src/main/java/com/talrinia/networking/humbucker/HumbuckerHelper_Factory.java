/*
 * Factory that builds a HumbuckerHelper from a list of HumbuckerProvider instances and an event
 * logger, each from an injected Provider. get resolves both Providers on every call and hands them
 * to newInstance, which constructs a new helper. create only wraps the two Providers.
 */
package com.talrinia.networking.humbucker;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class HumbuckerHelper_Factory implements Factory<HumbuckerHelper> {
  /**
   * Supplies the whole ArrayList of providers as one value, not one provider at a time.
   */
  private final Provider<java.util.ArrayList<HumbuckerProvider>> humbuckerProvidersProvider;

  private final Provider<IHumbuckerEventLogger> humbuckerEventLoggerProvider;

  public HumbuckerHelper_Factory(
      Provider<java.util.ArrayList<HumbuckerProvider>> humbuckerProvidersProvider,
      Provider<IHumbuckerEventLogger> humbuckerEventLoggerProvider) {
    this.humbuckerProvidersProvider = humbuckerProvidersProvider;
    this.humbuckerEventLoggerProvider = humbuckerEventLoggerProvider;
  }

  @Override
  public HumbuckerHelper get() {
    return newInstance(humbuckerProvidersProvider.get(), humbuckerEventLoggerProvider.get());
  }

  public static HumbuckerHelper_Factory create(
      Provider<java.util.ArrayList<HumbuckerProvider>> humbuckerProvidersProvider,
      Provider<IHumbuckerEventLogger> humbuckerEventLoggerProvider) {
    return new HumbuckerHelper_Factory(humbuckerProvidersProvider, humbuckerEventLoggerProvider);
  }

  public static HumbuckerHelper newInstance(
      java.util.ArrayList<HumbuckerProvider> humbuckerProviders,
      IHumbuckerEventLogger humbuckerEventLogger) {
    return new HumbuckerHelper(humbuckerProviders, humbuckerEventLogger);
  }
}
