/*
 * Builds AgentTransactionsUseCase objects for Dagger: each get() reads one AgentsRepository from
 * the provider and passes it to newInstance, which constructs a new use case.
 */
package com.ixrotor.main.trubroker.domain;

import com.talrinia.browselisting.repository.AgentsRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AgentsSearchUseCase_Factory implements Factory<AgentTransactionsUseCase> {
  private final Provider<AgentsRepository> agentsRepositoryProvider;

  /**
   * Only stores the provider; the repository is resolved later, inside get().
   */
  public AgentsSearchUseCase_Factory(Provider<AgentsRepository> agentsRepositoryProvider) {
    this.agentsRepositoryProvider = agentsRepositoryProvider;
  }

  @Override
  public AgentTransactionsUseCase get() {
    return newInstance(agentsRepositoryProvider.get());
  }

  public static AgentsSearchUseCase_Factory create(
      Provider<AgentsRepository> agentsRepositoryProvider) {
    return new AgentsSearchUseCase_Factory(agentsRepositoryProvider);
  }

  /**
   * Construction path that skips the provider, for callers that already hold a repository.
   */
  public static AgentTransactionsUseCase newInstance(AgentsRepository agentsRepository) {
    return new AgentTransactionsUseCase(agentsRepository);
  }
}
