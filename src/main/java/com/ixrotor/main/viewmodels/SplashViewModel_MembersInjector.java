package com.ixrotor.main.viewmodels;

import com.talrinia.login.repositories.AuthRepository;
import com.talrinia.login.repositories.KeyCloakRepository;

/**
 * Fills SplashViewModel's own injected fields, after its base layers have been filled.
 */
public final class SplashViewModel_MembersInjector {
  private SplashViewModel_MembersInjector() {
  }

  public static void injectKeyCloakRepository(SplashViewModel instance,
      KeyCloakRepository keyCloakRepository) {
    instance.keyCloakRepository = keyCloakRepository;
  }

  public static void injectAuthRepository(SplashViewModel instance, AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }
}
