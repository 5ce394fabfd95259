/*
 * Each get() resolves the application, user manager and preference handler providers in that
 * order, casts them, and passes them to the static provideAPI8HttpClient. That method calls
 * EmpgNetworkingModule and throws NullPointerException on a null result. The factory stores only
 * the module and providers, so every get() makes a new call to the module.
 */
package com.talrinia.networking.di.modules;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.common.preference.PreferenceHandler;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Provides the Retrofit client from provideAPI8HttpClient. Its inputs are the same three as the
 * OkHttpClient factories, but the result type differs.
 */
public final class EmpgNetworkingModule_ProvideAPI8HttpClientFactory implements Factory {
  private final EmpgNetworkingModule module;

  private final Provider applicationProvider;

  private final Provider userManagerProvider;

  private final Provider preferenceHandlerProvider;

  /**
   * The field is named applicationProvider where the OkHttpClient factories say contextProvider,
   * but it is cast to Application in the same way. Swapping raw Providers at construction compiles
   * and fails only at that cast.
   */
  public EmpgNetworkingModule_ProvideAPI8HttpClientFactory(EmpgNetworkingModule module,
      Provider applicationProvider, Provider userManagerProvider,
      Provider preferenceHandlerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userManagerProvider = userManagerProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
  }

  @Override
  public Retrofit get() {
    return provideAPI8HttpClient(module, (Application) applicationProvider.get(), (UserManager) userManagerProvider.get(), (PreferenceHandler) preferenceHandlerProvider.get());
  }

  public static EmpgNetworkingModule_ProvideAPI8HttpClientFactory create(
      EmpgNetworkingModule module, Provider applicationProvider,
      Provider userManagerProvider,
      Provider preferenceHandlerProvider) {
    return new EmpgNetworkingModule_ProvideAPI8HttpClientFactory(module, applicationProvider, userManagerProvider, preferenceHandlerProvider);
  }

  /**
   * Callers that already hold the three values can use this directly and skip the providers; it
   * applies the same null check as get().
   */
  public static Retrofit provideAPI8HttpClient(EmpgNetworkingModule instance, Application application,
      UserManager userManager, PreferenceHandler preferenceHandler) {
    return (Retrofit) Preconditions.checkNotNullFromProvides(instance.provideAPI8HttpClient(application, userManager, preferenceHandler));
  }
}
