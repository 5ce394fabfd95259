package com.ixrotor.main.di;

import com.ixrotor.main.di.modules.UserDatabase;
import com.talrinia.browselisting.dao.PropertySearchQueryDao;

/**
 * Dagger factory exposing the search query DAO taken from the app's UserDatabase.
 */
public final class PropertySearchQueryDao_Factory implements lw.d_2 {
    private final gy.a_2 bayutDatabaseProvider;

    public PropertySearchQueryDao_Factory(gy.a_2 provider) {
        this.bayutDatabaseProvider = provider;
    }

    /**
     * Resolves the database from its provider on every call, then asks the module for the DAO.
     */
    @Override
    public PropertySearchQueryDao get() {
        return providePropertySearchQueryDao((UserDatabase) this.bayutDatabaseProvider.get());
    }

    public static PropertySearchQueryDao_Factory create(gy.a_2 provider) {
        return new PropertySearchQueryDao_Factory(provider);
    }

    /**
     * lw.g_2.e wraps the module result before it is returned.
     */
    public static PropertySearchQueryDao providePropertySearchQueryDao(UserDatabase userDatabase) {
        return (PropertySearchQueryDao) lw.g_2.e(AppModule.Companion.providePropertySearchQueryDao(userDatabase));
    }
}
