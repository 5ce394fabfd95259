/*
 * Supplies the KeyCloakService by passing a KeyCloak helper and a Humbucker helper from two
 * providers to the module's provideKeyCloakService. It takes the same inputs, in the same order,
 * as the KeyCloak HTTP client factory, but returns a service rather than an OkHttpClient. Dagger's
 * null check makes a null module result throw a NullPointerException instead of reaching the
 * caller.
 */
package com.talrinia.login.di;

import com.talrinia.login.networking.keycloak.KeyCloakService;
import com.talrinia.networking.humbucker.HumbuckerHelper;
import com.talrinia.networking.keycloak.KeyCloakHelper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LMNetworkModule_ProvideKeyCloakServiceFactory implements Factory {
    private final Provider humbuckerHelperProvider;
    private final Provider keyCloakHelperProvider;
    private final LMNetworkModule module;

    public LMNetworkModule_ProvideKeyCloakServiceFactory(LMNetworkModule lMNetworkModule, Provider keyCloakHelperProvider, Provider humbuckerHelperProvider) {
        this.module = lMNetworkModule;
        this.keyCloakHelperProvider = keyCloakHelperProvider;
        this.humbuckerHelperProvider = humbuckerHelperProvider;
    }

    /**
     * Pass the KeyCloak helper provider before the Humbucker helper provider; both are untyped
     * Provider values, so a swap is caught only by the casts in get.
     */
    public static LMNetworkModule_ProvideKeyCloakServiceFactory create(LMNetworkModule lMNetworkModule, Provider keyCloakHelperProvider, Provider humbuckerHelperProvider) {
        return new LMNetworkModule_ProvideKeyCloakServiceFactory(lMNetworkModule, keyCloakHelperProvider, humbuckerHelperProvider);
    }

    public static KeyCloakService provideKeyCloakService(LMNetworkModule lMNetworkModule, KeyCloakHelper keyCloakHelper, HumbuckerHelper humbuckerHelper) {
        return (KeyCloakService) Preconditions.checkNotNullFromProvides(lMNetworkModule.provideKeyCloakService(keyCloakHelper, humbuckerHelper));
    }

    @Override
    public KeyCloakService get() {
        return provideKeyCloakService(this.module, (KeyCloakHelper) this.keyCloakHelperProvider.get(), (HumbuckerHelper) this.humbuckerHelperProvider.get());
    }
}
