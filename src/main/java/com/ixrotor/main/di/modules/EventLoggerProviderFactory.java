/*
 * Supplies an IEventLogger by taking an AnalyticsEventLogger from its provider on each get() and
 * passing it to the provider module's companion, rejecting a null result.
 */
package com.ixrotor.main.di.modules;

import com.ixrotor.main.repositries.AnalyticsEventLogger;
import com.talrinia.common.analytics.IEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EventLoggerProviderFactory implements Factory<IEventLogger> {
  private final Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider;

  public EventLoggerProviderFactory(
      Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider) {
    this.firebaseEventsRepositoryProvider = firebaseEventsRepositoryProvider;
  }

  @Override
  public IEventLogger get() {
    // Each call asks the provider again, so whether the same logger comes back depends on how
    // AnalyticsEventLogger and ProviderModule are bound.
    return provideEventLogger(firebaseEventsRepositoryProvider.get());
  }

  public static EventLoggerProviderFactory create(
      Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider) {
    return new EventLoggerProviderFactory(firebaseEventsRepositoryProvider);
  }

  public static IEventLogger provideEventLogger(AnalyticsEventLogger firebaseEventsRepository) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(ProviderModule.Companion.provideEventLogger(firebaseEventsRepository));
  }
}
