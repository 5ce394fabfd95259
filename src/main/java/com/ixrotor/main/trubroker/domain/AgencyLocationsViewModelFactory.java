/*
 * Builds SearchResultBuilder objects for Dagger from four providers: a locations repository, an
 * agents repository, an agency repository and language configuration utilities. The constructor or
 * create stores the providers. Each get call resolves all four and passes them to newInstance,
 * which calls the SearchResultBuilder constructor, so every get returns a new object. The
 * providers are raw, so each value is cast as it is resolved.
 */
package com.ixrotor.main.trubroker.domain;

import com.ixrotor.main.repositries.AlgoliaLocationsRepository;
import com.talrinia.browselisting.repository.AgencyRepository;
import com.talrinia.browselisting.repository.AgentsRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AgencyLocationsViewModelFactory implements Factory<SearchResultBuilder> {
  // Raw provider whose value get casts to AlgoliaLocationsRepository; a binding of another type
  // fails there with a ClassCastException, not when this factory is created.
  private final javax.inject.Provider locationsRepositoryProvider;

  private final javax.inject.Provider agentsRepositoryProvider;

  private final javax.inject.Provider agencyRepositoryProvider;

  private final javax.inject.Provider languageConfigurationUtilsProvider;

  public AgencyLocationsViewModelFactory(
      javax.inject.Provider locationsRepositoryProvider,
      javax.inject.Provider agentsRepositoryProvider,
      javax.inject.Provider agencyRepositoryProvider,
      javax.inject.Provider languageConfigurationUtilsProvider) {
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.agentsRepositoryProvider = agentsRepositoryProvider;
    this.agencyRepositoryProvider = agencyRepositoryProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
  }

  @Override
  public SearchResultBuilder get() {
    // Providers are resolved left to right, and the values keep the SearchResultBuilder
    // constructor's parameter order because newInstance passes them straight through.
    return newInstance((AlgoliaLocationsRepository) locationsRepositoryProvider.get(), (AgentsRepository) agentsRepositoryProvider.get(), (AgencyRepository) agencyRepositoryProvider.get(), (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
  }

  public static AgencyLocationsViewModelFactory create(
      javax.inject.Provider locationsRepositoryProvider,
      javax.inject.Provider agentsRepositoryProvider,
      javax.inject.Provider agencyRepositoryProvider,
      javax.inject.Provider languageConfigurationUtilsProvider) {
    return new AgencyLocationsViewModelFactory(locationsRepositoryProvider, agentsRepositoryProvider, agencyRepositoryProvider, languageConfigurationUtilsProvider);
  }

  // Builds directly from dependencies that are already resolved, with no provider lookup.
  public static SearchResultBuilder newInstance(AlgoliaLocationsRepository locationsRepository,
      AgentsRepository agentsRepository, AgencyRepository agencyRepository,
      LanguageConfigurationUtils languageConfigurationUtils) {
    return new SearchResultBuilder(locationsRepository, agentsRepository, agencyRepository, languageConfigurationUtils);
  }
}
