/*
 * Dagger factory that turns a Retrofit instance from its Provider into an ApiTobleronAuthService
 * through LMNetworkModule.getApiTobleronAuthService, rejecting a null result.
 */
package com.talrinia.login.di;

import com.talrinia.login.networking.toblerone.ApiTobleronAuthService;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LMNetworkModule_GetApiTobleronAuthServiceFactory implements Factory {
    private final LMNetworkModule module;

    /**
     * This Provider is raw-typed, and get() casts its value to Retrofit, so a mismatched binding
     * fails there with ClassCastException.
     */
    private final Provider tobleronHttpClientProvider;

    public LMNetworkModule_GetApiTobleronAuthServiceFactory(LMNetworkModule module, Provider tobleronHttpClientProvider) {
        this.module = module;
        this.tobleronHttpClientProvider = tobleronHttpClientProvider;
    }

    public static LMNetworkModule_GetApiTobleronAuthServiceFactory create(LMNetworkModule module, Provider tobleronHttpClientProvider) {
        return new LMNetworkModule_GetApiTobleronAuthServiceFactory(module, tobleronHttpClientProvider);
    }

    public static ApiTobleronAuthService getApiTobleronAuthService(LMNetworkModule instance, Retrofit tobleronHttpClient) {
        // checkNotNullFromProvides throws if the module method returns a null service.
        return Preconditions.checkNotNullFromProvides(instance.getApiTobleronAuthService(tobleronHttpClient));
    }

    @Override
    public ApiTobleronAuthService get() {
        // A Retrofit is fetched from the Provider on each call, then handed with the module to the
        // static method.
        return getApiTobleronAuthService(module, (Retrofit) tobleronHttpClientProvider.get());
    }
}
