package com.ixrotor.main.di;

import android.content.Context;

import com.ixrotor.main.managers.InAppUpdateManager;
import com.ixrotor.main.repositries.AnalyticsEventLogger;
import com.talrinia.common.preference.PreferenceHandler;

import gy.a_2;
import lw.d_2;
import lw.g_2;

/**
 * Three providers feed AppModule; each is read once per get() call, in the order context, events
 * repository, preference handler.
 */
public final class InAppUpdateManagerFactory implements d_2<InAppUpdateManager> {
  private final a_2<Context> contextProvider;

  private final a_2<AnalyticsEventLogger> eventsRepositoryProvider;

  private final a_2<PreferenceHandler> preferenceHandlerProvider;

  public InAppUpdateManagerFactory(a_2<Context> contextProvider,
      a_2<AnalyticsEventLogger> eventsRepositoryProvider,
      a_2<PreferenceHandler> preferenceHandlerProvider) {
    this.contextProvider = contextProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
  }

  @Override
  public InAppUpdateManager get() {
    // Every get() returns the result of a fresh AppModule call, and nothing in this class keeps a
    // single manager.
    return provideInAppUpdateManager(contextProvider.get(), eventsRepositoryProvider.get(), preferenceHandlerProvider.get());
  }

  public static InAppUpdateManagerFactory create(a_2<Context> contextProvider,
      a_2<AnalyticsEventLogger> eventsRepositoryProvider,
      a_2<PreferenceHandler> preferenceHandlerProvider) {
    return new InAppUpdateManagerFactory(contextProvider, eventsRepositoryProvider, preferenceHandlerProvider);
  }

  /**
   * Static so callers holding the three dependencies can build the manager without the providers.
   */
  public static InAppUpdateManager provideInAppUpdateManager(Context context,
      AnalyticsEventLogger eventsRepository, PreferenceHandler preferenceHandler) {
    // g_2.e rejects a null result from the module
    return g_2.e(AppModule.Companion.provideInAppUpdateManager(context, eventsRepository, preferenceHandler));
  }
}
