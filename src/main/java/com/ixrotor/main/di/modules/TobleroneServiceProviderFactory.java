/*
 * Builds a TobleroneService by asking a held TobleroneModule instance to create it from the
 * Application, UserManager, PreferenceHandler and KeyCloakHelper taken from their providers.
 * Unlike the companion-based factories, the module here is an object passed in at construction, so
 * any state it carries is reused on each get().
 */
package com.ixrotor.main.di.modules;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.networking.keycloak.KeyCloakHelper;
import com.talrinia.networking.toblerone.TobleroneService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TobleroneServiceProviderFactory implements Factory<TobleroneService> {
  /**
   * Held directly rather than behind a Provider, so the same module instance serves every call.
   */
  private final TobleroneModule module;

  private final Provider<Application> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<KeyCloakHelper> keyCloakHelperProvider;

  public TobleroneServiceProviderFactory(TobleroneModule module,
      Provider<Application> contextProvider, Provider<UserManager> userManagerProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<KeyCloakHelper> keyCloakHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.keyCloakHelperProvider = keyCloakHelperProvider;
  }

  @Override
  public TobleroneService get() {
    // Nothing here caches the result, so each get() resolves all four providers and calls the
    // module again.
    return provideTobleroneService(module, contextProvider.get(), userManagerProvider.get(), preferenceHandlerProvider.get(), keyCloakHelperProvider.get());
  }

  public static TobleroneServiceProviderFactory create(TobleroneModule module,
      Provider<Application> contextProvider, Provider<UserManager> userManagerProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<KeyCloakHelper> keyCloakHelperProvider) {
    return new TobleroneServiceProviderFactory(module, contextProvider, userManagerProvider, preferenceHandlerProvider, keyCloakHelperProvider);
  }

  /**
   * Static, so the module method can be invoked with already-resolved values without going through
   * the providers.
   */
  public static TobleroneService provideTobleroneService(TobleroneModule instance,
      Application context, UserManager userManager, PreferenceHandler preferenceHandler,
      KeyCloakHelper keyCloakHelper) {
    // Throws NullPointerException when the module returns null, so a null service never reaches a
    // dependent.
    return Preconditions.checkNotNull(instance.provideTobleroneService(context, userManager, preferenceHandler, keyCloakHelper));
  }
}
