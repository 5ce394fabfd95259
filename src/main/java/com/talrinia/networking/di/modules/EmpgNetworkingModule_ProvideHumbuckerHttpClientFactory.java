package com.talrinia.networking.di.modules;

import lw.d_2;
import lw.g_2;

import okhttp3.OkHttpClient;

/**
 * The module builds this client without injected inputs, so its setup cannot depend on the user or
 * preferences.
 */
public final class EmpgNetworkingModule_ProvideHumbuckerHttpClientFactory implements d_2 {
  private final EmpgNetworkingModule module;

  public EmpgNetworkingModule_ProvideHumbuckerHttpClientFactory(EmpgNetworkingModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideHumbuckerHttpClient(module);
  }

  public static EmpgNetworkingModule_ProvideHumbuckerHttpClientFactory create(
      EmpgNetworkingModule module) {
    return new EmpgNetworkingModule_ProvideHumbuckerHttpClientFactory(module);
  }

  public static OkHttpClient provideHumbuckerHttpClient(EmpgNetworkingModule instance) {
    return (OkHttpClient) g_2.e(instance.provideHumbuckerHttpClient());
  }
}
