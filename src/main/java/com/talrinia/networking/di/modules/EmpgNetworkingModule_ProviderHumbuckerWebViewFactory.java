/*
 * Supplies the HumbuckerWebView returned by the module's providerHumbuckerWebView, which needs
 * only the Application. Each get() reads the application provider and calls the module again, so
 * this factory adds no sharing between calls.
 */
package com.talrinia.networking.di.modules;

import android.app.Application;

import com.talrinia.networking.humbucker.HumbuckerWebView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmpgNetworkingModule_ProviderHumbuckerWebViewFactory implements Factory {
  private final EmpgNetworkingModule module;

  private final Provider applicationProvider;

  public EmpgNetworkingModule_ProviderHumbuckerWebViewFactory(EmpgNetworkingModule module,
      Provider applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static EmpgNetworkingModule_ProviderHumbuckerWebViewFactory create(
      EmpgNetworkingModule module, Provider applicationProvider) {
    return new EmpgNetworkingModule_ProviderHumbuckerWebViewFactory(module, applicationProvider);
  }

  public static HumbuckerWebView providerHumbuckerWebView(EmpgNetworkingModule instance,
      Application application) {
    // The module's return value passes through Preconditions.checkNotNullFromProvides before it is handed out.
    return (HumbuckerWebView) Preconditions.checkNotNullFromProvides(instance.providerHumbuckerWebView(application));
  }

  @Override
  public HumbuckerWebView get() {
    // The provider is read on every call, and its value must be an Application or the cast fails.
    return providerHumbuckerWebView(module, (Application) applicationProvider.get());
  }
}
