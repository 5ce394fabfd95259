/*
 * Creates SearchQueryActivityRepository objects for Dagger from two providers: one for the
 * property search query DAO and one for the activity log search query DAO. get reads both,
 * property DAO first, casts them and passes them to newInstance, which calls the constructor in
 * that same order.
 */
package com.ixrotor.main.browselisting.repository;

import com.talrinia.browselisting.dao.ActivityLogSearchQueryDao;
import com.talrinia.browselisting.dao.PropertySearchQueryDao;

public final class SearchQueryRepositoryFactory implements dagger.internal.Factory {
  /**
   * A raw provider; its value is cast to PropertySearchQueryDao only when get runs.
   */
  private final javax.inject.Provider propertySearchQueryDaoProvider;

  private final javax.inject.Provider activityLogSearchQueryDaoProvider;

  public SearchQueryRepositoryFactory(javax.inject.Provider propertySearchQueryDaoProvider, javax.inject.Provider activityLogSearchQueryDaoProvider) {
    this.propertySearchQueryDaoProvider = propertySearchQueryDaoProvider;
    this.activityLogSearchQueryDaoProvider = activityLogSearchQueryDaoProvider;
  }

  public static SearchQueryRepositoryFactory create(javax.inject.Provider propertySearchQueryDaoProvider, javax.inject.Provider activityLogSearchQueryDaoProvider) {
    return new SearchQueryRepositoryFactory(propertySearchQueryDaoProvider, activityLogSearchQueryDaoProvider);
  }

  public static SearchQueryActivityRepository newInstance(PropertySearchQueryDao propertySearchQueryDao, ActivityLogSearchQueryDao activityLogSearchQueryDao) {
    // The two parameters have distinct DAO types, so swapped arguments fail to compile here,
    // unlike swapped raw providers, which fail only at the casts in get.
    return new SearchQueryActivityRepository(propertySearchQueryDao,activityLogSearchQueryDao);
  }

  @Override
  public SearchQueryActivityRepository get() {
    return newInstance((PropertySearchQueryDao) propertySearchQueryDaoProvider.get(), (ActivityLogSearchQueryDao) activityLogSearchQueryDaoProvider.get());
  }
}
