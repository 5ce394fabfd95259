package com.talrinia.networking.di.modules;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.common.preference.PreferenceHandler;

import gy.a_2;

import lw.d_2;
import lw.g_2;

import okhttp3.OkHttpClient;

/**
 * Builds an OkHttpClient from the module using three injected providers. Nothing is cached here,
 * so each get() asks the module again.
 */
public final class EmpgNetworkingModule_GetOkHttpClientFactory implements d_2 {
  private final EmpgNetworkingModule module;

  private final a_2 contextProvider;

  private final a_2 userManagerProvider;

  private final a_2 preferenceHandlerProvider;

  public EmpgNetworkingModule_GetOkHttpClientFactory(EmpgNetworkingModule module,
      a_2 contextProvider, a_2 userManagerProvider,
      a_2 preferenceHandlerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
  }

  @Override
  public OkHttpClient get() {
    // The providers are untyped, so each cast is checked only at runtime. Passing providers in the
    // wrong order fails with ClassCastException on the first get(), not at construction.
    return getOkHttpClient(module, (Application) contextProvider.get(), (UserManager) userManagerProvider.get(), (PreferenceHandler) preferenceHandlerProvider.get());
  }

  public static EmpgNetworkingModule_GetOkHttpClientFactory create(EmpgNetworkingModule module,
      a_2 contextProvider, a_2 userManagerProvider,
      a_2 preferenceHandlerProvider) {
    return new EmpgNetworkingModule_GetOkHttpClientFactory(module, contextProvider, userManagerProvider, preferenceHandlerProvider);
  }

  /**
   * Static entry point that lets callers hand over already-resolved dependencies without building
   * a factory instance.
   */
  public static OkHttpClient getOkHttpClient(EmpgNetworkingModule instance, Application context,
      UserManager userManager, PreferenceHandler preferenceHandler) {
    return (OkHttpClient) g_2.e(instance.getOkHttpClient(context, userManager, preferenceHandler));
  }
}
