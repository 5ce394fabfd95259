/*
 * Supplies an OkHttpClient from EmpgNetworkingModule.provideHumbuckerHttpClient, which takes no
 * inputs, so only the module is stored. Each get() calls the module again through the static
 * provideHumbuckerHttpClient.
 */
package com.talrinia.networking.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class EmpgNetworkingModule_ProvideHumbuckerHttpClientFactory implements Factory {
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
    // A null from the module is turned into a NullPointerException here.
    return (OkHttpClient) Preconditions.checkNotNullFromProvides(instance.provideHumbuckerHttpClient());
  }
}
