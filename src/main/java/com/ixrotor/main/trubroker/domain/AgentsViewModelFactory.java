/*
 * Builds an AgentReviewsFetcher for Dagger from a single agents repository provider. Each get
 * resolves the provider and constructs a new fetcher through newInstance.
 */
package com.ixrotor.main.trubroker.domain;

import com.talrinia.browselisting.repository.AgentsRepository;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AgentsViewModelFactory implements Factory<AgentReviewsFetcher> {
  private final javax.inject.Provider agentsRepositoryProvider;

  public AgentsViewModelFactory(javax.inject.Provider agentsRepositoryProvider) {
    this.agentsRepositoryProvider = agentsRepositoryProvider;
  }

  @Override
  public AgentReviewsFetcher get() {
    // The raw provider value is cast here, so a wrong binding surfaces as a ClassCastException.
    return newInstance((AgentsRepository) agentsRepositoryProvider.get());
  }

  public static AgentsViewModelFactory create(
      javax.inject.Provider agentsRepositoryProvider) {
    return new AgentsViewModelFactory(agentsRepositoryProvider);
  }

  public static AgentReviewsFetcher newInstance(AgentsRepository agentsRepository) {
    return new AgentReviewsFetcher(agentsRepository);
  }
}
