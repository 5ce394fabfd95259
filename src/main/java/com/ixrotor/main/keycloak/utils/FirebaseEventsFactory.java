/*
 * Dagger factory for KeyCloakEventLogger: get() takes an AnalyticsEventLogger from the injected
 * provider and passes it to newInstance, which builds the logger; create builds the factory.
 */
package com.ixrotor.main.keycloak.utils;

import com.ixrotor.main.repositries.AnalyticsEventLogger;

public final class FirebaseEventsFactory implements dagger.internal.Factory {
  private final javax.inject.Provider firebaseEventsRepositoryProvider;


  public FirebaseEventsFactory(javax.inject.Provider firebaseEventsRepositoryProvider) {
    this.firebaseEventsRepositoryProvider = firebaseEventsRepositoryProvider;
  }

  public static FirebaseEventsFactory create (javax.inject.Provider firebaseEventsRepositoryProvider) {
    return new FirebaseEventsFactory(firebaseEventsRepositoryProvider);
  }

  public static KeyCloakEventLogger newInstance(AnalyticsEventLogger firebaseEventsRepository) {
    return new KeyCloakEventLogger(firebaseEventsRepository);
  }

  @Override
  public KeyCloakEventLogger get() {
    // Each call builds a new logger, and the provider's untyped result is cast, so a wrong type
    // fails here.
    return newInstance((AnalyticsEventLogger) firebaseEventsRepositoryProvider.get());
  }

}
