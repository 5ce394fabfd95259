/*
 * Supplies a BaseJsChallengeProvider from EmpgNetworkingModule.provideJsChallengeProvider, built
 * from a HumbuckerWebView, an IHumbuckerEventLogger and an OkHttpClient. get() resolves the three
 * providers in that order, casts them and hands them to the static provideJsChallengeProvider,
 * which throws NullPointerException on a null result.
 */
package com.talrinia.networking.di.modules;

import com.talrinia.networking.humbucker.BaseJsChallengeProvider;
import com.talrinia.networking.humbucker.HumbuckerWebView;
import com.talrinia.networking.humbucker.IHumbuckerEventLogger;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class EmpgNetworkingModule_ProvideJsChallengeProviderFactory implements Factory {
  private final EmpgNetworkingModule module;

  private final Provider humbuckerWebViewProvider;

  private final Provider humbuckerEventLoggerProvider;

  /**
   * The client comes from whichever Provider was passed to create, not from a fixed module method.
   */
  private final Provider clientProvider;

  public EmpgNetworkingModule_ProvideJsChallengeProviderFactory(EmpgNetworkingModule module,
      Provider humbuckerWebViewProvider,
      Provider humbuckerEventLoggerProvider,
      Provider clientProvider) {
    this.module = module;
    this.humbuckerWebViewProvider = humbuckerWebViewProvider;
    this.humbuckerEventLoggerProvider = humbuckerEventLoggerProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public BaseJsChallengeProvider get() {
    // The web view is resolved on each call, so a provider that creates one per call yields a
    // fresh HumbuckerWebView for every challenge provider built.
    return provideJsChallengeProvider(module, (HumbuckerWebView) humbuckerWebViewProvider.get(), (IHumbuckerEventLogger) humbuckerEventLoggerProvider.get(), (OkHttpClient) clientProvider.get());
  }

  public static EmpgNetworkingModule_ProvideJsChallengeProviderFactory create(
      EmpgNetworkingModule module, Provider humbuckerWebViewProvider,
      Provider humbuckerEventLoggerProvider,
      Provider clientProvider) {
    return new EmpgNetworkingModule_ProvideJsChallengeProviderFactory(module, humbuckerWebViewProvider, humbuckerEventLoggerProvider, clientProvider);
  }

  public static BaseJsChallengeProvider provideJsChallengeProvider(EmpgNetworkingModule instance,
      HumbuckerWebView webView, IHumbuckerEventLogger humbuckerEventLogger, OkHttpClient client) {
    return (BaseJsChallengeProvider) Preconditions.checkNotNullFromProvides(instance.provideJsChallengeProvider(webView, humbuckerEventLogger, client));
  }
}
