/*
 * Supplies the OkHttpClient from EmpgNetworkingModule.getOkHttpClientPlotFinderApi, fed by an
 * Application, a UserManager and a PreferenceHandler resolved from Providers. get() resolves the
 * three providers on each call and passes them through the static getOkHttpClientPlotFinderApi, so
 * the factory keeps no client of its own. The inputs and their order match the getOkHttpClient
 * factory exactly; only the module method differs, so any difference between the two clients is
 * decided inside EmpgNetworkingModule.
 */
package com.talrinia.networking.di.modules;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.common.preference.PreferenceHandler;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class EmpgNetworkingModule_GetOkHttpClientPlotFinderApiFactory implements Factory {
  private final EmpgNetworkingModule module;

  private final Provider contextProvider;

  private final Provider userManagerProvider;

  private final Provider preferenceHandlerProvider;

  /**
   * The argument order is context, user manager, preference handler. Because the Providers are
   * raw, passing them in another order still compiles and only fails as a ClassCastException on
   * the first get().
   */
  public EmpgNetworkingModule_GetOkHttpClientPlotFinderApiFactory(EmpgNetworkingModule module,
      Provider contextProvider, Provider userManagerProvider,
      Provider preferenceHandlerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates these arguments left to right, so the context provider is resolved first; a
    // failure there leaves the other two providers untouched.
    return getOkHttpClientPlotFinderApi(module, (Application) contextProvider.get(), (UserManager) userManagerProvider.get(), (PreferenceHandler) preferenceHandlerProvider.get());
  }

  public static EmpgNetworkingModule_GetOkHttpClientPlotFinderApiFactory create(
      EmpgNetworkingModule module, Provider contextProvider,
      Provider userManagerProvider,
      Provider preferenceHandlerProvider) {
    return new EmpgNetworkingModule_GetOkHttpClientPlotFinderApiFactory(module, contextProvider, userManagerProvider, preferenceHandlerProvider);
  }

  public static OkHttpClient getOkHttpClientPlotFinderApi(EmpgNetworkingModule instance,
      Application context, UserManager userManager, PreferenceHandler preferenceHandler) {
    // The module method's result goes through Preconditions.checkNotNullFromProvides before the cast, exactly as in the other
    // factories.
    return (OkHttpClient) Preconditions.checkNotNullFromProvides(instance.getOkHttpClientPlotFinderApi(context, userManager, preferenceHandler));
  }
}
