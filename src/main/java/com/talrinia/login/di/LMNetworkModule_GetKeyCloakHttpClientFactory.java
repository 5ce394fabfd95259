/*
 * Builds the OkHttpClient for KeyCloak by giving the module a KeyCloak helper and a Humbucker
 * helper, each taken from its own provider. get fetches both helpers on every call and forwards
 * them to the static getKeyCloakHttpClient, which calls the module and turns a null client into a
 * NullPointerException.
 */
package com.talrinia.login.di;

import com.talrinia.networking.humbucker.HumbuckerHelper;
import com.talrinia.networking.keycloak.KeyCloakHelper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class LMNetworkModule_GetKeyCloakHttpClientFactory implements Factory {
    /**
     * Fields are declared in a different order from the constructor parameters; only the
     * constructor order matters to callers.
     */
    private final Provider humbuckerHelperProvider;
    private final Provider keyCloakHelperProvider;
    private final LMNetworkModule module;

    public LMNetworkModule_GetKeyCloakHttpClientFactory(LMNetworkModule lMNetworkModule, Provider keyCloakHelperProvider, Provider humbuckerHelperProvider) {
        this.module = lMNetworkModule;
        this.keyCloakHelperProvider = keyCloakHelperProvider;
        this.humbuckerHelperProvider = humbuckerHelperProvider;
    }

    /**
     * Provider order is KeyCloak helper first, then Humbucker helper; both are Provider values, so
     * swapping them still compiles but fails the casts in get.
     */
    public static LMNetworkModule_GetKeyCloakHttpClientFactory create(LMNetworkModule lMNetworkModule, Provider keyCloakHelperProvider, Provider humbuckerHelperProvider) {
        return new LMNetworkModule_GetKeyCloakHttpClientFactory(lMNetworkModule, keyCloakHelperProvider, humbuckerHelperProvider);
    }

    public static OkHttpClient getKeyCloakHttpClient(LMNetworkModule lMNetworkModule, KeyCloakHelper keyCloakHelper, HumbuckerHelper humbuckerHelper) {
        return (OkHttpClient) Preconditions.checkNotNullFromProvides(lMNetworkModule.getKeyCloakHttpClient(keyCloakHelper, humbuckerHelper));
    }

    @Override
    public OkHttpClient get() {
        // The KeyCloak helper is fetched before the Humbucker helper, since Java evaluates
        // arguments left to right.
        return getKeyCloakHttpClient(this.module, (KeyCloakHelper) this.keyCloakHelperProvider.get(), (HumbuckerHelper) this.humbuckerHelperProvider.get());
    }
}
