/*
 * Builds RecentAgencySaver objects for Dagger from one provider of RecentlySearchedAgencyDao. Each
 * get resolves the provider and constructs a new saver through newInstance.
 */
package com.ixrotor.main.trubroker.domain;

import com.ixrotor.main.trubroker.data.RecentlySearchedAgencyDao;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RecentSearchedAgencyStoreFactory implements Factory<RecentAgencySaver> {
  private final javax.inject.Provider recentSearchedAgencyDaoProvider;

  public RecentSearchedAgencyStoreFactory(
      javax.inject.Provider recentSearchedAgencyDaoProvider) {
    this.recentSearchedAgencyDaoProvider = recentSearchedAgencyDaoProvider;
  }

  @Override
  public RecentAgencySaver get() {
    // The raw provider value is cast to RecentlySearchedAgencyDao; a mismatched binding throws
    // ClassCastException here.
    return newInstance((RecentlySearchedAgencyDao) recentSearchedAgencyDaoProvider.get());
  }

  public static RecentSearchedAgencyStoreFactory create(
      javax.inject.Provider recentSearchedAgencyDaoProvider) {
    return new RecentSearchedAgencyStoreFactory(recentSearchedAgencyDaoProvider);
  }

  public static RecentAgencySaver newInstance(RecentlySearchedAgencyDao recentSearchedAgencyDao) {
    return new RecentAgencySaver(recentSearchedAgencyDao);
  }
}
