/*
 * Supplies an ApiStratAuthService by pulling a Retrofit instance from a provider and handing it to
 * the module's getApiStratAuthService. get asks the provider again on every call, so each call
 * uses whatever Retrofit the provider returns at that moment. Dagger's null check makes a null
 * module result throw a NullPointerException instead of being returned.
 */
package com.talrinia.login.di;

import com.talrinia.login.networking.strat.ApiStratAuthService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class LMNetworkModule_GetApiStratAuthServiceFactory implements Factory {
    private final LMNetworkModule module;
    /**
     * Supplies the Retrofit client; it is read only inside get, never at construction.
     */
    private final Provider stratHttpClientProvider;

    public LMNetworkModule_GetApiStratAuthServiceFactory(LMNetworkModule lMNetworkModule, Provider provider) {
        this.module = lMNetworkModule;
        this.stratHttpClientProvider = provider;
    }

    public static LMNetworkModule_GetApiStratAuthServiceFactory create(LMNetworkModule lMNetworkModule, Provider provider) {
        return new LMNetworkModule_GetApiStratAuthServiceFactory(lMNetworkModule, provider);
    }

    /**
     * Every module result passes through Preconditions.checkNotNullFromProvides before it is returned, so callers of get and of
     * this static method receive the same value.
     */
    public static ApiStratAuthService getApiStratAuthService(LMNetworkModule lMNetworkModule, Retrofit httpClient) {
        return (ApiStratAuthService) Preconditions.checkNotNullFromProvides(lMNetworkModule.getApiStratAuthService(httpClient));
    }

    @Override
    public ApiStratAuthService get() {
        // A ClassCastException is thrown here if the provider yields something other than
        // Retrofit.
        return getApiStratAuthService(this.module, (Retrofit) this.stratHttpClientProvider.get());
    }
}
