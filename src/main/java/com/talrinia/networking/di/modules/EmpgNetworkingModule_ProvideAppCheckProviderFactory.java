/*
 * Supplies an AppCheckProvider from EmpgNetworkingModule.provideAppCheckProvider, built from an
 * IHumbuckerEventLogger and NetworkUtils. get() resolves the logger provider and then the network
 * utilities provider, casts both, and hands them to the static provideAppCheckProvider, which
 * rejects null. No result is kept, so each get() reaches the module method again.
 */
package com.talrinia.networking.di.modules;

import com.talrinia.common.util.NetworkUtils;
import com.talrinia.networking.humbucker.AppCheckProvider;
import com.talrinia.networking.humbucker.IHumbuckerEventLogger;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmpgNetworkingModule_ProvideAppCheckProviderFactory implements Factory {
  private final EmpgNetworkingModule module;

  private final Provider humbuckerEventLoggerProvider;

  private final Provider networkUtilsProvider;

  public EmpgNetworkingModule_ProvideAppCheckProviderFactory(EmpgNetworkingModule module,
      Provider humbuckerEventLoggerProvider,
      Provider networkUtilsProvider) {
    this.module = module;
    this.humbuckerEventLoggerProvider = humbuckerEventLoggerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public AppCheckProvider get() {
    // A provider yielding an object of another type fails here with ClassCastException, because
    // the Providers are raw and nothing checks them earlier.
    return provideAppCheckProvider(module, (IHumbuckerEventLogger) humbuckerEventLoggerProvider.get(), (NetworkUtils) networkUtilsProvider.get());
  }

  public static EmpgNetworkingModule_ProvideAppCheckProviderFactory create(
      EmpgNetworkingModule module, Provider humbuckerEventLoggerProvider,
      Provider networkUtilsProvider) {
    return new EmpgNetworkingModule_ProvideAppCheckProviderFactory(module, humbuckerEventLoggerProvider, networkUtilsProvider);
  }

  public static AppCheckProvider provideAppCheckProvider(EmpgNetworkingModule instance,
      IHumbuckerEventLogger humbuckerEventLogger, NetworkUtils networkUtils) {
    return (AppCheckProvider) Preconditions.checkNotNullFromProvides(instance.provideAppCheckProvider(humbuckerEventLogger, networkUtils));
  }
}
