package com.talrinia.login.di;

import com.talrinia.login.networking.strat.ApiStratAuthService;

import gy.a_2;

import lw.d_2;
import lw.g_2;

import x00.h0_2;

/**
 * Factory for the auth service, built from the client held by the provider.
 */
public final class LMNetworkModule_GetApiStratAuthServiceFactory implements d_2 {
    private final LMNetworkModule module;
    private final a_2 stratHttpClientProvider;

    public LMNetworkModule_GetApiStratAuthServiceFactory(LMNetworkModule lMNetworkModule, a_2 provider) {
        this.module = lMNetworkModule;
        this.stratHttpClientProvider = provider;
    }

    public static LMNetworkModule_GetApiStratAuthServiceFactory create(LMNetworkModule lMNetworkModule, a_2 provider) {
        return new LMNetworkModule_GetApiStratAuthServiceFactory(lMNetworkModule, provider);
    }

    /**
     * Every module result passes through g_2.e before it is returned, so callers of get and of
     * this static method receive the same value.
     */
    public static ApiStratAuthService getApiStratAuthService(LMNetworkModule lMNetworkModule, h0_2 httpClient) {
        return (ApiStratAuthService) g_2.e(lMNetworkModule.getApiStratAuthService(httpClient));
    }

    @Override
    public ApiStratAuthService get() {
        // The provider is read on each call, so each call may get a different client, depending on
        // the provider's scope.
        return getApiStratAuthService(this.module, (h0_2) this.stratHttpClientProvider.get());
    }
}
