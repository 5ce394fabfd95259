/*
 * Dagger factory that builds a PropertyTypeManager from a Context and a PropertyTypesRepository.
 * The instance factory from create holds the two providers and builds a new manager on each get().
 * The static newInstance takes ready values and calls the constructor directly.
 */
package com.talrinia.browselisting.utils;

import android.content.Context;

import com.talrinia.common.repositories.PropertyTypesRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PropertyTypeManager_Factory implements Factory<PropertyTypeManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PropertyTypesRepository> propertyTypesRepositoryProvider;

  public PropertyTypeManager_Factory(Provider<Context> contextProvider,
      Provider<PropertyTypesRepository> propertyTypesRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.propertyTypesRepositoryProvider = propertyTypesRepositoryProvider;
  }

  @Override
  public PropertyTypeManager get() {
    // Both providers are queried on every call and nothing is cached here, so whether the same
    // context or repository comes back is up to the providers.
    return newInstance(contextProvider.get(), propertyTypesRepositoryProvider.get());
  }

  /**
   * Only wraps the providers. Nothing is resolved until get() is called.
   */
  public static PropertyTypeManager_Factory create(Provider<Context> contextProvider,
      Provider<PropertyTypesRepository> propertyTypesRepositoryProvider) {
    return new PropertyTypeManager_Factory(contextProvider, propertyTypesRepositoryProvider);
  }

  public static PropertyTypeManager newInstance(Context context,
      PropertyTypesRepository propertyTypesRepository) {
    return new PropertyTypeManager(context, propertyTypesRepository);
  }
}
