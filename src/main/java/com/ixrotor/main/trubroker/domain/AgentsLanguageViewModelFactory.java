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
  private final gy.a_2 agentsRepositoryProvider;

  private final gy.a_2 languageConfigurationUtilsProvider;

  public AgentsLanguageViewModelFactory(gy.a_2 agentsRepositoryProvider,
      gy.a_2 languageConfigurationUtilsProvider) {
    this.agentsRepositoryProvider = agentsRepositoryProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
  }

  @Override
  public BrokerAgentsFetcher get() {
    // Providers are read in declaration order; swapping the two casts would compile but fail at
    // runtime.
    return newInstance((AgentsRepository) agentsRepositoryProvider.get(), (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
  }

  public static AgentsLanguageViewModelFactory create(
      gy.a_2 agentsRepositoryProvider,
      gy.a_2 languageConfigurationUtilsProvider) {
    return new AgentsLanguageViewModelFactory(agentsRepositoryProvider, languageConfigurationUtilsProvider);
  }

  public static BrokerAgentsFetcher newInstance(AgentsRepository agentsRepository,
      LanguageConfigurationUtils languageConfigurationUtils) {
    return new BrokerAgentsFetcher(agentsRepository, languageConfigurationUtils);
  }
}
