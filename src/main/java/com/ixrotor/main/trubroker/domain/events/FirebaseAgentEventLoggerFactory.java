/*
 * Builds LeadEventLogger objects for Dagger from one provider of AnalyticsEventLogger. Each get
 * resolves the provider and constructs a new logger through newInstance.
 */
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
  private final javax.inject.Provider firebaseEventsRepositoryProvider;

  public FirebaseAgentEventLoggerFactory(
      javax.inject.Provider firebaseEventsRepositoryProvider) {
    this.firebaseEventsRepositoryProvider = firebaseEventsRepositoryProvider;
  }

  @Override
  public LeadEventLogger get() {
    // The raw provider value is cast to AnalyticsEventLogger; a mismatched binding throws
    // ClassCastException here.
    return newInstance((AnalyticsEventLogger) firebaseEventsRepositoryProvider.get());
  }

  public static FirebaseAgentEventLoggerFactory create(
      javax.inject.Provider firebaseEventsRepositoryProvider) {
    return new FirebaseAgentEventLoggerFactory(firebaseEventsRepositoryProvider);
  }

  public static LeadEventLogger newInstance(AnalyticsEventLogger firebaseEventsRepository) {
    return new LeadEventLogger(firebaseEventsRepository);
  }
}
