/*
 * Dagger factory for KeyCloakRepository, built from the KeyCloak service, network utilities and a
 * preference handler. Unlike the other repository factories here, it takes no context or DAO. Each
 * get resolves the three providers and returns a new repository via newInstance.
 */
package com.talrinia.login.repositories;

import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.login.networking.keycloak.KeyCloakService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class KeyCloakRepository_Factory implements Factory<KeyCloakRepository> {
  private final Provider<KeyCloakService> keyCloakServiceProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  public KeyCloakRepository_Factory(Provider<KeyCloakService> keyCloakServiceProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider) {
    this.keyCloakServiceProvider = keyCloakServiceProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
  }

  @Override
  public KeyCloakRepository get() {
    // Resolution happens at call time, not in the constructor, so the providers can be supplied
    // before their targets exist.
    return newInstance(keyCloakServiceProvider.get(), networkUtilsProvider.get(), preferenceHandlerProvider.get());
  }

  public static KeyCloakRepository_Factory create(
      Provider<KeyCloakService> keyCloakServiceProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider) {
    return new KeyCloakRepository_Factory(keyCloakServiceProvider, networkUtilsProvider, preferenceHandlerProvider);
  }

  /**
   * Direct construction path for callers that already hold the three dependencies.
   */
  public static KeyCloakRepository newInstance(KeyCloakService keyCloakService,
      NetworkUtils networkUtils, PreferenceHandler preferenceHandler) {
    return new KeyCloakRepository(keyCloakService, networkUtils, preferenceHandler);
  }
}
