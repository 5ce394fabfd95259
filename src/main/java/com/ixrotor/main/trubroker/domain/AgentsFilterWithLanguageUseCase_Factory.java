/*
 * Builds TruBrokerRankingFetcher objects for Dagger from an AgentsRepository provider and a
 * LanguageConfigurationUtils provider; get() resolves both and forwards them to newInstance, which
 * constructs a new fetcher on every call.
 */
package com.ixrotor.main.trubroker.domain;

import com.talrinia.browselisting.repository.AgentsRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AgentsFilterWithLanguageUseCase_Factory implements Factory<TruBrokerRankingFetcher> {
  /**
   * Kept as a provider so the repository is obtained only when a fetcher is requested.
   */
  private final Provider<AgentsRepository> agentsRepositoryProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  public AgentsFilterWithLanguageUseCase_Factory(
      Provider<AgentsRepository> agentsRepositoryProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider) {
    this.agentsRepositoryProvider = agentsRepositoryProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
  }

  /**
   * Resolves the repository before the language configuration and caches neither.
   */
  @Override
  public TruBrokerRankingFetcher get() {
    return newInstance(agentsRepositoryProvider.get(), languageConfigurationUtilsProvider.get());
  }

  public static AgentsFilterWithLanguageUseCase_Factory create(
      Provider<AgentsRepository> agentsRepositoryProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider) {
    return new AgentsFilterWithLanguageUseCase_Factory(agentsRepositoryProvider, languageConfigurationUtilsProvider);
  }

  /**
   * Static construction path for callers that already hold both dependencies.
   */
  public static TruBrokerRankingFetcher newInstance(AgentsRepository agentsRepository,
      LanguageConfigurationUtils languageConfigurationUtils) {
    return new TruBrokerRankingFetcher(agentsRepository, languageConfigurationUtils);
  }
}
