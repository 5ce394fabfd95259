/*
 * Supplies a LegionApiService by passing an Application, a UserManager and a KeyCloakHelper, each
 * taken from a provider, to BLNetworkModule.provideLegionService, and it rejects a null result.
 * Each get() resolves the providers again and calls the module again.
 */
package com.talrinia.browselisting.di.modules;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.networking.keycloak.KeyCloakHelper;
import com.talrinia.networking.legion.LegionApiService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BLNetworkModule_ProvideLegionServiceFactory implements Factory {
    private final Provider contextProvider;
    private final Provider keyCloakHelperProvider;
    private final BLNetworkModule module;
    private final Provider userManagerProvider;

    /**
     * Despite its name, contextProvider must yield an Application, because get() casts its value
     * to Application; a provider that returns any other Context fails at that cast.
     */
    public BLNetworkModule_ProvideLegionServiceFactory(BLNetworkModule module, Provider contextProvider, Provider userManagerProvider, Provider keyCloakHelperProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.userManagerProvider = userManagerProvider;
        this.keyCloakHelperProvider = keyCloakHelperProvider;
    }

    public static BLNetworkModule_ProvideLegionServiceFactory create(BLNetworkModule module, Provider contextProvider, Provider userManagerProvider, Provider keyCloakHelperProvider) {
        return new BLNetworkModule_ProvideLegionServiceFactory(module, contextProvider, userManagerProvider, keyCloakHelperProvider);
    }

    public static LegionApiService provideLegionService(BLNetworkModule module, Application application, UserManager userManager, KeyCloakHelper keyCloakHelper) {
        // A null from the module method is turned into a NullPointerException here.
        return (LegionApiService) Preconditions.checkNotNullFromProvides(module.provideLegionService(application, userManager, keyCloakHelper));
    }

    @Override // javax.inject.Provider
    public LegionApiService get() {
        // Resolution order is context, then user manager, then KeyCloak helper.
        return provideLegionService(this.module, (Application) this.contextProvider.get(), (UserManager) this.userManagerProvider.get(), (KeyCloakHelper) this.keyCloakHelperProvider.get());
    }
}
