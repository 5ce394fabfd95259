package com.ixrotor.main.di;

import com.ixrotor.main.di.modules.UserDatabase;
import com.ixrotor.main.trubroker.data.RecentlySearchedAgencyDao;

/**
 * Builds a RecentlySearchedAgencyDao from a UserDatabase by deferring to
 * AppModule.Companion.provideRecentSearchedAgencyDao.
 */
public final class RecentSearchedAgencyDaoFactory implements lw.d_2 {

    private final gy.a_2 userDatabaseProvider;

    public RecentSearchedAgencyDaoFactory(gy.a_2 userDatabaseProvider) {
        this.userDatabaseProvider = userDatabaseProvider;
    }

    public static RecentSearchedAgencyDaoFactory create(gy.a_2 userDatabaseProvider) {
        return new RecentSearchedAgencyDaoFactory(userDatabaseProvider);
    }

    /**
     * Static so callers holding a UserDatabase can get the DAO without a factory instance. The
     * result of lw.g_2.e is cast back to RecentlySearchedAgencyDao.
     */
    public static RecentlySearchedAgencyDao provideRecentSearchedAgencyDao(
            UserDatabase database) {
        return (RecentlySearchedAgencyDao) lw.g_2.e(AppModule
                .Companion
                .provideRecentSearchedAgencyDao(database));
    }

    @Override
    public RecentlySearchedAgencyDao get() {
        // The database is fetched from the provider on every call, not cached here. The cast
        // throws ClassCastException if the provider yields something other than a UserDatabase.
        return provideRecentSearchedAgencyDao((UserDatabase) userDatabaseProvider.get());
    }
}
