/*
 * Supplies a PropertySearchQueryDao for Dagger by taking a UserDatabase from the single stored
 * provider and passing it to the AppModule companion's provide method.
 */
package com.ixrotor.main.di;

import com.ixrotor.main.di.modules.UserDatabase;
import com.talrinia.browselisting.dao.PropertySearchQueryDao;

public final class PropertySearchQueryDao_Factory implements dagger.internal.Factory {
    private final javax.inject.Provider bayutDatabaseProvider;

    public PropertySearchQueryDao_Factory(javax.inject.Provider provider) {
        this.bayutDatabaseProvider = provider;
    }

    @Override
    public PropertySearchQueryDao get() {
        return providePropertySearchQueryDao((UserDatabase) this.bayutDatabaseProvider.get());
    }

    public static PropertySearchQueryDao_Factory create(javax.inject.Provider provider) {
        return new PropertySearchQueryDao_Factory(provider);
    }

    /**
     * dagger.internal.Preconditions.e wraps the module result before it is returned.
     */
    public static PropertySearchQueryDao providePropertySearchQueryDao(UserDatabase userDatabase) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so a null DAO never reaches injection sites; the cast then narrows the result back to
        // the DAO type.
        return (PropertySearchQueryDao) dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.Companion.providePropertySearchQueryDao(userDatabase));
    }
}
