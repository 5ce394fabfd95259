package com.talrinia.networking.di.modules;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.networking.plotfinderapi.PlotFinderService;

import gy.a_2;

import lw.d_2;
import lw.g_2;

/**
 * Provides PlotFinderService from the same three inputs as the PlotFinder client factory. It calls
 * the module directly, not that factory.
 */
public final class EmpgNetworkingModule_ProvidePlotFinderServiceFactory implements d_2 {
  private final EmpgNetworkingModule module;

  private final a_2 contextProvider;

  private final a_2 userManagerProvider;

  private final a_2 preferenceHandlerProvider;

  public EmpgNetworkingModule_ProvidePlotFinderServiceFactory(EmpgNetworkingModule module,
      a_2 contextProvider, a_2 userManagerProvider,
      a_2 preferenceHandlerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
  }

  @Override
  public PlotFinderService get() {
    // Context, user manager and preference handler are resolved fresh on each call, and nothing is
    // kept between calls.
    return providePlotFinderService(module, (Application) contextProvider.get(), (UserManager) userManagerProvider.get(), (PreferenceHandler) preferenceHandlerProvider.get());
  }

  public static EmpgNetworkingModule_ProvidePlotFinderServiceFactory create(
      EmpgNetworkingModule module, a_2 contextProvider,
      a_2 userManagerProvider,
      a_2 preferenceHandlerProvider) {
    return new EmpgNetworkingModule_ProvidePlotFinderServiceFactory(module, contextProvider, userManagerProvider, preferenceHandlerProvider);
  }

  public static PlotFinderService providePlotFinderService(EmpgNetworkingModule instance,
      Application context, UserManager userManager, PreferenceHandler preferenceHandler) {
    return (PlotFinderService) g_2.e(instance.providePlotFinderService(context, userManager, preferenceHandler));
  }
}
