package com.talrinia.login.di;

import com.talrinia.networking.humbucker.HumbuckerHelper;
import com.talrinia.networking.keycloak.KeyCloakHelper;

import gy.a_2;

import lw.d_2;
import lw.g_2;

import okhttp3.OkHttpClient;

/**
 * Factory for the KeyCloak OkHttpClient; it needs both a KeyCloak helper and a Humbucker helper.
 */
public final class LMNetworkModule_GetKeyCloakHttpClientFactory implements d_2 {
    private final a_2 humbuckerHelperProvider;
    private final a_2 keyCloakHelperProvider;
    private final LMNetworkModule module;

    public LMNetworkModule_GetKeyCloakHttpClientFactory(LMNetworkModule lMNetworkModule, a_2 keyCloakHelperProvider, a_2 humbuckerHelperProvider) {
        this.module = lMNetworkModule;
        this.keyCloakHelperProvider = keyCloakHelperProvider;
        this.humbuckerHelperProvider = humbuckerHelperProvider;
    }

    /**
     * Provider order is KeyCloak helper first, then Humbucker helper; both are a_2 values, so
     * swapping them still compiles but fails the casts in get.
     */
    public static LMNetworkModule_GetKeyCloakHttpClientFactory create(LMNetworkModule lMNetworkModule, a_2 keyCloakHelperProvider, a_2 humbuckerHelperProvider) {
        return new LMNetworkModule_GetKeyCloakHttpClientFactory(lMNetworkModule, keyCloakHelperProvider, humbuckerHelperProvider);
    }

    public static OkHttpClient getKeyCloakHttpClient(LMNetworkModule lMNetworkModule, KeyCloakHelper keyCloakHelper, HumbuckerHelper humbuckerHelper) {
        return (OkHttpClient) g_2.e(lMNetworkModule.getKeyCloakHttpClient(keyCloakHelper, humbuckerHelper));
    }

    @Override
    public OkHttpClient get() {
        // Both helpers are fetched fresh on each call and cast to their types; if a provider hands
        // back the wrong type, a ClassCastException is thrown.
        return getKeyCloakHttpClient(this.module, (KeyCloakHelper) this.keyCloakHelperProvider.get(), (HumbuckerHelper) this.humbuckerHelperProvider.get());
    }
}
