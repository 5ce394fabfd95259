package com.talrinia.networking.di.modules;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.common.preference.PreferenceHandler;

import gy.a_2;

import lw.d_2;
import lw.g_2;

import x00.h0_2;

/**
 * Provides the h0_2 client from provideAPI8HttpClient. Its inputs are the same three as the
 * OkHttpClient factories, but the result type differs.
 */
public final class EmpgNetworkingModule_ProvideAPI8HttpClientFactory implements d_2 {
  private final EmpgNetworkingModule module;

  private final a_2 applicationProvider;

  private final a_2 userManagerProvider;

  private final a_2 preferenceHandlerProvider;

  public EmpgNetworkingModule_ProvideAPI8HttpClientFactory(EmpgNetworkingModule module,
      a_2 applicationProvider, a_2 userManagerProvider,
      a_2 preferenceHandlerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userManagerProvider = userManagerProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
  }

  @Override
  public h0_2 get() {
    // Cast order here is application, user manager, preference handler. It has to match the
    // argument order given to create.
    return provideAPI8HttpClient(module, (Application) applicationProvider.get(), (UserManager) userManagerProvider.get(), (PreferenceHandler) preferenceHandlerProvider.get());
  }

  public static EmpgNetworkingModule_ProvideAPI8HttpClientFactory create(
      EmpgNetworkingModule module, a_2 applicationProvider,
      a_2 userManagerProvider,
      a_2 preferenceHandlerProvider) {
    return new EmpgNetworkingModule_ProvideAPI8HttpClientFactory(module, applicationProvider, userManagerProvider, preferenceHandlerProvider);
  }

  public static h0_2 provideAPI8HttpClient(EmpgNetworkingModule instance, Application application,
      UserManager userManager, PreferenceHandler preferenceHandler) {
    return (h0_2) g_2.e(instance.provideAPI8HttpClient(application, userManager, preferenceHandler));
  }
}
