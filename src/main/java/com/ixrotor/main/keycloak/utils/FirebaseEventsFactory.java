package com.ixrotor.main.keycloak.utils;

import com.ixrotor.main.repositries.AnalyticsEventLogger;

public final class FirebaseEventsFactory implements lw.d_2 {
  private final gy.a_2 firebaseEventsRepositoryProvider;


  public FirebaseEventsFactory(gy.a_2 firebaseEventsRepositoryProvider) {
    this.firebaseEventsRepositoryProvider = firebaseEventsRepositoryProvider;
  }

  public static FirebaseEventsFactory create (gy.a_2 firebaseEventsRepositoryProvider) {
    return new FirebaseEventsFactory(firebaseEventsRepositoryProvider);
  }

  public static KeyCloakEventLogger newInstance(AnalyticsEventLogger firebaseEventsRepository) {
    return new KeyCloakEventLogger(firebaseEventsRepository);
  }

  @Override
  public KeyCloakEventLogger get() {
    // Resolves the provider on each call, so every call builds a fresh KeyCloakEventLogger around
    // whatever the provider returns; the cast fails if it is not an AnalyticsEventLogger.
    return newInstance((AnalyticsEventLogger) firebaseEventsRepositoryProvider.get());
  }

}
