/*
 * Supplies RecentCitiesDao objects to Dagger. get() fetches a UserDatabase from its single
 * provider and asks AppModule.Companion.provideRecentCitiesDao to derive the DAO from it.
 */
package com.ixrotor.main.di;

import com.ixrotor.main.di.modules.UserDatabase;
import com.talrinia.locations.dao.RecentCitiesDao;

public final class RecentCitiesDaoFactory implements dagger.internal.Factory<RecentCitiesDao> {
    private final javax.inject.Provider bayutDatabaseProvider;

    public RecentCitiesDaoFactory(javax.inject.Provider provider) {
        this.bayutDatabaseProvider = provider;
    }

    public static RecentCitiesDaoFactory create(javax.inject.Provider provider) {
        return new RecentCitiesDaoFactory(provider);
    }

    /**
     * Static, so the DAO can be built from an existing UserDatabase without creating a factory. A
     * null from the module method is rejected by Dagger's check.
     */
    public static RecentCitiesDao provideRecentCitiesDao(UserDatabase userDatabase) {
        // The module result is passed through dagger.internal.Preconditions.e before being returned.
        return (RecentCitiesDao) dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.Companion.provideRecentCitiesDao(userDatabase));
    }

    /**
     * Each call fetches the database and builds a DAO again, with no caching here.
     */
    @Override // javax.inject.Provider
    public RecentCitiesDao get() {
        return provideRecentCitiesDao((UserDatabase) this.bayutDatabaseProvider.get());
    }
}
