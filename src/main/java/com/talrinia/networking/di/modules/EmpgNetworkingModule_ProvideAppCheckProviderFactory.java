package com.talrinia.networking.di.modules;

import com.talrinia.common.util.NetworkUtils;
import com.talrinia.networking.humbucker.AppCheckProvider;
import com.talrinia.networking.humbucker.IHumbuckerEventLogger;

import gy.a_2;

import lw.d_2;
import lw.g_2;

/**
 * Builds the AppCheckProvider from an event logger and NetworkUtils. Each get() asks the module
 * for a new result.
 */
public final class EmpgNetworkingModule_ProvideAppCheckProviderFactory implements d_2 {
  private final EmpgNetworkingModule module;

  private final a_2 humbuckerEventLoggerProvider;

  private final a_2 networkUtilsProvider;

  public EmpgNetworkingModule_ProvideAppCheckProviderFactory(EmpgNetworkingModule module,
      a_2 humbuckerEventLoggerProvider,
      a_2 networkUtilsProvider) {
    this.module = module;
    this.humbuckerEventLoggerProvider = humbuckerEventLoggerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public AppCheckProvider get() {
    // The logger provider comes first and NetworkUtils second. Mixing them up compiles but throws
    // on the cast.
    return provideAppCheckProvider(module, (IHumbuckerEventLogger) humbuckerEventLoggerProvider.get(), (NetworkUtils) networkUtilsProvider.get());
  }

  public static EmpgNetworkingModule_ProvideAppCheckProviderFactory create(
      EmpgNetworkingModule module, a_2 humbuckerEventLoggerProvider,
      a_2 networkUtilsProvider) {
    return new EmpgNetworkingModule_ProvideAppCheckProviderFactory(module, humbuckerEventLoggerProvider, networkUtilsProvider);
  }

  public static AppCheckProvider provideAppCheckProvider(EmpgNetworkingModule instance,
      IHumbuckerEventLogger humbuckerEventLogger, NetworkUtils networkUtils) {
    return (AppCheckProvider) g_2.e(instance.provideAppCheckProvider(humbuckerEventLogger, networkUtils));
  }
}
