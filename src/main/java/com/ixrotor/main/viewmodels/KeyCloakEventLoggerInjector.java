package com.ixrotor.main.viewmodels;

import com.ixrotor.main.keycloak.utils.KeyCloakEventLogger;

/**
 * Sets the KeyCloak event logger of a view model that starts the app.
 */
public final class KeyCloakEventLoggerInjector {
  private KeyCloakEventLoggerInjector() {
  }

  public static void injectKeyCloakEventLogger(AppStartViewModel instance,
      KeyCloakEventLogger keyCloakEventLogger) {
    instance.keyCloakEventLogger = keyCloakEventLogger;
  }
}
