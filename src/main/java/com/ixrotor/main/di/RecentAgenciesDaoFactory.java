package com.ixrotor.main.di;

import com.ixrotor.main.di.modules.UserDatabase;
import com.talrinia.browselisting.dao.RecentAgenciesDao;

public final class RecentAgenciesDaoFactory implements lw.d_2 {
  private final gy.a_2 userDatabaseProvider;

  public RecentAgenciesDaoFactory(gy.a_2 userDatabaseProvider) {
    this.userDatabaseProvider = userDatabaseProvider;
  }

  @Override
  public RecentAgenciesDao get() {
    return provideRecentAgenciesDao((UserDatabase) userDatabaseProvider.get());
  }

  public static RecentAgenciesDaoFactory create(gy.a_2 userDatabaseProvider) {
    return new RecentAgenciesDaoFactory(userDatabaseProvider);
  }

  public static RecentAgenciesDao provideRecentAgenciesDao(UserDatabase userDatabase) {
    return (RecentAgenciesDao) lw.g_2.e(AppModule.Companion.provideRecentAgenciesDao(userDatabase));
  }
}
