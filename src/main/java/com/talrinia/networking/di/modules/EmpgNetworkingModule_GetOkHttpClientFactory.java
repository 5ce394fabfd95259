/*
 * Supplies an OkHttpClient by passing an Application, a UserManager and a PreferenceHandler, each
 * pulled from its own Provider, to EmpgNetworkingModule.getOkHttpClient. create only stores the
 * module and providers. Each get() resolves all three providers, casts the raw results and
 * delegates to the static getOkHttpClient, which calls the module and rejects null. Nothing is
 * cached here, so repeated get() calls reach the module method each time.
 */
package com.talrinia.networking.di.modules;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.common.preference.PreferenceHandler;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class EmpgNetworkingModule_GetOkHttpClientFactory implements Factory {
  private final EmpgNetworkingModule module;

  private final Provider contextProvider;

  private final Provider userManagerProvider;

  private final Provider preferenceHandlerProvider;

  /**
   * The Providers are raw types, so the compiler cannot catch swapped arguments; a mismatch
   * surfaces only as a ClassCastException in get().
   */
  public EmpgNetworkingModule_GetOkHttpClientFactory(EmpgNetworkingModule module,
      Provider contextProvider, Provider userManagerProvider,
      Provider preferenceHandlerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
  }

  @Override
  public OkHttpClient get() {
    return getOkHttpClient(module, (Application) contextProvider.get(), (UserManager) userManagerProvider.get(), (PreferenceHandler) preferenceHandlerProvider.get());
  }

  public static EmpgNetworkingModule_GetOkHttpClientFactory create(EmpgNetworkingModule module,
      Provider contextProvider, Provider userManagerProvider,
      Provider preferenceHandlerProvider) {
    return new EmpgNetworkingModule_GetOkHttpClientFactory(module, contextProvider, userManagerProvider, preferenceHandlerProvider);
  }

  public static OkHttpClient getOkHttpClient(EmpgNetworkingModule instance, Application context,
      UserManager userManager, PreferenceHandler preferenceHandler) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so this
    // method never hands back null.
    return (OkHttpClient) Preconditions.checkNotNullFromProvides(instance.getOkHttpClient(context, userManager, preferenceHandler));
  }
}
