package com.ixrotor.main.di;

import com.ixrotor.main.di.modules.UserDatabase;
import com.ixrotor.main.keycloak.data.RecentLoginDao;

/**
 * Builds a RecentLoginDao from a UserDatabase by deferring to
 * AppModule.Companion.provideRecentLoginDao.
 */
public final class RecentLoginDaoFactory implements lw.d_2 {

    private final gy.a_2 userDatabaseProvider;

    public RecentLoginDaoFactory(gy.a_2 userDatabaseProvider) {
        this.userDatabaseProvider = userDatabaseProvider;
    }

    public static RecentLoginDaoFactory create(gy.a_2 userDatabaseProvider) {
        return new RecentLoginDaoFactory(userDatabaseProvider);
    }

    /**
     * Static so callers holding a UserDatabase can get the DAO without a factory instance. The
     * result of lw.g_2.e is cast back to RecentLoginDao.
     */
    public static RecentLoginDao provideRecentLoginDao(UserDatabase database) {
        return (RecentLoginDao) lw.g_2.e(AppModule
                .Companion
                .provideRecentLoginDao(database));
    }

    @Override
    public RecentLoginDao get() {
        // The database is fetched from the provider on every call, not cached here. The cast
        // throws ClassCastException if the provider yields something other than a UserDatabase.
        return provideRecentLoginDao((UserDatabase) userDatabaseProvider.get());
    }
}
