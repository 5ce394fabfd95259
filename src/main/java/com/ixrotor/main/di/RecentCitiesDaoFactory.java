package com.ixrotor.main.di;

import com.ixrotor.main.di.modules.UserDatabase;
import com.talrinia.locations.dao.RecentCitiesDao;

/**
 * Supplies a RecentCitiesDao built from the UserDatabase that the single provider yields; the
 * field name aside, that provider must supply a UserDatabase or the cast in get() fails.
 */
public final class RecentCitiesDaoFactory implements lw.Factory<RecentCitiesDao> {
    private final gy.Provider bayutDatabaseProvider;

    public RecentCitiesDaoFactory(gy.Provider provider) {
        this.bayutDatabaseProvider = provider;
    }

    public static RecentCitiesDaoFactory create(gy.Provider provider) {
        return new RecentCitiesDaoFactory(provider);
    }

    public static RecentCitiesDao provideRecentCitiesDao(UserDatabase userDatabase) {
        // The module result is passed through lw.Preconditions.e before being returned.
        return (RecentCitiesDao) lw.Preconditions.e(AppModule.Companion.provideRecentCitiesDao(userDatabase));
    }

    @Override // gy.Provider
    public RecentCitiesDao get() {
        return provideRecentCitiesDao((UserDatabase) this.bayutDatabaseProvider.get());
    }
}
