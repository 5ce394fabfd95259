package com.talrinia.networking.di.modules;

import android.app.Application;

import com.talrinia.networking.humbucker.HumbuckerWebView;

import gy.a_2;

import lw.d_2;
import lw.g_2;

/**
 * Supplies the HumbuckerWebView built by the module from the Application alone.
 */
public final class EmpgNetworkingModule_ProviderHumbuckerWebViewFactory implements d_2 {
  private final EmpgNetworkingModule module;

  private final a_2 applicationProvider;

  public EmpgNetworkingModule_ProviderHumbuckerWebViewFactory(EmpgNetworkingModule module,
      a_2 applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static EmpgNetworkingModule_ProviderHumbuckerWebViewFactory create(
      EmpgNetworkingModule module, a_2 applicationProvider) {
    return new EmpgNetworkingModule_ProviderHumbuckerWebViewFactory(module, applicationProvider);
  }

  public static HumbuckerWebView providerHumbuckerWebView(EmpgNetworkingModule instance,
      Application application) {
    // The module's return value passes through g_2.e before it is handed out.
    return (HumbuckerWebView) g_2.e(instance.providerHumbuckerWebView(application));
  }

  @Override
  public HumbuckerWebView get() {
    return providerHumbuckerWebView(module, (Application) applicationProvider.get());
  }
}
