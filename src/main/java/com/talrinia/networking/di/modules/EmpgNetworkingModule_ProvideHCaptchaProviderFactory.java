/*
 * Supplies an HCaptchaProvider from EmpgNetworkingModule.provideHCaptchaProvider, built from an
 * IHumbuckerEventLogger and an OkHttpClient. get() resolves the logger and then the client
 * provider, casts both, and delegates to the static provideHCaptchaProvider, which rejects null.
 */
package com.talrinia.networking.di.modules;

import com.talrinia.networking.humbucker.HCaptchaProvider;
import com.talrinia.networking.humbucker.IHumbuckerEventLogger;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class EmpgNetworkingModule_ProvideHCaptchaProviderFactory implements Factory {
  private final EmpgNetworkingModule module;

  private final Provider humbuckerEventLoggerProvider;

  /**
   * Which OkHttpClient arrives here depends entirely on the Provider passed to create; this class
   * does not choose among the module's several client methods.
   */
  private final Provider clientProvider;

  public EmpgNetworkingModule_ProvideHCaptchaProviderFactory(EmpgNetworkingModule module,
      Provider humbuckerEventLoggerProvider,
      Provider clientProvider) {
    this.module = module;
    this.humbuckerEventLoggerProvider = humbuckerEventLoggerProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public HCaptchaProvider get() {
    // Each call resolves the client provider again, so if that provider builds a new client per
    // call, each HCaptchaProvider gets its own.
    return provideHCaptchaProvider(module, (IHumbuckerEventLogger) humbuckerEventLoggerProvider.get(), (OkHttpClient) clientProvider.get());
  }

  public static EmpgNetworkingModule_ProvideHCaptchaProviderFactory create(
      EmpgNetworkingModule module, Provider humbuckerEventLoggerProvider,
      Provider clientProvider) {
    return new EmpgNetworkingModule_ProvideHCaptchaProviderFactory(module, humbuckerEventLoggerProvider, clientProvider);
  }

  public static HCaptchaProvider provideHCaptchaProvider(EmpgNetworkingModule instance,
      IHumbuckerEventLogger humbuckerEventLogger, OkHttpClient client) {
    return (HCaptchaProvider) Preconditions.checkNotNullFromProvides(instance.provideHCaptchaProvider(humbuckerEventLogger, client));
  }
}
