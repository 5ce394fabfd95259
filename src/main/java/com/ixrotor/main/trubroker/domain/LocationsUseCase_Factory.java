/*
 * Builds LocationBySlugUseCase objects for Dagger: each get() reads an AlgoliaLocationsRepository
 * from the stored provider and passes it to newInstance, which constructs a new use case.
 */
package com.ixrotor.main.trubroker.domain;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocationsUseCase_Factory implements Factory<LocationBySlugUseCase> {
  /**
   * Fully qualified because the repository type from the repositries package is not imported here.
   */
  private final Provider<com.ixrotor.main.repositries.AlgoliaLocationsRepository> locationsRepositoryProvider;

  public LocationsUseCase_Factory(
      Provider<com.ixrotor.main.repositries.AlgoliaLocationsRepository> locationsRepositoryProvider) {
    this.locationsRepositoryProvider = locationsRepositoryProvider;
  }

  @Override
  public LocationBySlugUseCase get() {
    return newInstance(locationsRepositoryProvider.get());
  }

  public static LocationsUseCase_Factory create(
      Provider<com.ixrotor.main.repositries.AlgoliaLocationsRepository> locationsRepositoryProvider) {
    return new LocationsUseCase_Factory(locationsRepositoryProvider);
  }

  /**
   * Static construction path for callers that already hold the repository.
   */
  public static LocationBySlugUseCase newInstance(
      com.ixrotor.main.repositries.AlgoliaLocationsRepository locationsRepository) {
    return new LocationBySlugUseCase(locationsRepository);
  }
}
