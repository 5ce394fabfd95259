package com.talrinia.networking.di.modules;

import com.talrinia.networking.humbucker.BaseJsChallengeProvider;
import com.talrinia.networking.humbucker.HumbuckerWebView;
import com.talrinia.networking.humbucker.IHumbuckerEventLogger;

import gy.a_2;

import lw.d_2;
import lw.g_2;

import okhttp3.OkHttpClient;

/**
 * The JS challenge provider needs a web view, a logger and an OkHttpClient. All three are resolved
 * on each get().
 */
public final class EmpgNetworkingModule_ProvideJsChallengeProviderFactory implements d_2 {
  private final EmpgNetworkingModule module;

  private final a_2 humbuckerWebViewProvider;

  private final a_2 humbuckerEventLoggerProvider;

  private final a_2 clientProvider;

  public EmpgNetworkingModule_ProvideJsChallengeProviderFactory(EmpgNetworkingModule module,
      a_2 humbuckerWebViewProvider,
      a_2 humbuckerEventLoggerProvider,
      a_2 clientProvider) {
    this.module = module;
    this.humbuckerWebViewProvider = humbuckerWebViewProvider;
    this.humbuckerEventLoggerProvider = humbuckerEventLoggerProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public BaseJsChallengeProvider get() {
    // The order is web view, logger, client. The client provider must yield an OkHttpClient, or
    // the cast throws.
    return provideJsChallengeProvider(module, (HumbuckerWebView) humbuckerWebViewProvider.get(), (IHumbuckerEventLogger) humbuckerEventLoggerProvider.get(), (OkHttpClient) clientProvider.get());
  }

  public static EmpgNetworkingModule_ProvideJsChallengeProviderFactory create(
      EmpgNetworkingModule module, a_2 humbuckerWebViewProvider,
      a_2 humbuckerEventLoggerProvider,
      a_2 clientProvider) {
    return new EmpgNetworkingModule_ProvideJsChallengeProviderFactory(module, humbuckerWebViewProvider, humbuckerEventLoggerProvider, clientProvider);
  }

  public static BaseJsChallengeProvider provideJsChallengeProvider(EmpgNetworkingModule instance,
      HumbuckerWebView webView, IHumbuckerEventLogger humbuckerEventLogger, OkHttpClient client) {
    return (BaseJsChallengeProvider) g_2.e(instance.provideJsChallengeProvider(webView, humbuckerEventLogger, client));
  }
}
