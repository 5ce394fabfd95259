package com.ixrotor.main.di;

import android.app.Application;
import android.content.Context;

import gy.a_2;
import lw.d_2;
import lw.g_2;

/**
 * Binds the Application to the Context type, so code asking for a Context receives whatever
 * AppModule returns for the Application.
 */
public final class AppContextFactory implements d_2<Context> {
  private final a_2<Application> applicationProvider;

  public AppContextFactory(a_2<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // The Application is fetched from its provider on every call, and nothing here caches the
    // result.
    return providesAppContext(applicationProvider.get());
  }

  public static AppContextFactory create(a_2<Application> applicationProvider) {
    return new AppContextFactory(applicationProvider);
  }

  public static Context providesAppContext(Application application) {
    // g_2.e rejects a null result from the module
    return g_2.e(AppModule.Companion.providesAppContext(application));
  }
}
