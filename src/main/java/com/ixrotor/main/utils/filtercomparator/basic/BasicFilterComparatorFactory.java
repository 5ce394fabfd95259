/*
 * Supplies SearchEventTracker instances for dependency injection. get() pulls an
 * AnalyticsEventLogger from the held provider, casts it and passes it to newInstance, which calls
 * the constructor, so each get() builds a new tracker.
 */
package com.ixrotor.main.utils.filtercomparator.basic;

import com.ixrotor.main.repositries.AnalyticsEventLogger;

public final class BasicFilterComparatorFactory implements dagger.internal.Factory {
  /**
   * This is a raw provider, and its value is cast to AnalyticsEventLogger in get(), so a provider
   * of another type fails there with ClassCastException.
   */
  private final javax.inject.Provider firebaseEventsRepositoryProvider;

  public BasicFilterComparatorFactory(javax.inject.Provider firebaseEventsRepositoryProvider) {
    this.firebaseEventsRepositoryProvider = firebaseEventsRepositoryProvider;
  }

  public static BasicFilterComparatorFactory create(javax.inject.Provider firebaseEventsRepositoryProvider) {
    return new BasicFilterComparatorFactory(firebaseEventsRepositoryProvider);
  }

  public static SearchEventTracker newInstance(
      AnalyticsEventLogger firebaseEventsRepository) {
    return new SearchEventTracker(firebaseEventsRepository);
  }

  @Override
  public SearchEventTracker get() {
    return newInstance((AnalyticsEventLogger) firebaseEventsRepositoryProvider.get());
  }
}
