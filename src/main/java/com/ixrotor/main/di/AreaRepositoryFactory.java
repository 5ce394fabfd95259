/*
 * Supplies AreaRepository objects to Dagger. get() pulls an Application and a PreferenceHandler
 * from two providers and hands them to the static helper, which calls
 * AppModule.Companion.getAreaUtils.
 */
package com.ixrotor.main.di;

import android.app.Application;

import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;

public final class AreaRepositoryFactory implements dagger.internal.Factory<AreaRepository> {
    /**
     * These providers are untyped, so get() casts what they return: the first must yield an
     * Application and the second a PreferenceHandler, or a ClassCastException follows.
     */
    private final javax.inject.Provider applicationProvider;
    private final javax.inject.Provider preferenceHandlerProvider;

    public AreaRepositoryFactory(javax.inject.Provider provider, javax.inject.Provider provider2) {
        this.applicationProvider = provider;
        this.preferenceHandlerProvider = provider2;
    }

    public static AreaRepositoryFactory create(javax.inject.Provider provider, javax.inject.Provider provider2) {
        return new AreaRepositoryFactory(provider, provider2);
    }

    public static AreaRepository getAreaUtils(Application application, PreferenceHandler preferenceHandler) {
        // The result passes through dagger.internal.Preconditions.e before being returned, so this accessor
        // returns that checked value rather than the raw module result.
        return (AreaRepository) dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.Companion.getAreaUtils(application, preferenceHandler));
    }

    /**
     * No result is cached here, so each call asks both providers again and reruns the module
     * method.
     */
    @Override // javax.inject.Provider
    public AreaRepository get() {
        return getAreaUtils((Application) this.applicationProvider.get(), (PreferenceHandler) this.preferenceHandlerProvider.get());
    }
}
