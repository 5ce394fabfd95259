/*
 * Builds AgentPointsDetailFetcher objects for Dagger, asking the stored provider for an
 * AgentsRepository on each get() and passing it to the fetcher constructor through newInstance.
 */
package com.ixrotor.main.trubroker.domain;

import com.talrinia.browselisting.repository.AgentsRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AgentsLoaderUseCase_Factory implements Factory<AgentPointsDetailFetcher> {
  private final Provider<AgentsRepository> agentsRepositoryProvider;

  public AgentsLoaderUseCase_Factory(Provider<AgentsRepository> agentsRepositoryProvider) {
    this.agentsRepositoryProvider = agentsRepositoryProvider;
  }

  /**
   * No caching: two calls give two fetchers, each built from whatever the provider returns.
   */
  @Override
  public AgentPointsDetailFetcher get() {
    return newInstance(agentsRepositoryProvider.get());
  }

  public static AgentsLoaderUseCase_Factory create(
      Provider<AgentsRepository> agentsRepositoryProvider) {
    return new AgentsLoaderUseCase_Factory(agentsRepositoryProvider);
  }

  public static AgentPointsDetailFetcher newInstance(AgentsRepository agentsRepository) {
    return new AgentPointsDetailFetcher(agentsRepository);
  }
}
