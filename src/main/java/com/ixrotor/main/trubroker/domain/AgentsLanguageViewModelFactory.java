/*
 * Builds BrokerAgentsFetcher objects for Dagger from an agents repository provider and a language
 * configuration provider. get resolves both providers on every call and passes the values in
 * constructor order to newInstance, so each call yields a new fetcher.
 */
package com.ixrotor.main.trubroker.domain;

import com.talrinia.browselisting.repository.AgentsRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AgentsLanguageViewModelFactory implements Factory<BrokerAgentsFetcher> {
  private final javax.inject.Provider agentsRepositoryProvider;

  private final javax.inject.Provider languageConfigurationUtilsProvider;

  public AgentsLanguageViewModelFactory(javax.inject.Provider agentsRepositoryProvider,
      javax.inject.Provider languageConfigurationUtilsProvider) {
    this.agentsRepositoryProvider = agentsRepositoryProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
  }

  @Override
  public BrokerAgentsFetcher get() {
    // A provider that returns any other type fails here with a ClassCastException.
    return newInstance((AgentsRepository) agentsRepositoryProvider.get(), (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
  }

  public static AgentsLanguageViewModelFactory create(
      javax.inject.Provider agentsRepositoryProvider,
      javax.inject.Provider languageConfigurationUtilsProvider) {
    return new AgentsLanguageViewModelFactory(agentsRepositoryProvider, languageConfigurationUtilsProvider);
  }

  // Skips the providers entirely and constructs from dependencies that are already resolved.
  public static BrokerAgentsFetcher newInstance(AgentsRepository agentsRepository,
      LanguageConfigurationUtils languageConfigurationUtils) {
    return new BrokerAgentsFetcher(agentsRepository, languageConfigurationUtils);
  }
}
