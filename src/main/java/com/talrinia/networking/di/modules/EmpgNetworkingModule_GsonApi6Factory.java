package com.talrinia.networking.di.modules;

import com.talrinia.common.preference.PreferenceHandler;

import gy.a_2;

import lw.d_2;
import lw.g_2;

/**
 * Supplies the Gson object built by the module's GsonApi6 method, which depends only on the
 * preference handler.
 */
public final class EmpgNetworkingModule_GsonApi6Factory implements d_2 {
  private final EmpgNetworkingModule module;

  private final a_2 preferenceHandlerProvider;

  public EmpgNetworkingModule_GsonApi6Factory(EmpgNetworkingModule module,
      a_2 preferenceHandlerProvider) {
    this.module = module;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
  }

  @Override
  public com.google.gson.d_2 get() {
    // The preference handler is resolved on every call, so each get() builds from the current
    // provider value.
    return GsonApi6(module, (PreferenceHandler) preferenceHandlerProvider.get());
  }

  public static com.google.gson.d_2 GsonApi6(EmpgNetworkingModule instance,
      PreferenceHandler preferenceHandler) {
    return (com.google.gson.d_2) g_2.e(instance.GsonApi6(preferenceHandler));
  }

  public static EmpgNetworkingModule_GsonApi6Factory create(EmpgNetworkingModule module,
      a_2 preferenceHandlerProvider) {
    return new EmpgNetworkingModule_GsonApi6Factory(module, preferenceHandlerProvider);
  }
}
