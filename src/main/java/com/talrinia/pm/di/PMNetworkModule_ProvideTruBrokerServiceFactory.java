/*
 * Builds a TruBrokerService through PMNetworkModule.provideTruBrokerService, feeding it an
 * Application, a UserManager and a KeyCloakHelper read from providers held since construction.
 * create() and the constructor yield the same factory, and the static provideTruBrokerService lets
 * a caller that already holds the three objects skip the providers.
 */
package com.talrinia.pm.di;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.networking.keycloak.KeyCloakHelper;
import com.talrinia.pm.trubroker.data.TruBrokerService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PMNetworkModule_ProvideTruBrokerServiceFactory implements Factory<TruBrokerService> {
  private final PMNetworkModule module;

  private final Provider<Application> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<KeyCloakHelper> keyCloakHelperProvider;

  public PMNetworkModule_ProvideTruBrokerServiceFactory(PMNetworkModule module,
      Provider<Application> contextProvider, Provider<UserManager> userManagerProvider,
      Provider<KeyCloakHelper> keyCloakHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.keyCloakHelperProvider = keyCloakHelperProvider;
  }

  @Override
  public TruBrokerService get() {
    // Nothing is cached here: every get() re-reads all three providers and calls the module once
    // more.
    return provideTruBrokerService(module, contextProvider.get(), userManagerProvider.get(), keyCloakHelperProvider.get());
  }

  public static PMNetworkModule_ProvideTruBrokerServiceFactory create(PMNetworkModule module,
      Provider<Application> contextProvider, Provider<UserManager> userManagerProvider,
      Provider<KeyCloakHelper> keyCloakHelperProvider) {
    return new PMNetworkModule_ProvideTruBrokerServiceFactory(module, contextProvider, userManagerProvider, keyCloakHelperProvider);
  }

  public static TruBrokerService provideTruBrokerService(PMNetworkModule instance, Application context,
      UserManager userManager, KeyCloakHelper keyCloakHelper) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideTruBrokerService(context, userManager, keyCloakHelper));
  }
}
