package com.talrinia.networking.di.modules;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.networking.keycloak.KeyCloakHelper;

import gy.a_2;

import lw.d_2;
import lw.g_2;

import x00.h0_2;

/**
 * Same pattern as the strat client factory, but the module method takes no HumbuckerHelper, so
 * there are only four providers.
 */
public final class EmpgNetworkingModule_ProvideTobleronHttpClientFactory implements d_2 {
  private final EmpgNetworkingModule module;

  private final a_2 applicationProvider;

  private final a_2 userManagerProvider;

  private final a_2 preferenceHandlerProvider;

  private final a_2 keyCloakHelperProvider;

  public EmpgNetworkingModule_ProvideTobleronHttpClientFactory(EmpgNetworkingModule module,
      a_2 applicationProvider, a_2 userManagerProvider,
      a_2 preferenceHandlerProvider,
      a_2 keyCloakHelperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userManagerProvider = userManagerProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.keyCloakHelperProvider = keyCloakHelperProvider;
  }

  public static EmpgNetworkingModule_ProvideTobleronHttpClientFactory create(
      EmpgNetworkingModule module, a_2 applicationProvider,
      a_2 userManagerProvider,
      a_2 preferenceHandlerProvider,
      a_2 keyCloakHelperProvider) {
    return new EmpgNetworkingModule_ProvideTobleronHttpClientFactory(module, applicationProvider, userManagerProvider, preferenceHandlerProvider, keyCloakHelperProvider);
  }

  public static h0_2 provideTobleronHttpClient(EmpgNetworkingModule instance,
      Application application, UserManager userManager, PreferenceHandler preferenceHandler,
      KeyCloakHelper keyCloakHelper) {
    // The cast to h0_2 is applied to whatever g_2.e returns, so the module's declared return type
    // must stay compatible with it.
    return (h0_2) g_2.e(instance.provideTobleronHttpClient(application, userManager, preferenceHandler, keyCloakHelper));
  }

  @Override
  public h0_2 get() {
    // Provider order must match the parameter order of provideTobleronHttpClient, because each
    // value is cast to a fixed type.
    return provideTobleronHttpClient(module, (Application) applicationProvider.get(), (UserManager) userManagerProvider.get(), (PreferenceHandler) preferenceHandlerProvider.get(), (KeyCloakHelper) keyCloakHelperProvider.get());
  }
}
