/*
 * Builds AgentDetailsUseCase objects for Dagger from an AgentsRepository provider and a
 * LanguageConfigurationUtils provider: get() resolves both on each call and passes them to
 * newInstance, which constructs a new use case.
 */
package com.ixrotor.main.trubroker.domain;

import com.talrinia.browselisting.repository.AgentsRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AgentsSearchWithLanguageUseCase_Factory implements Factory<AgentDetailsUseCase> {
  private final Provider<AgentsRepository> agentsRepositoryProvider;

  /**
   * Queried together with the repository provider in get(), never earlier.
   */
  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  public AgentsSearchWithLanguageUseCase_Factory(
      Provider<AgentsRepository> agentsRepositoryProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider) {
    this.agentsRepositoryProvider = agentsRepositoryProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
  }

  @Override
  public AgentDetailsUseCase get() {
    return newInstance(agentsRepositoryProvider.get(), languageConfigurationUtilsProvider.get());
  }

  /**
   * Static equivalent of the constructor; it resolves neither provider.
   */
  public static AgentsSearchWithLanguageUseCase_Factory create(
      Provider<AgentsRepository> agentsRepositoryProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider) {
    return new AgentsSearchWithLanguageUseCase_Factory(agentsRepositoryProvider, languageConfigurationUtilsProvider);
  }

  /**
   * Parameters follow the constructor's order: repository, then language configuration.
   */
  public static AgentDetailsUseCase newInstance(AgentsRepository agentsRepository,
      LanguageConfigurationUtils languageConfigurationUtils) {
    return new AgentDetailsUseCase(agentsRepository, languageConfigurationUtils);
  }
}
