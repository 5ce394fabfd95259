/*
 * Creates the InAppUpdateManager binding by passing a Context, an AnalyticsEventLogger and a
 * PreferenceHandler from three providers to AppModule's companion. The constructor and create only
 * store the providers. get() resolves all three in that order on every call, and the static
 * provide method throws if the module returns null.
 */
package com.ixrotor.main.di;

import android.content.Context;

import com.ixrotor.main.managers.InAppUpdateManager;
import com.ixrotor.main.repositries.AnalyticsEventLogger;
import com.talrinia.common.preference.PreferenceHandler;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InAppUpdateManagerFactory implements Factory<InAppUpdateManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsEventLogger> eventsRepositoryProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  public InAppUpdateManagerFactory(Provider<Context> contextProvider,
      Provider<AnalyticsEventLogger> eventsRepositoryProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider) {
    this.contextProvider = contextProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
  }

  @Override
  public InAppUpdateManager get() {
    // Nothing is stored between calls, so each call resolves the dependencies afresh; whether they
    // are shared instances depends on how those providers were built.
    return provideInAppUpdateManager(contextProvider.get(), eventsRepositoryProvider.get(), preferenceHandlerProvider.get());
  }

  public static InAppUpdateManagerFactory create(Provider<Context> contextProvider,
      Provider<AnalyticsEventLogger> eventsRepositoryProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider) {
    return new InAppUpdateManagerFactory(contextProvider, eventsRepositoryProvider, preferenceHandlerProvider);
  }

  /**
   * Usable without a factory instance when the three dependencies are already at hand.
   */
  public static InAppUpdateManager provideInAppUpdateManager(Context context,
      AnalyticsEventLogger eventsRepository, PreferenceHandler preferenceHandler) {
    // Preconditions.e rejects a null result from the module
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideInAppUpdateManager(context, eventsRepository, preferenceHandler));
  }
}
