/*
 * Turns a Retrofit instance from api8ClientProvider into an Api8Service by passing it to
 * PMNetworkModule.providesAPI8Service, failing with a NullPointerException instead of returning
 * null if the module gives back null.
 */
package com.talrinia.pm.di;

import com.talrinia.networking.api8.Api8Service;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class PMNetworkModule_ProvidesAPI8ServiceFactory implements Factory<Api8Service> {
  private final PMNetworkModule module;

  private final Provider<Retrofit> api8ClientProvider;

  public PMNetworkModule_ProvidesAPI8ServiceFactory(PMNetworkModule module,
      Provider<Retrofit> api8ClientProvider) {
    this.module = module;
    this.api8ClientProvider = api8ClientProvider;
  }

  @Override
  public Api8Service get() {
    // The Retrofit provider is read on each get(), so the module method runs anew every time.
    return providesAPI8Service(module, api8ClientProvider.get());
  }

  public static PMNetworkModule_ProvidesAPI8ServiceFactory create(PMNetworkModule module,
      Provider<Retrofit> api8ClientProvider) {
    return new PMNetworkModule_ProvidesAPI8ServiceFactory(module, api8ClientProvider);
  }

  public static Api8Service providesAPI8Service(PMNetworkModule instance, Retrofit api8Client) {
    return Preconditions.checkNotNullFromProvides(instance.providesAPI8Service(api8Client));
  }
}
