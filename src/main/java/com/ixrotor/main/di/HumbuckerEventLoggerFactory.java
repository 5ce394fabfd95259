/*
 * Builds the IHumbuckerEventLogger binding: get() resolves an AnalyticsEventLogger from the held
 * provider and hands it to AppModule's companion, which returns the logger. The static create and
 * provide methods let callers build the factory, or call the module directly, without going
 * through get().
 */
package com.ixrotor.main.di;

import com.talrinia.networking.humbucker.IHumbuckerEventLogger;

import com.ixrotor.main.repositries.AnalyticsEventLogger;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HumbuckerEventLoggerFactory implements Factory<IHumbuckerEventLogger> {
  private final Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider;

  public HumbuckerEventLoggerFactory(
      Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider) {
    this.firebaseEventsRepositoryProvider = firebaseEventsRepositoryProvider;
  }

  @Override
  public IHumbuckerEventLogger get() {
    // The provider is resolved only at get() time, so no AnalyticsEventLogger is obtained when the
    // factory is constructed, and each call resolves it again.
    return provideHumbuckerEventLogger(firebaseEventsRepositoryProvider.get());
  }

  public static HumbuckerEventLoggerFactory create(
      Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider) {
    return new HumbuckerEventLoggerFactory(firebaseEventsRepositoryProvider);
  }

  public static IHumbuckerEventLogger provideHumbuckerEventLogger(
      AnalyticsEventLogger firebaseEventsRepository) {
    // Preconditions.e rejects a null result from the module
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideHumbuckerEventLogger(firebaseEventsRepository));
  }
}
