/*
 * Builds FetchAgentDetails objects for Dagger: get() reads the current AgentsRepository and
 * LanguageConfigurationUtils from the stored providers and passes them to newInstance, which calls
 * the constructor, so every call returns a new object.
 */
package com.ixrotor.main.trubroker.domain;

import com.talrinia.browselisting.repository.AgentsRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AgentsLanguageConfigUseCase_Factory implements Factory<FetchAgentDetails> {
  private final Provider<AgentsRepository> agentsRepositoryProvider;

  /**
   * Read only inside get(); constructing the factory resolves nothing.
   */
  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  public AgentsLanguageConfigUseCase_Factory(Provider<AgentsRepository> agentsRepositoryProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider) {
    this.agentsRepositoryProvider = agentsRepositoryProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
  }

  @Override
  public FetchAgentDetails get() {
    return newInstance(agentsRepositoryProvider.get(), languageConfigurationUtilsProvider.get());
  }

  /**
   * Same effect as the constructor: both providers are stored and neither is called.
   */
  public static AgentsLanguageConfigUseCase_Factory create(
      Provider<AgentsRepository> agentsRepositoryProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider) {
    return new AgentsLanguageConfigUseCase_Factory(agentsRepositoryProvider, languageConfigurationUtilsProvider);
  }

  /**
   * Direct construction from resolved dependencies, in the constructor's order.
   */
  public static FetchAgentDetails newInstance(AgentsRepository agentsRepository,
      LanguageConfigurationUtils languageConfigurationUtils) {
    return new FetchAgentDetails(agentsRepository, languageConfigurationUtils);
  }
}
