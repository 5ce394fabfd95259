package com.talrinia.networking.di.modules;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.common.preference.PreferenceHandler;

import gy.a_2;

import lw.d_2;
import lw.g_2;

import okhttp3.OkHttpClient;

/**
 * Same inputs as the general client factory, but it calls the module's separate PlotFinder client
 * method, so the two clients stay independent.
 */
public final class EmpgNetworkingModule_GetOkHttpClientPlotFinderApiFactory implements d_2 {
  private final EmpgNetworkingModule module;

  private final a_2 contextProvider;

  private final a_2 userManagerProvider;

  private final a_2 preferenceHandlerProvider;

  public EmpgNetworkingModule_GetOkHttpClientPlotFinderApiFactory(EmpgNetworkingModule module,
      a_2 contextProvider, a_2 userManagerProvider,
      a_2 preferenceHandlerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
  }

  @Override
  public OkHttpClient get() {
    // The casts must match the constructor order: context, user manager, then preference handler.
    // A swapped provider only fails at runtime.
    return getOkHttpClientPlotFinderApi(module, (Application) contextProvider.get(), (UserManager) userManagerProvider.get(), (PreferenceHandler) preferenceHandlerProvider.get());
  }

  public static EmpgNetworkingModule_GetOkHttpClientPlotFinderApiFactory create(
      EmpgNetworkingModule module, a_2 contextProvider,
      a_2 userManagerProvider,
      a_2 preferenceHandlerProvider) {
    return new EmpgNetworkingModule_GetOkHttpClientPlotFinderApiFactory(module, contextProvider, userManagerProvider, preferenceHandlerProvider);
  }

  public static OkHttpClient getOkHttpClientPlotFinderApi(EmpgNetworkingModule instance,
      Application context, UserManager userManager, PreferenceHandler preferenceHandler) {
    // The module method's result goes through g_2.e before the cast, exactly as in the other
    // factories.
    return (OkHttpClient) g_2.e(instance.getOkHttpClientPlotFinderApi(context, userManager, preferenceHandler));
  }
}
