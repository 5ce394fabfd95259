/*
 * Supplies a MyListingsLegionApiService on demand by pulling an Application, a UserManager and a
 * KeyCloakHelper from their providers and handing them to
 * PMNetworkModule.provideMyListingsLegionService. get() does no caching of its own, so each call
 * resolves the three providers again and calls the module method again. A null result from the
 * module is turned into a NullPointerException by Preconditions.checkNotNullFromProvides rather
 * than being returned.
 */
package com.talrinia.pm.di;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.networking.keycloak.KeyCloakHelper;
import com.talrinia.pm.mylistings.interfaces.MyListingsLegionApiService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PMNetworkModule_ProvideMyListingsLegionServiceFactory implements Factory<MyListingsLegionApiService> {
  private final PMNetworkModule module;

  private final Provider<Application> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<KeyCloakHelper> keyCloakHelperProvider;

  public PMNetworkModule_ProvideMyListingsLegionServiceFactory(PMNetworkModule module,
      Provider<Application> contextProvider, Provider<UserManager> userManagerProvider,
      Provider<KeyCloakHelper> keyCloakHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.keyCloakHelperProvider = keyCloakHelperProvider;
  }

  @Override
  public MyListingsLegionApiService get() {
    // Java evaluates arguments left to right, so the providers are resolved in the order context,
    // user manager, key-cloak helper, all before the module method runs.
    return provideMyListingsLegionService(module, contextProvider.get(), userManagerProvider.get(), keyCloakHelperProvider.get());
  }

  public static PMNetworkModule_ProvideMyListingsLegionServiceFactory create(PMNetworkModule module,
      Provider<Application> contextProvider, Provider<UserManager> userManagerProvider,
      Provider<KeyCloakHelper> keyCloakHelperProvider) {
    return new PMNetworkModule_ProvideMyListingsLegionServiceFactory(module, contextProvider, userManagerProvider, keyCloakHelperProvider);
  }

  public static MyListingsLegionApiService provideMyListingsLegionService(PMNetworkModule instance,
      Application context, UserManager userManager, KeyCloakHelper keyCloakHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideMyListingsLegionService(context, userManager, keyCloakHelper));
  }
}
