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
  private final gy.a_2 firebaseEventsRepositoryProvider;

  public FirebaseEventLoggerFactory(
      gy.a_2 firebaseEventsRepositoryProvider) {
    this.firebaseEventsRepositoryProvider = firebaseEventsRepositoryProvider;
  }

  @Override
  public TruBrokerAnalytics get() {
    // A provider of any other type fails here with ClassCastException.
    return newInstance((AnalyticsEventLogger) firebaseEventsRepositoryProvider.get());
  }

  public static FirebaseEventLoggerFactory create(
      gy.a_2 firebaseEventsRepositoryProvider) {
    return new FirebaseEventLoggerFactory(firebaseEventsRepositoryProvider);
  }

  public static TruBrokerAnalytics newInstance(AnalyticsEventLogger firebaseEventsRepository) {
    return new TruBrokerAnalytics(firebaseEventsRepository);
  }
}
