/*
 * Builds GetRecentSearchedAgentsUseCase objects for Dagger from a RecentlySearchedAgentDao
 * provider and a FindMyAgentRepository provider; every get() reads both and passes them through
 * newInstance to the constructor, so a new use case comes back each time.
 */
package com.ixrotor.main.trubroker.domain;

import com.ixrotor.main.trubroker.data.RecentlySearchedAgentDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AgentRecentSearchUseCase_Factory implements Factory<GetRecentSearchedAgentsUseCase> {
  private final Provider<RecentlySearchedAgentDao> recentSearchedAgentDaoProvider;

  /**
   * Declared with its fully qualified type because FindMyAgentRepository is not imported in this
   * file.
   */
  private final Provider<com.ixrotor.main.findmyagent.data.FindMyAgentRepository> truBrokerRepositoryProvider;

  public AgentRecentSearchUseCase_Factory(
      Provider<RecentlySearchedAgentDao> recentSearchedAgentDaoProvider,
      Provider<com.ixrotor.main.findmyagent.data.FindMyAgentRepository> truBrokerRepositoryProvider) {
    this.recentSearchedAgentDaoProvider = recentSearchedAgentDaoProvider;
    this.truBrokerRepositoryProvider = truBrokerRepositoryProvider;
  }

  /**
   * Nothing is cached: the providers are consulted on every call, with the DAO read first.
   */
  @Override
  public GetRecentSearchedAgentsUseCase get() {
    return newInstance(recentSearchedAgentDaoProvider.get(), truBrokerRepositoryProvider.get());
  }

  public static AgentRecentSearchUseCase_Factory create(
      Provider<RecentlySearchedAgentDao> recentSearchedAgentDaoProvider,
      Provider<com.ixrotor.main.findmyagent.data.FindMyAgentRepository> truBrokerRepositoryProvider) {
    return new AgentRecentSearchUseCase_Factory(recentSearchedAgentDaoProvider, truBrokerRepositoryProvider);
  }

  /**
   * Static path to the same constructor for callers whose dependencies are already resolved.
   */
  public static GetRecentSearchedAgentsUseCase newInstance(
      RecentlySearchedAgentDao recentlySearchedAgentDao,
      com.ixrotor.main.findmyagent.data.FindMyAgentRepository truBrokerRepository) {
    return new GetRecentSearchedAgentsUseCase(recentlySearchedAgentDao, truBrokerRepository);
  }
}
