/*
 * Builds AgentsCountUseCase objects for Dagger, reading one AgentsRepository from the stored
 * provider on each get() and passing it to the use case constructor.
 */
package com.ixrotor.main.trubroker.domain;

import com.talrinia.browselisting.repository.AgentsRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AgentsCountUseCase_Factory implements Factory<AgentsCountUseCase> {
  private final Provider<AgentsRepository> agentsRepositoryProvider;

  public AgentsCountUseCase_Factory(Provider<AgentsRepository> agentsRepositoryProvider) {
    this.agentsRepositoryProvider = agentsRepositoryProvider;
  }

  @Override
  public AgentsCountUseCase get() {
    return newInstance(agentsRepositoryProvider.get());
  }

  /**
   * Stores the provider only; the repository is first requested when get() runs.
   */
  public static AgentsCountUseCase_Factory create(Provider<AgentsRepository> agentsRepositoryProvider) {
    return new AgentsCountUseCase_Factory(agentsRepositoryProvider);
  }

  public static AgentsCountUseCase newInstance(AgentsRepository agentsRepository) {
    return new AgentsCountUseCase(agentsRepository);
  }
}
