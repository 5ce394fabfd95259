package com.talrinia.networking.di.modules;

import com.talrinia.networking.humbucker.HCaptchaProvider;
import com.talrinia.networking.humbucker.IHumbuckerEventLogger;

import gy.a_2;

import lw.d_2;
import lw.g_2;

import okhttp3.OkHttpClient;

/**
 * The HCaptcha provider takes whatever OkHttpClient the client provider yields. Which client that
 * is depends on how the provider is wired.
 */
public final class EmpgNetworkingModule_ProvideHCaptchaProviderFactory implements d_2 {
  private final EmpgNetworkingModule module;

  private final a_2 humbuckerEventLoggerProvider;

  private final a_2 clientProvider;

  public EmpgNetworkingModule_ProvideHCaptchaProviderFactory(EmpgNetworkingModule module,
      a_2 humbuckerEventLoggerProvider,
      a_2 clientProvider) {
    this.module = module;
    this.humbuckerEventLoggerProvider = humbuckerEventLoggerProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public HCaptchaProvider get() {
    // Logger first, then client. The untyped providers make the order a runtime contract.
    return provideHCaptchaProvider(module, (IHumbuckerEventLogger) humbuckerEventLoggerProvider.get(), (OkHttpClient) clientProvider.get());
  }

  public static EmpgNetworkingModule_ProvideHCaptchaProviderFactory create(
      EmpgNetworkingModule module, a_2 humbuckerEventLoggerProvider,
      a_2 clientProvider) {
    return new EmpgNetworkingModule_ProvideHCaptchaProviderFactory(module, humbuckerEventLoggerProvider, clientProvider);
  }

  public static HCaptchaProvider provideHCaptchaProvider(EmpgNetworkingModule instance,
      IHumbuckerEventLogger humbuckerEventLogger, OkHttpClient client) {
    return (HCaptchaProvider) g_2.e(instance.provideHCaptchaProvider(humbuckerEventLogger, client));
  }
}
