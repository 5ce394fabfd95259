/*
 * Builds AgencyReviewsUseCase objects for Dagger: each get() takes an AgentsRepository from the
 * provider and hands it to newInstance, which constructs a new use case.
 */
package com.ixrotor.main.trubroker.domain;

import com.talrinia.browselisting.repository.AgentsRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AgentsDetailUseCase_Factory implements Factory<AgencyReviewsUseCase> {
  private final Provider<AgentsRepository> agentsRepositoryProvider;

  public AgentsDetailUseCase_Factory(Provider<AgentsRepository> agentsRepositoryProvider) {
    this.agentsRepositoryProvider = agentsRepositoryProvider;
  }

  @Override
  public AgencyReviewsUseCase get() {
    return newInstance(agentsRepositoryProvider.get());
  }

  public static AgentsDetailUseCase_Factory create(
      Provider<AgentsRepository> agentsRepositoryProvider) {
    return new AgentsDetailUseCase_Factory(agentsRepositoryProvider);
  }

  /**
   * Lets callers that already have a repository construct the use case without a provider.
   */
  public static AgencyReviewsUseCase newInstance(AgentsRepository agentsRepository) {
    return new AgencyReviewsUseCase(agentsRepository);
  }
}
