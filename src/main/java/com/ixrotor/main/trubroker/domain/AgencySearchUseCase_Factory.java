/*
 * Builds GetRecentSearchedAgenciesUseCase objects for Dagger, pairing a RecentlySearchedAgencyDao
 * with a FindMyAgentRepository: get() reads both providers and passes the values to newInstance,
 * which constructs a new use case on every call.
 */
package com.ixrotor.main.trubroker.domain;

import com.ixrotor.main.trubroker.data.RecentlySearchedAgencyDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AgencySearchUseCase_Factory implements Factory<GetRecentSearchedAgenciesUseCase> {
  private final Provider<RecentlySearchedAgencyDao> recentSearchedAgencyDaoProvider;

  /**
   * Supplies the FindMyAgentRepository from the findmyagent data package, referenced by its full
   * name because it is not imported.
   */
  private final Provider<com.ixrotor.main.findmyagent.data.FindMyAgentRepository> truBrokerRepositoryProvider;

  public AgencySearchUseCase_Factory(
      Provider<RecentlySearchedAgencyDao> recentSearchedAgencyDaoProvider,
      Provider<com.ixrotor.main.findmyagent.data.FindMyAgentRepository> truBrokerRepositoryProvider) {
    this.recentSearchedAgencyDaoProvider = recentSearchedAgencyDaoProvider;
    this.truBrokerRepositoryProvider = truBrokerRepositoryProvider;
  }

  /**
   * Resolves the DAO before the repository; each call asks both providers again rather than
   * caching the results.
   */
  @Override
  public GetRecentSearchedAgenciesUseCase get() {
    return newInstance(recentSearchedAgencyDaoProvider.get(), truBrokerRepositoryProvider.get());
  }

  public static AgencySearchUseCase_Factory create(
      Provider<RecentlySearchedAgencyDao> recentSearchedAgencyDaoProvider,
      Provider<com.ixrotor.main.findmyagent.data.FindMyAgentRepository> truBrokerRepositoryProvider) {
    return new AgencySearchUseCase_Factory(recentSearchedAgencyDaoProvider, truBrokerRepositoryProvider);
  }

  /**
   * Static constructor shortcut for callers that already hold both dependencies.
   */
  public static GetRecentSearchedAgenciesUseCase newInstance(
      RecentlySearchedAgencyDao recentlySearchedAgencyDao,
      com.ixrotor.main.findmyagent.data.FindMyAgentRepository truBrokerRepository) {
    return new GetRecentSearchedAgenciesUseCase(recentlySearchedAgencyDao, truBrokerRepository);
  }
}
