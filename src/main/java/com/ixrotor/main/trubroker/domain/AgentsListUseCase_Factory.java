/*
 * Builds AgentTransactionsStatusUseCase objects for Dagger: every get() takes an AgentsRepository
 * from the stored provider and passes it to newInstance, which constructs a new use case.
 */
package com.ixrotor.main.trubroker.domain;

import com.talrinia.browselisting.repository.AgentsRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AgentsListUseCase_Factory implements Factory<AgentTransactionsStatusUseCase> {
  private final Provider<AgentsRepository> agentsRepositoryProvider;

  public AgentsListUseCase_Factory(Provider<AgentsRepository> agentsRepositoryProvider) {
    this.agentsRepositoryProvider = agentsRepositoryProvider;
  }

  @Override
  public AgentTransactionsStatusUseCase get() {
    return newInstance(agentsRepositoryProvider.get());
  }

  /**
   * Stores the provider without resolving it, matching the public constructor.
   */
  public static AgentsListUseCase_Factory create(
      Provider<AgentsRepository> agentsRepositoryProvider) {
    return new AgentsListUseCase_Factory(agentsRepositoryProvider);
  }

  /**
   * Usable directly when the repository is already available.
   */
  public static AgentTransactionsStatusUseCase newInstance(AgentsRepository agentsRepository) {
    return new AgentTransactionsStatusUseCase(agentsRepository);
  }
}
