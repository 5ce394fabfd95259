package com.talrinia.login.di;

import com.talrinia.login.networking.keycloak.KeyCloakService;
import com.talrinia.networking.humbucker.HumbuckerHelper;
import com.talrinia.networking.keycloak.KeyCloakHelper;

import gy.a_2;

import lw.d_2;
import lw.g_2;

/**
 * Factory for the KeyCloak service; it needs the same two helpers as the KeyCloak client factory.
 */
public final class LMNetworkModule_ProvideKeyCloakServiceFactory implements d_2 {
    private final a_2 humbuckerHelperProvider;
    private final a_2 keyCloakHelperProvider;
    private final LMNetworkModule module;

    public LMNetworkModule_ProvideKeyCloakServiceFactory(LMNetworkModule lMNetworkModule, a_2 keyCloakHelperProvider, a_2 humbuckerHelperProvider) {
        this.module = lMNetworkModule;
        this.keyCloakHelperProvider = keyCloakHelperProvider;
        this.humbuckerHelperProvider = humbuckerHelperProvider;
    }

    /**
     * Arguments go in the order KeyCloak helper, then Humbucker helper; the types cannot tell them
     * apart, so order alone keeps the casts in get valid.
     */
    public static LMNetworkModule_ProvideKeyCloakServiceFactory create(LMNetworkModule lMNetworkModule, a_2 keyCloakHelperProvider, a_2 humbuckerHelperProvider) {
        return new LMNetworkModule_ProvideKeyCloakServiceFactory(lMNetworkModule, keyCloakHelperProvider, humbuckerHelperProvider);
    }

    public static KeyCloakService provideKeyCloakService(LMNetworkModule lMNetworkModule, KeyCloakHelper keyCloakHelper, HumbuckerHelper humbuckerHelper) {
        return (KeyCloakService) g_2.e(lMNetworkModule.provideKeyCloakService(keyCloakHelper, humbuckerHelper));
    }

    @Override
    public KeyCloakService get() {
        // Each call fetches new helper values from the providers and passes them straight to the
        // module.
        return provideKeyCloakService(this.module, (KeyCloakHelper) this.keyCloakHelperProvider.get(), (HumbuckerHelper) this.humbuckerHelperProvider.get());
    }
}
