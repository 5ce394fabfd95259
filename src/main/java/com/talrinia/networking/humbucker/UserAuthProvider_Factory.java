/*
 * Factory that builds a UserAuthProvider from a KeyCloakHelper and an event logger, both obtained
 * from Providers. get fetches both on each call and constructs a new UserAuthProvider through
 * newInstance. create is a static wrapper around the constructor, and newInstance serves callers
 * that already hold the two values.
 */
package com.talrinia.networking.humbucker;

import com.talrinia.networking.keycloak.KeyCloakHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UserAuthProvider_Factory implements Factory<UserAuthProvider> {
  private final Provider<KeyCloakHelper> keyCloakHelperProvider;

  private final Provider<IHumbuckerEventLogger> humbuckerEventLoggerProvider;

  public UserAuthProvider_Factory(Provider<KeyCloakHelper> keyCloakHelperProvider,
      Provider<IHumbuckerEventLogger> humbuckerEventLoggerProvider) {
    this.keyCloakHelperProvider = keyCloakHelperProvider;
    this.humbuckerEventLoggerProvider = humbuckerEventLoggerProvider;
  }

  @Override
  public UserAuthProvider get() {
    // The helper is fetched before the logger, matching the constructor's parameter order.
    return newInstance(keyCloakHelperProvider.get(), humbuckerEventLoggerProvider.get());
  }

  public static UserAuthProvider_Factory create(
      Provider<KeyCloakHelper> keyCloakHelperProvider,
      Provider<IHumbuckerEventLogger> humbuckerEventLoggerProvider) {
    return new UserAuthProvider_Factory(keyCloakHelperProvider, humbuckerEventLoggerProvider);
  }

  public static UserAuthProvider newInstance(KeyCloakHelper keyCloakHelper,
      IHumbuckerEventLogger humbuckerEventLogger) {
    return new UserAuthProvider(keyCloakHelper, humbuckerEventLogger);
  }
}
