/*
 * Dagger factory for AreaRepository: get() pulls an Application and a PreferenceHandler from their
 * providers on every call and hands them to newInstance, so each get() builds a new repository
 * unless an outer scope caches the result.
 */
package com.talrinia.common.repositories;

import android.app.Application;

import com.talrinia.common.preference.PreferenceHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AreaRepository_Factory implements Factory<AreaRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  public AreaRepository_Factory(Provider<Application> applicationProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider) {
    this.applicationProvider = applicationProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
  }

  @Override
  public AreaRepository get() {
    return newInstance(applicationProvider.get(), preferenceHandlerProvider.get());
  }

  public static AreaRepository_Factory create(Provider<Application> applicationProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider) {
    return new AreaRepository_Factory(applicationProvider, preferenceHandlerProvider);
  }

  /**
   * Calls the constructor directly, bypassing the providers; since that constructor reads
   * Configuration.areaUnitsList, the list should be filled before this runs.
   */
  public static AreaRepository newInstance(Application application,
      PreferenceHandler preferenceHandler) {
    return new AreaRepository(application, preferenceHandler);
  }
}
