/*
 * Supplies the GeoapifyService from EmpgNetworkingModule.provideGeoapifyService, which takes no
 * inputs, so the factory holds only the module. Each get() calls the module method again through
 * the static provideGeoapifyService.
 */
package com.talrinia.networking.di.modules;

import com.talrinia.networking.geoapify.GeoapifyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmpgNetworkingModule_ProvideGeoapifyServiceFactory implements Factory {
  private final EmpgNetworkingModule module;

  public EmpgNetworkingModule_ProvideGeoapifyServiceFactory(EmpgNetworkingModule module) {
    this.module = module;
  }

  @Override
  public GeoapifyService get() {
    return provideGeoapifyService(module);
  }

  public static EmpgNetworkingModule_ProvideGeoapifyServiceFactory create(
      EmpgNetworkingModule module) {
    return new EmpgNetworkingModule_ProvideGeoapifyServiceFactory(module);
  }

  public static GeoapifyService provideGeoapifyService(EmpgNetworkingModule instance) {
    // A null from the module becomes a NullPointerException here rather than reaching the caller.
    return (GeoapifyService) Preconditions.checkNotNullFromProvides(instance.provideGeoapifyService());
  }
}
