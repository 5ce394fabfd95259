package com.talrinia.networking.di.modules;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.networking.humbucker.HumbuckerHelper;
import com.talrinia.networking.keycloak.KeyCloakHelper;

import gy.a_2;

import lw.d_2;
import lw.g_2;

import x00.h0_2;

/**
 * Builds the client from the module's provideStratClient, pulling each dependency from its
 * provider every time get() runs.
 */
public final class EmpgNetworkingModule_ProvideStratClientFactory implements d_2 {
  private final EmpgNetworkingModule module;

  private final a_2 applicationProvider;

  private final a_2 userManagerProvider;

  private final a_2 preferenceHandlerProvider;

  private final a_2 keyCloakHelperProvider;

  private final a_2 humbuckerHelperProvider;

  public EmpgNetworkingModule_ProvideStratClientFactory(EmpgNetworkingModule module,
      a_2 applicationProvider, a_2 userManagerProvider,
      a_2 preferenceHandlerProvider,
      a_2 keyCloakHelperProvider,
      a_2 humbuckerHelperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userManagerProvider = userManagerProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.keyCloakHelperProvider = keyCloakHelperProvider;
    this.humbuckerHelperProvider = humbuckerHelperProvider;
  }

  public static EmpgNetworkingModule_ProvideStratClientFactory create(EmpgNetworkingModule module,
      a_2 applicationProvider, a_2 userManagerProvider,
      a_2 preferenceHandlerProvider,
      a_2 keyCloakHelperProvider,
      a_2 humbuckerHelperProvider) {
    return new EmpgNetworkingModule_ProvideStratClientFactory(module, applicationProvider, userManagerProvider, preferenceHandlerProvider, keyCloakHelperProvider, humbuckerHelperProvider);
  }

  /**
   * The module result goes through g_2.e before the cast to h0_2, so callers get what that check
   * returns rather than the raw module value.
   */
  public static h0_2 provideStratClient(EmpgNetworkingModule instance,
      Application application, UserManager userManager, PreferenceHandler preferenceHandler,
      KeyCloakHelper keyCloakHelper, HumbuckerHelper humbuckerHelper) {
    return (h0_2) g_2.e(instance.provideStratClient(application, userManager, preferenceHandler, keyCloakHelper, humbuckerHelper));
  }

  @Override
  public h0_2 get() {
    // Every provider is read on each call and nothing is cached here, so whether the same instance
    // is shared depends on the binding's scope, not on this factory.
    return provideStratClient(module, (Application) applicationProvider.get(), (UserManager) userManagerProvider.get(), (PreferenceHandler) preferenceHandlerProvider.get(), (KeyCloakHelper) keyCloakHelperProvider.get(), (HumbuckerHelper) humbuckerHelperProvider.get());
  }
}
