/*
 * Supplies LegionApiService by passing an Application, a UserManager and a KeyCloakHelper from
 * their providers to PMNetworkModule.provideLegionService. get() resolves the three in parameter
 * order and hands them to the static helper, which calls the module and refuses a null result.
 */
package com.talrinia.pm.di;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.networking.keycloak.KeyCloakHelper;
import com.talrinia.pm.network.service.LegionApiService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PMNetworkModule_ProvideLegionServiceFactory implements Factory<LegionApiService> {
  private final PMNetworkModule module;

  private final Provider<Application> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<KeyCloakHelper> keyCloakHelperProvider;

  public PMNetworkModule_ProvideLegionServiceFactory(PMNetworkModule module,
      Provider<Application> contextProvider, Provider<UserManager> userManagerProvider,
      Provider<KeyCloakHelper> keyCloakHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.keyCloakHelperProvider = keyCloakHelperProvider;
  }

  /**
   * This factory does no caching, so each get() calls the module again.
   */
  @Override
  public LegionApiService get() {
    return provideLegionService(module, contextProvider.get(), userManagerProvider.get(), keyCloakHelperProvider.get());
  }

  /**
   * Static constructor form; it only wraps the given module and providers without resolving any of
   * them.
   */
  public static PMNetworkModule_ProvideLegionServiceFactory create(PMNetworkModule module,
      Provider<Application> contextProvider, Provider<UserManager> userManagerProvider,
      Provider<KeyCloakHelper> keyCloakHelperProvider) {
    return new PMNetworkModule_ProvideLegionServiceFactory(module, contextProvider, userManagerProvider, keyCloakHelperProvider);
  }

  /**
   * If the module method returns null, checkNotNullFromProvides throws NullPointerException
   * instead of passing null on to the injection site.
   */
  public static LegionApiService provideLegionService(PMNetworkModule instance, Application context,
      UserManager userManager, KeyCloakHelper keyCloakHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideLegionService(context, userManager, keyCloakHelper));
  }
}
