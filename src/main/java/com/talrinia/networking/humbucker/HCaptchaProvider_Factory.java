/*
 * Factory that builds an HCaptchaProvider from an event logger and an OkHttpClient, both supplied
 * through Providers. The constructor only stores the Providers. get resolves both on each call and
 * passes them to newInstance, which constructs a new HCaptchaProvider, and create is a static
 * shorthand for the constructor.
 */
package com.talrinia.networking.humbucker;

import javax.inject.Provider;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

public final class HCaptchaProvider_Factory implements Factory<HCaptchaProvider> {
  private final Provider<IHumbuckerEventLogger> humbuckerEventLoggerProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public HCaptchaProvider_Factory(Provider<IHumbuckerEventLogger> humbuckerEventLoggerProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.humbuckerEventLoggerProvider = humbuckerEventLoggerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public HCaptchaProvider get() {
    return newInstance(humbuckerEventLoggerProvider.get(), okHttpClientProvider.get());
  }

  public static HCaptchaProvider_Factory create(
      Provider<IHumbuckerEventLogger> humbuckerEventLoggerProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new HCaptchaProvider_Factory(humbuckerEventLoggerProvider, okHttpClientProvider);
  }

  public static HCaptchaProvider newInstance(IHumbuckerEventLogger humbuckerEventLogger,
      OkHttpClient okHttpClient) {
    // newInstance skips the Providers for callers that already hold both values.
    return new HCaptchaProvider(humbuckerEventLogger, okHttpClient);
  }
}
