package com.talrinia.login.di;

import android.app.Application;

import gy.a_2;

import lw.d_2;
import lw.g_2;

import okhttp3.OkHttpClient;

/**
 * Factory for the api8 OkHttpClient; its field is named contextProvider, but the value it yields
 * is cast to Application.
 */
public final class LMNetworkModule_GetOkHttp8ClientFactory implements d_2 {
    private final a_2 contextProvider;
    private final LMNetworkModule module;

    public LMNetworkModule_GetOkHttp8ClientFactory(LMNetworkModule lMNetworkModule, a_2 provider) {
        this.module = lMNetworkModule;
        this.contextProvider = provider;
    }

    public static LMNetworkModule_GetOkHttp8ClientFactory create(LMNetworkModule lMNetworkModule, a_2 provider) {
        return new LMNetworkModule_GetOkHttp8ClientFactory(lMNetworkModule, provider);
    }

    public static OkHttpClient getOkHttp8Client(LMNetworkModule lMNetworkModule, Application application) {
        return (OkHttpClient) g_2.e(lMNetworkModule.getOkHttp8Client(application));
    }

    @Override
    public OkHttpClient get() {
        // Whatever the context provider returns must be an Application, or this cast throws.
        return getOkHttp8Client(this.module, (Application) this.contextProvider.get());
    }
}
