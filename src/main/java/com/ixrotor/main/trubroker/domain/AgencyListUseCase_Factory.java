/*
 * Builds AgentClosedDealsUseCase objects for Dagger by taking one AgentsRepository from the stored
 * provider on every get() call and passing it to the use case constructor.
 */
package com.ixrotor.main.trubroker.domain;

import com.talrinia.browselisting.repository.AgentsRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AgencyListUseCase_Factory implements Factory<AgentClosedDealsUseCase> {
  private final Provider<AgentsRepository> agentsRepositoryProvider;

  public AgencyListUseCase_Factory(Provider<AgentsRepository> agentsRepositoryProvider) {
    this.agentsRepositoryProvider = agentsRepositoryProvider;
  }

  @Override
  public AgentClosedDealsUseCase get() {
    return newInstance(agentsRepositoryProvider.get());
  }

  public static AgencyListUseCase_Factory create(Provider<AgentsRepository> agentsRepositoryProvider) {
    return new AgencyListUseCase_Factory(agentsRepositoryProvider);
  }

  /**
   * Creates the use case from an already resolved repository, bypassing the provider.
   */
  public static AgentClosedDealsUseCase newInstance(AgentsRepository agentsRepository) {
    return new AgentClosedDealsUseCase(agentsRepository);
  }
}
