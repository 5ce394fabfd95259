/*
 * Builds RecentlySearchedAgentsUseCase objects for Dagger: every get() takes a
 * RecentlySearchedAgentDao from the provider and hands it to newInstance, which constructs a new
 * use case.
 */
package com.ixrotor.main.trubroker.domain;

import com.ixrotor.main.trubroker.data.RecentlySearchedAgentDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RecentAgentsUseCase_Factory implements Factory<RecentlySearchedAgentsUseCase> {
  private final Provider<RecentlySearchedAgentDao> recentSearchedAgentDaoProvider;

  public RecentAgentsUseCase_Factory(
      Provider<RecentlySearchedAgentDao> recentSearchedAgentDaoProvider) {
    this.recentSearchedAgentDaoProvider = recentSearchedAgentDaoProvider;
  }

  /**
   * Asks the provider again on each call; nothing is cached.
   */
  @Override
  public RecentlySearchedAgentsUseCase get() {
    return newInstance(recentSearchedAgentDaoProvider.get());
  }

  public static RecentAgentsUseCase_Factory create(
      Provider<RecentlySearchedAgentDao> recentSearchedAgentDaoProvider) {
    return new RecentAgentsUseCase_Factory(recentSearchedAgentDaoProvider);
  }

  /**
   * Takes the DAO directly, so callers that already have one need no provider.
   */
  public static RecentlySearchedAgentsUseCase newInstance(
      RecentlySearchedAgentDao recentSearchedAgentsUseCase) {
    return new RecentlySearchedAgentsUseCase(recentSearchedAgentsUseCase);
  }
}
