/*
 * Supplies an AppInitializer to a Dagger graph. get pulls an Application and a PreferenceHandler
 * from the two injected providers, casts them from the raw Provider type, and passes them to the
 * static getAppManager, which delegates to the companion of AppModule and rejects a null result.
 */
package com.ixrotor.main.di;

import android.app.Application;

import com.ixrotor.main.managers.AppInitializer;
import com.talrinia.common.preference.PreferenceHandler;

public final class AppManagerFactory implements dagger.internal.Factory {
  private final javax.inject.Provider applicationProvider;

  private final javax.inject.Provider preferenceHandlerProvider;

  public AppManagerFactory(javax.inject.Provider applicationProvider,
      javax.inject.Provider preferenceHandlerProvider) {
    this.applicationProvider = applicationProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
  }

  @Override
  public AppInitializer get() {
    return getAppManager((Application) applicationProvider.get(),
        (PreferenceHandler) preferenceHandlerProvider.get());
  }

  public static AppManagerFactory create(javax.inject.Provider applicationProvider,
      javax.inject.Provider preferenceHandlerProvider) {
    return new AppManagerFactory(applicationProvider, preferenceHandlerProvider);
  }

  public static AppInitializer getAppManager(Application application,
      PreferenceHandler preferenceHandler) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers of get never receive null.
    return (AppInitializer) dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.Companion.getAppManager(application, preferenceHandler));
  }
}
