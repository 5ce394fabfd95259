/*
 * Builds a TruBrokerStoriesEventLogger around an AnalyticsEventLogger for the dependency graph:
 * the provider is stored at construction, and get() resolves it and hands the result to
 * newInstance, the single spot where the logger's constructor is called.
 */
package com.ixrotor.main.trubrokerstories.domain.events;

import com.ixrotor.main.repositries.AnalyticsEventLogger;

import dagger.internal.Factory;

public final class FirebaseEventLoggerFactory implements Factory<TruBrokerStoriesEventLogger> {
  private final javax.inject.Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider;

  public FirebaseEventLoggerFactory(
      javax.inject.Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider) {
    this.firebaseEventsRepositoryProvider = firebaseEventsRepositoryProvider;
  }

  public static FirebaseEventLoggerFactory create(
      javax.inject.Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider) {
    return new FirebaseEventLoggerFactory(firebaseEventsRepositoryProvider);
  }

  public static TruBrokerStoriesEventLogger newInstance(
      AnalyticsEventLogger firebaseEventsRepository) {
    return new TruBrokerStoriesEventLogger(firebaseEventsRepository);
  }

  @Override
  public TruBrokerStoriesEventLogger get() {
    // Each call resolves the provider again and constructs a new logger, so whether two callers
    // share one logger depends on how this binding is scoped.
    return newInstance(firebaseEventsRepositoryProvider.get());
  }
}
