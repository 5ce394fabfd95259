package com.talrinia.login.di;

import com.talrinia.login.networking.legion.LegionApiAuthService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Factory for the Legion auth service; its client comes from a provider and is cast to Retrofit.
 */
public final class LMNetworkModule_ProvideLegionApiAuthServiceFactory implements Factory {
    private final Provider legionApiHttpClientProvider;
    private final LMNetworkModule module;

    public LMNetworkModule_ProvideLegionApiAuthServiceFactory(LMNetworkModule lMNetworkModule, Provider provider) {
        this.module = lMNetworkModule;
        this.legionApiHttpClientProvider = provider;
    }

    public static LMNetworkModule_ProvideLegionApiAuthServiceFactory create(LMNetworkModule lMNetworkModule, Provider provider) {
        return new LMNetworkModule_ProvideLegionApiAuthServiceFactory(lMNetworkModule, provider);
    }

    public static LegionApiAuthService provideLegionApiAuthService(LMNetworkModule lMNetworkModule, Retrofit httpClient) {
        return (LegionApiAuthService) Preconditions.checkNotNullFromProvides(lMNetworkModule.provideLegionApiAuthService(httpClient));
    }

    @Override
    public LegionApiAuthService get() {
        // If the provider returns something other than an Retrofit, this cast fails at runtime rather
        // than at compile time.
        return provideLegionApiAuthService(this.module, (Retrofit) this.legionApiHttpClientProvider.get());
    }
}
