package com.ixrotor.main.trubroker.domain.events;

import com.ixrotor.main.repositries.AnalyticsEventLogger;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FirebaseAgentEventLoggerFactory implements Factory<LeadEventLogger> {
  private final gy.a_2 firebaseEventsRepositoryProvider;

  public FirebaseAgentEventLoggerFactory(
      gy.a_2 firebaseEventsRepositoryProvider) {
    this.firebaseEventsRepositoryProvider = firebaseEventsRepositoryProvider;
  }

  @Override
  public LeadEventLogger get() {
    // A provider of any other type fails here with ClassCastException.
    return newInstance((AnalyticsEventLogger) firebaseEventsRepositoryProvider.get());
  }

  public static FirebaseAgentEventLoggerFactory create(
      gy.a_2 firebaseEventsRepositoryProvider) {
    return new FirebaseAgentEventLoggerFactory(firebaseEventsRepositoryProvider);
  }

  public static LeadEventLogger newInstance(AnalyticsEventLogger firebaseEventsRepository) {
    return new LeadEventLogger(firebaseEventsRepository);
  }
}
