/*
 * Builds a RecentAgenciesDao for Dagger: get takes a UserDatabase from the single injected
 * provider, casts it from the raw Provider type, and hands it to provideRecentAgenciesDao, which
 * delegates to the companion of AppModule.
 */
package com.ixrotor.main.di;

import com.ixrotor.main.di.modules.UserDatabase;
import com.talrinia.browselisting.dao.RecentAgenciesDao;

public final class RecentAgenciesDaoFactory implements dagger.internal.Factory {
  private final javax.inject.Provider userDatabaseProvider;

  public RecentAgenciesDaoFactory(javax.inject.Provider userDatabaseProvider) {
    this.userDatabaseProvider = userDatabaseProvider;
  }

  @Override
  public RecentAgenciesDao get() {
    return provideRecentAgenciesDao((UserDatabase) userDatabaseProvider.get());
  }

  public static RecentAgenciesDaoFactory create(javax.inject.Provider userDatabaseProvider) {
    return new RecentAgenciesDaoFactory(userDatabaseProvider);
  }

  public static RecentAgenciesDao provideRecentAgenciesDao(UserDatabase userDatabase) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException, so
    // get never hands back null.
    return (RecentAgenciesDao) dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.Companion.provideRecentAgenciesDao(userDatabase));
  }
}
