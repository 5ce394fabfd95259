/*
 * Supplies the application Context to the dependency graph by handing the Application from its
 * provider to AppModule's companion and null-checking what comes back.
 */
package com.ixrotor.main.di;

import android.app.Application;
import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContextFactory implements Factory<Context> {
  private final Provider<Application> applicationProvider;

  public AppContextFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // Nothing is cached here, so each get() call fetches the Application again and re-runs the
    // module method.
    return providesAppContext(applicationProvider.get());
  }

  public static AppContextFactory create(Provider<Application> applicationProvider) {
    return new AppContextFactory(applicationProvider);
  }

  public static Context providesAppContext(Application application) {
    // Preconditions.e rejects a null result from the module
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesAppContext(application));
  }
}
