/*
 * Builds TruBrokerAnalytics objects for Dagger from one provider of AnalyticsEventLogger. Each get
 * resolves the provider and constructs a new analytics object through newInstance.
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
public final class FirebaseEventLoggerFactory implements Factory<TruBrokerAnalytics> {
  private final javax.inject.Provider firebaseEventsRepositoryProvider;

  public FirebaseEventLoggerFactory(
      javax.inject.Provider firebaseEventsRepositoryProvider) {
    this.firebaseEventsRepositoryProvider = firebaseEventsRepositoryProvider;
  }

  @Override
  public TruBrokerAnalytics get() {
    // The raw provider value is cast to AnalyticsEventLogger; a mismatched binding throws
    // ClassCastException here.
    return newInstance((AnalyticsEventLogger) firebaseEventsRepositoryProvider.get());
  }

  public static FirebaseEventLoggerFactory create(
      javax.inject.Provider firebaseEventsRepositoryProvider) {
    return new FirebaseEventLoggerFactory(firebaseEventsRepositoryProvider);
  }

  public static TruBrokerAnalytics newInstance(AnalyticsEventLogger firebaseEventsRepository) {
    return new TruBrokerAnalytics(firebaseEventsRepository);
  }
}
