package com.talrinia.login.di;

import com.talrinia.login.networking.legion.LegionApiAuthService;

import gy.a_2;

import lw.d_2;
import lw.g_2;

import x00.h0_2;

/**
 * Factory for the Legion auth service; its client comes from a provider and is cast to h0_2.
 */
public final class LMNetworkModule_ProvideLegionApiAuthServiceFactory implements d_2 {
    private final a_2 legionApiHttpClientProvider;
    private final LMNetworkModule module;

    public LMNetworkModule_ProvideLegionApiAuthServiceFactory(LMNetworkModule lMNetworkModule, a_2 provider) {
        this.module = lMNetworkModule;
        this.legionApiHttpClientProvider = provider;
    }

    public static LMNetworkModule_ProvideLegionApiAuthServiceFactory create(LMNetworkModule lMNetworkModule, a_2 provider) {
        return new LMNetworkModule_ProvideLegionApiAuthServiceFactory(lMNetworkModule, provider);
    }

    public static LegionApiAuthService provideLegionApiAuthService(LMNetworkModule lMNetworkModule, h0_2 httpClient) {
        return (LegionApiAuthService) g_2.e(lMNetworkModule.provideLegionApiAuthService(httpClient));
    }

    @Override
    public LegionApiAuthService get() {
        // If the provider returns something other than an h0_2, this cast fails at runtime rather
        // than at compile time.
        return provideLegionApiAuthService(this.module, (h0_2) this.legionApiHttpClientProvider.get());
    }
}
