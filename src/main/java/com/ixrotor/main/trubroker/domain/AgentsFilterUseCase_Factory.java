/*
 * Builds AgentSearchUseCase objects for Dagger: get() reads an AgentsRepository and a
 * LanguageConfigurationUtils from its two providers and passes them to newInstance, so each call
 * constructs a new use case from the providers' current values.
 */
package com.ixrotor.main.trubroker.domain;

import com.talrinia.browselisting.repository.AgentsRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AgentsFilterUseCase_Factory implements Factory<AgentSearchUseCase> {
  private final Provider<AgentsRepository> agentsRepositoryProvider;

  /**
   * Resolved lazily in get(), alongside the repository provider, and never at construction.
   */
  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  public AgentsFilterUseCase_Factory(Provider<AgentsRepository> agentsRepositoryProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider) {
    this.agentsRepositoryProvider = agentsRepositoryProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
  }

  /**
   * Both providers are consulted again on each call.
   */
  @Override
  public AgentSearchUseCase get() {
    return newInstance(agentsRepositoryProvider.get(), languageConfigurationUtilsProvider.get());
  }

  public static AgentsFilterUseCase_Factory create(Provider<AgentsRepository> agentsRepositoryProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider) {
    return new AgentsFilterUseCase_Factory(agentsRepositoryProvider, languageConfigurationUtilsProvider);
  }

  /**
   * Takes the repository first and the language configuration second, matching the use case
   * constructor.
   */
  public static AgentSearchUseCase newInstance(AgentsRepository agentsRepository,
      LanguageConfigurationUtils languageConfigurationUtils) {
    return new AgentSearchUseCase(agentsRepository, languageConfigurationUtils);
  }
}
