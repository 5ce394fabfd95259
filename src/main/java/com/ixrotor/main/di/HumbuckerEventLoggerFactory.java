package com.ixrotor.main.di;

import com.talrinia.networking.humbucker.IHumbuckerEventLogger;

import com.ixrotor.main.repositries.AnalyticsEventLogger;

import gy.a_2;
import lw.d_2;
import lw.g_2;

public final class HumbuckerEventLoggerFactory implements d_2<IHumbuckerEventLogger> {
  private final a_2<AnalyticsEventLogger> firebaseEventsRepositoryProvider;

  /**
   * The provider yields an AnalyticsEventLogger, which AppModule turns into the
   * IHumbuckerEventLogger.
   */
  public HumbuckerEventLoggerFactory(
      a_2<AnalyticsEventLogger> firebaseEventsRepositoryProvider) {
    this.firebaseEventsRepositoryProvider = firebaseEventsRepositoryProvider;
  }

  @Override
  public IHumbuckerEventLogger get() {
    // Each get() builds the logger anew through AppModule, and nothing in this class keeps a
    // single instance.
    return provideHumbuckerEventLogger(firebaseEventsRepositoryProvider.get());
  }

  public static HumbuckerEventLoggerFactory create(
      a_2<AnalyticsEventLogger> firebaseEventsRepositoryProvider) {
    return new HumbuckerEventLoggerFactory(firebaseEventsRepositoryProvider);
  }

  /**
   * Static so callers can build the logger from an AnalyticsEventLogger they already hold, without
   * a provider.
   */
  public static IHumbuckerEventLogger provideHumbuckerEventLogger(
      AnalyticsEventLogger firebaseEventsRepository) {
    // g_2.e rejects a null result from the module
    return g_2.e(AppModule.Companion.provideHumbuckerEventLogger(firebaseEventsRepository));
  }
}
