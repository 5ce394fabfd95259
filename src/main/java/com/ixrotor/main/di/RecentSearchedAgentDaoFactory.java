/*
 * Builds the RecentlySearchedAgentDao from a UserDatabase taken from its provider. It delegates to
 * AppModule.Companion.provideRecentSearchedAgentDao and rejects a null result.
 */
package com.ixrotor.main.di;

import com.ixrotor.main.di.modules.UserDatabase;
import com.ixrotor.main.trubroker.data.RecentlySearchedAgentDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class RecentSearchedAgentDaoFactory implements Factory<RecentlySearchedAgentDao> {
  private final Provider<UserDatabase> userDatabaseProvider;

  public RecentSearchedAgentDaoFactory(Provider<UserDatabase> userDatabaseProvider) {
    this.userDatabaseProvider = userDatabaseProvider;
  }

  @Override
  public RecentlySearchedAgentDao get() {
    // The database is fetched again on each get call, because this class keeps no instance of its
    // own.
    return provideRecentSearchedAgentDao(userDatabaseProvider.get());
  }

  public static RecentSearchedAgentDaoFactory create(Provider<UserDatabase> userDatabaseProvider) {
    return new RecentSearchedAgentDaoFactory(userDatabaseProvider);
  }

  /**
   * Callers that already have a UserDatabase can use this without a provider, and the same null
   * check applies.
   */
  public static RecentlySearchedAgentDao provideRecentSearchedAgentDao(UserDatabase db) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideRecentSearchedAgentDao(db));
  }
}
