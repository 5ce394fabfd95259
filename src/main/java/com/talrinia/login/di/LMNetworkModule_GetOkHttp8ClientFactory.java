/*
 * Provides the module's OkHttpClient built from the Application: get reads the Application from a
 * provider, casts it, and passes it with the module to the static getOkHttp8Client, which turns a
 * null module result into a NullPointerException.
 */
package com.talrinia.login.di;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class LMNetworkModule_GetOkHttp8ClientFactory implements Factory {
    /**
     * Must yield an Application object; get casts its value to Application, so any other object
     * fails with a ClassCastException.
     */
    private final Provider contextProvider;
    private final LMNetworkModule module;

    public LMNetworkModule_GetOkHttp8ClientFactory(LMNetworkModule lMNetworkModule, Provider provider) {
        this.module = lMNetworkModule;
        this.contextProvider = provider;
    }

    public static LMNetworkModule_GetOkHttp8ClientFactory create(LMNetworkModule lMNetworkModule, Provider provider) {
        return new LMNetworkModule_GetOkHttp8ClientFactory(lMNetworkModule, provider);
    }

    public static OkHttpClient getOkHttp8Client(LMNetworkModule lMNetworkModule, Application application) {
        return (OkHttpClient) Preconditions.checkNotNullFromProvides(lMNetworkModule.getOkHttp8Client(application));
    }

    @Override
    public OkHttpClient get() {
        return getOkHttp8Client(this.module, (Application) this.contextProvider.get());
    }
}
