/*
 * Supplies the UserAuthProvider that the module's providerUserAuthProvider makes from a
 * KeyCloakHelper and an IHumbuckerEventLogger. get() asks both providers for a value, the KeyCloak
 * helper first. It hands them with the module to the static method and returns the null-checked
 * result. The factory holds only the module and the two providers, and it builds through the
 * module on each call.
 */
package com.talrinia.networking.di.modules;

import com.talrinia.networking.humbucker.IHumbuckerEventLogger;
import com.talrinia.networking.humbucker.UserAuthProvider;
import com.talrinia.networking.keycloak.KeyCloakHelper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmpgNetworkingModule_ProviderUserAuthProviderFactory implements Factory {
  private final EmpgNetworkingModule module;

  private final Provider keyCloakHelperProvider;

  /**
   * Must yield an IHumbuckerEventLogger, and its type is checked only by the cast in get().
   */
  private final Provider humbuckerEventLoggerProvider;

  public EmpgNetworkingModule_ProviderUserAuthProviderFactory(EmpgNetworkingModule module,
      Provider keyCloakHelperProvider,
      Provider humbuckerEventLoggerProvider) {
    this.module = module;
    this.keyCloakHelperProvider = keyCloakHelperProvider;
    this.humbuckerEventLoggerProvider = humbuckerEventLoggerProvider;
  }

  public static EmpgNetworkingModule_ProviderUserAuthProviderFactory create(
      EmpgNetworkingModule module, Provider keyCloakHelperProvider,
      Provider humbuckerEventLoggerProvider) {
    return new EmpgNetworkingModule_ProviderUserAuthProviderFactory(module, keyCloakHelperProvider, humbuckerEventLoggerProvider);
  }

  public static UserAuthProvider providerUserAuthProvider(EmpgNetworkingModule instance,
      KeyCloakHelper keyCloakHelper, IHumbuckerEventLogger humbuckerEventLogger) {
    // The module result passes through Preconditions.checkNotNullFromProvides, then is cast to UserAuthProvider.
    return (UserAuthProvider) Preconditions.checkNotNullFromProvides(instance.providerUserAuthProvider(keyCloakHelper, humbuckerEventLogger));
  }

  @Override
  public UserAuthProvider get() {
    // Arguments are evaluated left to right, so keyCloakHelperProvider is read before
    // humbuckerEventLoggerProvider.
    return providerUserAuthProvider(module, (KeyCloakHelper) keyCloakHelperProvider.get(), (IHumbuckerEventLogger) humbuckerEventLoggerProvider.get());
  }
}
