package com.talrinia.networking.di.modules;

import com.talrinia.networking.geoapify.GeoapifyService;

import lw.d_2;
import lw.g_2;

/**
 * This factory takes no providers. The service comes only from module state.
 */
public final class EmpgNetworkingModule_ProvideGeoapifyServiceFactory implements d_2 {
  private final EmpgNetworkingModule module;

  public EmpgNetworkingModule_ProvideGeoapifyServiceFactory(EmpgNetworkingModule module) {
    this.module = module;
  }

  @Override
  public GeoapifyService get() {
    // Nothing is stored, so every get() calls provideGeoapifyService again.
    return provideGeoapifyService(module);
  }

  public static EmpgNetworkingModule_ProvideGeoapifyServiceFactory create(
      EmpgNetworkingModule module) {
    return new EmpgNetworkingModule_ProvideGeoapifyServiceFactory(module);
  }

  public static GeoapifyService provideGeoapifyService(EmpgNetworkingModule instance) {
    return (GeoapifyService) g_2.e(instance.provideGeoapifyService());
  }
}
