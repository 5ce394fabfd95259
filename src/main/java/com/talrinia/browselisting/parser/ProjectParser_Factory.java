/*
 * Dagger Factory that supplies ProjectParser instances built from a provided
 * PropertyTypesRepository.
 */
package com.talrinia.browselisting.parser;

import com.talrinia.common.repositories.PropertyTypesRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ProjectParser_Factory implements Factory {
  private final Provider propertyTypesRepositoryProvider;

  public ProjectParser_Factory(Provider propertyTypesRepositoryProvider) {
    this.propertyTypesRepositoryProvider = propertyTypesRepositoryProvider;
  }

  @Override
  public ProjectParser get() {
    return newInstance((PropertyTypesRepository) propertyTypesRepositoryProvider.get());
  }

  public static ProjectParser_Factory create(
      Provider propertyTypesRepositoryProvider) {
    return new ProjectParser_Factory(propertyTypesRepositoryProvider);
  }

  public static ProjectParser newInstance(PropertyTypesRepository propertyTypesRepository) {
    return new ProjectParser(propertyTypesRepository);
  }
}
