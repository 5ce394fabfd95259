/*
 * Supplies a PropertyTypeManager for dependency injection. It takes an Application and a
 * PropertyTypesRepository from their providers and hands both to
 * AppModule.Companion.PropertyTypeManager. The instance get and the static PropertyTypeManager
 * method share that path, so callers that already hold both objects can skip the providers.
 */
package com.ixrotor.main.di;

import android.app.Application;

import com.talrinia.browselisting.utils.PropertyTypeManager;
import com.talrinia.common.repositories.PropertyTypesRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PropertyTypeManagerFactory implements Factory<PropertyTypeManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<PropertyTypesRepository> propertyTypesRepositoryProvider;

  public PropertyTypeManagerFactory(Provider<Application> applicationProvider,
      Provider<PropertyTypesRepository> propertyTypesRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.propertyTypesRepositoryProvider = propertyTypesRepositoryProvider;
  }

  @Override
  public PropertyTypeManager get() {
    // Both providers are queried on every call and nothing is cached here, so any single-instance
    // behaviour has to come from the providers themselves.
    return PropertyTypeManager(applicationProvider.get(), propertyTypesRepositoryProvider.get());
  }

  public static PropertyTypeManagerFactory create(Provider<Application> applicationProvider,
      Provider<PropertyTypesRepository> propertyTypesRepositoryProvider) {
    return new PropertyTypeManagerFactory(applicationProvider, propertyTypesRepositoryProvider);
  }

  // If the module method returns null, checkNotNullFromProvides throws instead of passing the null
  // on.
  public static PropertyTypeManager PropertyTypeManager(Application application,
      PropertyTypesRepository propertyTypesRepository) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.PropertyTypeManager(application, propertyTypesRepository));
  }
}
