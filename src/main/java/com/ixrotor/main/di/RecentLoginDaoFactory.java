package com.ixrotor.main.di;

import com.ixrotor.main.di.modules.UserDatabase;
import com.ixrotor.main.keycloak.data.RecentLoginDao;

/**
 * Builds a RecentLoginDao from a UserDatabase by deferring to
 * AppModule.Companion.provideRecentLoginDao.
 */
public final class RecentLoginDaoFactory implements dagger.internal.Factory {

    private final javax.inject.Provider userDatabaseProvider;

    public RecentLoginDaoFactory(javax.inject.Provider userDatabaseProvider) {
        this.userDatabaseProvider = userDatabaseProvider;
    }

    public static RecentLoginDaoFactory create(javax.inject.Provider userDatabaseProvider) {
        return new RecentLoginDaoFactory(userDatabaseProvider);
    }

    /**
     * Static so callers holding a UserDatabase can get the DAO without a factory instance. The
     * result of dagger.internal.Preconditions.e is cast back to RecentLoginDao.
     */
    public static RecentLoginDao provideRecentLoginDao(UserDatabase database) {
        return (RecentLoginDao) dagger.internal.Preconditions.checkNotNullFromProvides(AppModule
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
