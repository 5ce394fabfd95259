/*
 * Produces a TruCheckApiService by calling PMNetworkModule.truCheckService with an Application, a
 * UserManager and a KeyCloakHelper drawn from providers. The providers are stored at construction
 * and only read inside get(), so building the factory creates none of those objects; each get()
 * resolves them and calls the module again.
 */
package com.talrinia.pm.di;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.networking.keycloak.KeyCloakHelper;
import com.talrinia.pm.trucheck.interfaces.TruCheckApiService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PMNetworkModule_TruCheckServiceFactory implements Factory<TruCheckApiService> {
  private final PMNetworkModule module;

  private final Provider<Application> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<KeyCloakHelper> keyCloakHelperProvider;

  public PMNetworkModule_TruCheckServiceFactory(PMNetworkModule module,
      Provider<Application> contextProvider, Provider<UserManager> userManagerProvider,
      Provider<KeyCloakHelper> keyCloakHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.keyCloakHelperProvider = keyCloakHelperProvider;
  }

  @Override
  public TruCheckApiService get() {
    return truCheckService(module, contextProvider.get(), userManagerProvider.get(), keyCloakHelperProvider.get());
  }

  public static PMNetworkModule_TruCheckServiceFactory create(PMNetworkModule module,
      Provider<Application> contextProvider, Provider<UserManager> userManagerProvider,
      Provider<KeyCloakHelper> keyCloakHelperProvider) {
    return new PMNetworkModule_TruCheckServiceFactory(module, contextProvider, userManagerProvider, keyCloakHelperProvider);
  }

  public static TruCheckApiService truCheckService(PMNetworkModule instance, Application context,
      UserManager userManager, KeyCloakHelper keyCloakHelper) {
    // A null from the module surfaces here as a NullPointerException from
    // checkNotNullFromProvides; this static method can also be called directly with ready-made
    // arguments, bypassing the providers.
    return Preconditions.checkNotNullFromProvides(instance.truCheckService(context, userManager, keyCloakHelper));
  }
}
