/*
 * Supplies a RecentlySearchedAgencyDao to Dagger. The constructor and create only store the
 * provider, so no database is touched until get runs. get then pulls a UserDatabase from that
 * provider and passes it to the module's provideRecentSearchedAgencyDao.
 */
package com.ixrotor.main.di;

import com.ixrotor.main.di.modules.UserDatabase;
import com.ixrotor.main.trubroker.data.RecentlySearchedAgencyDao;

public final class RecentSearchedAgencyDaoFactory implements dagger.internal.Factory {

    /**
     * The provider is raw, so its get returns Object and must be cast to UserDatabase; it is asked
     * again on every call.
     */
    private final javax.inject.Provider userDatabaseProvider;

    public RecentSearchedAgencyDaoFactory(javax.inject.Provider userDatabaseProvider) {
        this.userDatabaseProvider = userDatabaseProvider;
    }

    public static RecentSearchedAgencyDaoFactory create(javax.inject.Provider userDatabaseProvider) {
        return new RecentSearchedAgencyDaoFactory(userDatabaseProvider);
    }

    /**
     * Static so callers holding a UserDatabase can get the DAO without a factory instance. The
     * result of dagger.internal.Preconditions.e is cast back to RecentlySearchedAgencyDao.
     */
    public static RecentlySearchedAgencyDao provideRecentSearchedAgencyDao(
            UserDatabase database) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so this
        // method never hands back a null DAO.
        return (RecentlySearchedAgencyDao) dagger.internal.Preconditions.checkNotNullFromProvides(AppModule
                .Companion
                .provideRecentSearchedAgencyDao(database));
    }

    @Override
    public RecentlySearchedAgencyDao get() {
        // Nothing is cached here: each call fetches the database again and reruns the module
        // method.
        return provideRecentSearchedAgencyDao((UserDatabase) userDatabaseProvider.get());
    }
}
