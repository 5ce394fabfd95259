/*
 * Supplies the Gson instance built by EmpgNetworkingModule.GsonApi6, whose only input is a
 * PreferenceHandler taken from one Provider. Each get() resolves that provider and calls the
 * module through the static GsonApi6, which rejects a null result.
 */
package com.talrinia.networking.di.modules;

import com.talrinia.common.preference.PreferenceHandler;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmpgNetworkingModule_GsonApi6Factory implements Factory {
  private final EmpgNetworkingModule module;

  private final Provider preferenceHandlerProvider;

  public EmpgNetworkingModule_GsonApi6Factory(EmpgNetworkingModule module,
      Provider preferenceHandlerProvider) {
    this.module = module;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
  }

  @Override
  public com.google.gson.Gson get() {
    // The provider is consulted again on each call, so the PreferenceHandler passed in is whatever
    // it yields at that moment.
    return GsonApi6(module, (PreferenceHandler) preferenceHandlerProvider.get());
  }

  public static com.google.gson.Gson GsonApi6(EmpgNetworkingModule instance,
      PreferenceHandler preferenceHandler) {
    return (com.google.gson.Gson) Preconditions.checkNotNullFromProvides(instance.GsonApi6(preferenceHandler));
  }

  public static EmpgNetworkingModule_GsonApi6Factory create(EmpgNetworkingModule module,
      Provider preferenceHandlerProvider) {
    return new EmpgNetworkingModule_GsonApi6Factory(module, preferenceHandlerProvider);
  }
}
