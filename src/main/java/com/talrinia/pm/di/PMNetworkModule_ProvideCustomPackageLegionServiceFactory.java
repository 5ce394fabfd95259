/*
 * Supplies CustomPackageLegionApiService to Dagger by delegating to
 * PMNetworkModule.provideCustomPackageLegionService. The factory keeps the module and three
 * providers. get() resolves the Application, UserManager and KeyCloakHelper in that order and
 * passes them to the static helper, which calls the module method and rejects a null result.
 */
package com.talrinia.pm.di;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.networking.keycloak.KeyCloakHelper;
import com.talrinia.pm.custom_package.data.CustomPackageLegionApiService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PMNetworkModule_ProvideCustomPackageLegionServiceFactory implements Factory<CustomPackageLegionApiService> {
  /**
   * The module's provide method does the actual construction; the factory only gathers its inputs.
   */
  private final PMNetworkModule module;

  private final Provider<Application> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<KeyCloakHelper> keyCloakHelperProvider;

  public PMNetworkModule_ProvideCustomPackageLegionServiceFactory(PMNetworkModule module,
      Provider<Application> contextProvider, Provider<UserManager> userManagerProvider,
      Provider<KeyCloakHelper> keyCloakHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.keyCloakHelperProvider = keyCloakHelperProvider;
  }

  /**
   * Not cached here: every call asks each provider again and calls the module method again, so any
   * reuse must come from whatever wraps this factory.
   */
  @Override
  public CustomPackageLegionApiService get() {
    return provideCustomPackageLegionService(module, contextProvider.get(), userManagerProvider.get(), keyCloakHelperProvider.get());
  }

  public static PMNetworkModule_ProvideCustomPackageLegionServiceFactory create(
      PMNetworkModule module, Provider<Application> contextProvider,
      Provider<UserManager> userManagerProvider, Provider<KeyCloakHelper> keyCloakHelperProvider) {
    return new PMNetworkModule_ProvideCustomPackageLegionServiceFactory(module, contextProvider, userManagerProvider, keyCloakHelperProvider);
  }

  /**
   * Usable without a factory instance when the arguments are already resolved;
   * checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static CustomPackageLegionApiService provideCustomPackageLegionService(
      PMNetworkModule instance, Application context, UserManager userManager,
      KeyCloakHelper keyCloakHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideCustomPackageLegionService(context, userManager, keyCloakHelper));
  }
}
