/*
 * Supplies a TobleroneService to Dagger by delegating to PMNetworkModule.provideTobleroneService.
 * The four Provider fields are kept unresolved and are read only when get() runs. Each get() call
 * therefore asks the module again, using whatever the providers return at that moment, and any
 * caching is left to the module or its scope. The static provideTobleroneService method serves
 * callers that already hold the four instances and need no providers.
 */
package com.talrinia.pm.di;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.networking.keycloak.KeyCloakHelper;
import com.talrinia.pm.network.service.TobleroneService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PMNetworkModule_ProvideTobleroneServiceFactory implements Factory<TobleroneService> {
  private final PMNetworkModule module;

  private final Provider<Application> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<KeyCloakHelper> keyCloakHelperProvider;

  public PMNetworkModule_ProvideTobleroneServiceFactory(PMNetworkModule module,
      Provider<Application> contextProvider, Provider<UserManager> userManagerProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<KeyCloakHelper> keyCloakHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.keyCloakHelperProvider = keyCloakHelperProvider;
  }

  /**
   * Static entry point equivalent to the constructor: it only stores the arguments and resolves no
   * provider.
   */
  public static PMNetworkModule_ProvideTobleroneServiceFactory create(PMNetworkModule module,
      Provider<Application> contextProvider, Provider<UserManager> userManagerProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<KeyCloakHelper> keyCloakHelperProvider) {
    return new PMNetworkModule_ProvideTobleroneServiceFactory(module, contextProvider, userManagerProvider, preferenceHandlerProvider, keyCloakHelperProvider);
  }

  /**
   * A null return from the module is turned into a NullPointerException by
   * Preconditions.checkNotNull, so a consumer never receives null.
   */
  public static TobleroneService provideTobleroneService(PMNetworkModule instance,
      Application context, UserManager userManager, PreferenceHandler preferenceHandler,
      KeyCloakHelper keyCloakHelper) {
    return Preconditions.checkNotNull(instance.provideTobleroneService(context, userManager, preferenceHandler, keyCloakHelper));
  }

  @Override
  public TobleroneService get() {
    // Resolves the providers in the same order as the module method's parameters: application,
    // user manager, preference handler, key-cloak helper.
    return provideTobleroneService(module, contextProvider.get(), userManagerProvider.get(), preferenceHandlerProvider.get(), keyCloakHelperProvider.get());
  }
}
