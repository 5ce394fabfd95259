/*
 * Produces AgencySearchUseCase2 objects on demand: get() reads the current value of each of its
 * two providers and forwards them to newInstance, which constructs a new use case on every call.
 */
package com.ixrotor.main.trubroker.domain;

import com.talrinia.browselisting.repository.AgencyRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for AgencySearchUseCase2, which takes the agency repository and the
 * language configuration.
 */
public final class AgencyListWithLanguageUseCase_Factory implements Factory<AgencySearchUseCase2> {
  /**
   * Queried on each get() call, not at construction.
   */
  private final Provider<AgencyRepository> agencyRepositoryProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  public AgencyListWithLanguageUseCase_Factory(
      Provider<AgencyRepository> agencyRepositoryProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider) {
    this.agencyRepositoryProvider = agencyRepositoryProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
  }

  /**
   * The repository is passed first and the language configuration second, matching the
   * constructor's parameter order.
   */
  @Override
  public AgencySearchUseCase2 get() {
    return newInstance(agencyRepositoryProvider.get(), languageConfigurationUtilsProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor; no dependency is resolved here.
   */
  public static AgencyListWithLanguageUseCase_Factory create(
      Provider<AgencyRepository> agencyRepositoryProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider) {
    return new AgencyListWithLanguageUseCase_Factory(agencyRepositoryProvider, languageConfigurationUtilsProvider);
  }

  /**
   * Bypasses the providers for callers that already hold both dependencies.
   */
  public static AgencySearchUseCase2 newInstance(AgencyRepository agencyRepository,
      LanguageConfigurationUtils languageConfigurationUtils) {
    return new AgencySearchUseCase2(agencyRepository, languageConfigurationUtils);
  }
}
