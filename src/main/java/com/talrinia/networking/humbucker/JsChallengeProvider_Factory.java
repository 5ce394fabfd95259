/*
 * Factory that builds a JsChallengeProvider from three dependencies, a HumbuckerWebView, an event
 * logger and an OkHttpClient, each held as a Provider. The constructor and create only store the
 * Providers. get resolves all three at call time, in constructor-argument order, and passes them
 * to newInstance, which constructs a new provider each time. newInstance can also be called
 * directly with ready values, skipping the Providers.
 */
package com.talrinia.networking.humbucker;

import javax.inject.Provider;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

public final class JsChallengeProvider_Factory implements Factory<JsChallengeProvider> {
  /**
   * The web view comes from its own Provider, so each get call may receive a different
   * HumbuckerWebView.
   */
  private final Provider<HumbuckerWebView> humbuckerWebViewProvider;

  private final Provider<IHumbuckerEventLogger> humbuckerEventLoggerProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public JsChallengeProvider_Factory(Provider<HumbuckerWebView> humbuckerWebViewProvider,
      Provider<IHumbuckerEventLogger> humbuckerEventLoggerProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.humbuckerWebViewProvider = humbuckerWebViewProvider;
    this.humbuckerEventLoggerProvider = humbuckerEventLoggerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public JsChallengeProvider get() {
    return newInstance(humbuckerWebViewProvider.get(), humbuckerEventLoggerProvider.get(), okHttpClientProvider.get());
  }

  public static JsChallengeProvider_Factory create(
      Provider<HumbuckerWebView> humbuckerWebViewProvider,
      Provider<IHumbuckerEventLogger> humbuckerEventLoggerProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new JsChallengeProvider_Factory(humbuckerWebViewProvider, humbuckerEventLoggerProvider, okHttpClientProvider);
  }

  public static JsChallengeProvider newInstance(HumbuckerWebView humbuckerWebView,
      IHumbuckerEventLogger humbuckerEventLogger, OkHttpClient okHttpClient) {
    return new JsChallengeProvider(humbuckerWebView, humbuckerEventLogger, okHttpClient);
  }
}
