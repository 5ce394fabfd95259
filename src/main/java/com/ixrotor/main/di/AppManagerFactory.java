package com.ixrotor.main.di;

import android.app.Application;

import com.ixrotor.main.managers.AppInitializer;
import com.talrinia.common.preference.PreferenceHandler;

public final class AppManagerFactory implements lw.d_2 {
  private final gy.a_2 applicationProvider;

  private final gy.a_2 preferenceHandlerProvider;

  public AppManagerFactory(gy.a_2 applicationProvider,
      gy.a_2 preferenceHandlerProvider) {
    this.applicationProvider = applicationProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
  }

  @Override
  public AppInitializer get() {
    return getAppManager((Application) applicationProvider.get(),
        (PreferenceHandler) preferenceHandlerProvider.get());
  }

  public static AppManagerFactory create(gy.a_2 applicationProvider,
      gy.a_2 preferenceHandlerProvider) {
    return new AppManagerFactory(applicationProvider, preferenceHandlerProvider);
  }

  public static AppInitializer getAppManager(Application application,
      PreferenceHandler preferenceHandler) {
    return (AppInitializer) lw.g_2.e(AppModule.Companion.getAppManager(application, preferenceHandler));
  }
}
