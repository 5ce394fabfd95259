package com.talrinia.login.di;

import com.talrinia.login.networking.toblerone.ApiTobleronAuthService;

import iu.a_2;

import qw.j0_2;

import vs.d_2;
import vs.g_2;

/**
 * Generated provider that builds ApiTobleronAuthService from the module and an HTTP client taken
 * from its provider.
 */
public final class LMNetworkModule_GetApiTobleronAuthServiceFactory implements d_2 {
    private final LMNetworkModule module;

    private final a_2 tobleronHttpClientProvider;

    public LMNetworkModule_GetApiTobleronAuthServiceFactory(LMNetworkModule module, a_2 tobleronHttpClientProvider) {
        this.module = module;
        this.tobleronHttpClientProvider = tobleronHttpClientProvider;
    }

    public static LMNetworkModule_GetApiTobleronAuthServiceFactory create(LMNetworkModule module, a_2 tobleronHttpClientProvider) {
        return new LMNetworkModule_GetApiTobleronAuthServiceFactory(module, tobleronHttpClientProvider);
    }

    public static ApiTobleronAuthService getApiTobleronAuthService(LMNetworkModule instance, j0_2 tobleronHttpClient) {
        // A null from the module fails at this call through the non-null check.
        return g_2.e(instance.getApiTobleronAuthService(tobleronHttpClient));
    }

    @Override
    public ApiTobleronAuthService get() {
        // The client is fetched on every call, so each get returns whatever service the module
        // builds for that client.
        return getApiTobleronAuthService(module, (j0_2) tobleronHttpClientProvider.get());
    }
}
