package com.talrinia.networking.di.modules;

import com.talrinia.networking.humbucker.IHumbuckerEventLogger;
import com.talrinia.networking.humbucker.UserAuthProvider;
import com.talrinia.networking.keycloak.KeyCloakHelper;

import gy.a_2;

import lw.d_2;
import lw.g_2;

/**
 * Builds the UserAuthProvider from a KeyCloakHelper and an IHumbuckerEventLogger, taken from their
 * providers.
 */
public final class EmpgNetworkingModule_ProviderUserAuthProviderFactory implements d_2 {
  private final EmpgNetworkingModule module;

  private final a_2 keyCloakHelperProvider;

  private final a_2 humbuckerEventLoggerProvider;

  public EmpgNetworkingModule_ProviderUserAuthProviderFactory(EmpgNetworkingModule module,
      a_2 keyCloakHelperProvider,
      a_2 humbuckerEventLoggerProvider) {
    this.module = module;
    this.keyCloakHelperProvider = keyCloakHelperProvider;
    this.humbuckerEventLoggerProvider = humbuckerEventLoggerProvider;
  }

  public static EmpgNetworkingModule_ProviderUserAuthProviderFactory create(
      EmpgNetworkingModule module, a_2 keyCloakHelperProvider,
      a_2 humbuckerEventLoggerProvider) {
    return new EmpgNetworkingModule_ProviderUserAuthProviderFactory(module, keyCloakHelperProvider, humbuckerEventLoggerProvider);
  }

  public static UserAuthProvider providerUserAuthProvider(EmpgNetworkingModule instance,
      KeyCloakHelper keyCloakHelper, IHumbuckerEventLogger humbuckerEventLogger) {
    // The module result passes through g_2.e, then is cast to UserAuthProvider.
    return (UserAuthProvider) g_2.e(instance.providerUserAuthProvider(keyCloakHelper, humbuckerEventLogger));
  }

  @Override
  public UserAuthProvider get() {
    // The logger provider's value is cast to the interface IHumbuckerEventLogger, so any
    // implementation bound to it is accepted.
    return providerUserAuthProvider(module, (KeyCloakHelper) keyCloakHelperProvider.get(), (IHumbuckerEventLogger) humbuckerEventLoggerProvider.get());
  }
}
