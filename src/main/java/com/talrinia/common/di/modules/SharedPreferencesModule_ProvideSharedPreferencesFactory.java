/*
 * Dagger factory for PreferenceHandler: get() fetches the Application from applicationProvider and
 * calls the module instance given to the constructor, so that module must not be null. This class
 * keeps no result and each get() builds a new handler, so single-instance reuse for the @Singleton
 * binding must come from the component holding this factory.
 */
package com.talrinia.common.di.modules;

import android.app.Application;

import com.talrinia.common.preference.PreferenceHandler;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedPreferencesModule_ProvideSharedPreferencesFactory implements Factory {
    private final Provider applicationProvider;
    private final SharedPreferencesModule module;

    public SharedPreferencesModule_ProvideSharedPreferencesFactory(SharedPreferencesModule sharedPreferencesModule, Provider provider) {
        this.module = sharedPreferencesModule;
        this.applicationProvider = provider;
    }

    public static SharedPreferencesModule_ProvideSharedPreferencesFactory create(SharedPreferencesModule sharedPreferencesModule, Provider provider) {
        return new SharedPreferencesModule_ProvideSharedPreferencesFactory(sharedPreferencesModule, provider);
    }

    public static PreferenceHandler provideSharedPreferences(SharedPreferencesModule sharedPreferencesModule, Application application) {
        PreferenceHandler provideSharedPreferences = sharedPreferencesModule.provideSharedPreferences(application);
        // A null handler from the module fails here rather than being returned.
        Preconditions.checkNotNullFromProvides(provideSharedPreferences);
        return provideSharedPreferences;
    }

    public PreferenceHandler get() {
        return provideSharedPreferences(this.module, (Application) this.applicationProvider.get());
    }
}
