/*
 * Supplies a PlotFinderService from EmpgNetworkingModule.providePlotFinderService, using an
 * Application, a UserManager and a PreferenceHandler taken from Providers. These are the same
 * three inputs, in the same order, as the getOkHttpClientPlotFinderApi factory, though this
 * factory does not call that one; any link between the two is made inside the module. Each get()
 * resolves all three providers and delegates to the static providePlotFinderService, which rejects
 * null.
 */
package com.talrinia.networking.di.modules;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.networking.plotfinderapi.PlotFinderService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmpgNetworkingModule_ProvidePlotFinderServiceFactory implements Factory {
  private final EmpgNetworkingModule module;

  private final Provider contextProvider;

  private final Provider userManagerProvider;

  private final Provider preferenceHandlerProvider;

  public EmpgNetworkingModule_ProvidePlotFinderServiceFactory(EmpgNetworkingModule module,
      Provider contextProvider, Provider userManagerProvider,
      Provider preferenceHandlerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
  }

  @Override
  public PlotFinderService get() {
    // The casts are the only type check on the raw providers; a wrong object fails here with
    // ClassCastException.
    return providePlotFinderService(module, (Application) contextProvider.get(), (UserManager) userManagerProvider.get(), (PreferenceHandler) preferenceHandlerProvider.get());
  }

  public static EmpgNetworkingModule_ProvidePlotFinderServiceFactory create(
      EmpgNetworkingModule module, Provider contextProvider,
      Provider userManagerProvider,
      Provider preferenceHandlerProvider) {
    return new EmpgNetworkingModule_ProvidePlotFinderServiceFactory(module, contextProvider, userManagerProvider, preferenceHandlerProvider);
  }

  public static PlotFinderService providePlotFinderService(EmpgNetworkingModule instance,
      Application context, UserManager userManager, PreferenceHandler preferenceHandler) {
    return (PlotFinderService) Preconditions.checkNotNullFromProvides(instance.providePlotFinderService(context, userManager, preferenceHandler));
  }
}
