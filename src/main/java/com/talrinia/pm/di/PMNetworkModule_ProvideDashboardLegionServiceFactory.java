/*
 * Supplies DashboardLegionApiService through PMNetworkModule.provideDashboardLegionService, using
 * an Application, a UserManager and a KeyCloakHelper drawn from providers. It follows the same
 * shape as the other Legion service factories in this package: the module does the construction,
 * and the factory only resolves the inputs and checks the output.
 */
package com.talrinia.pm.di;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.networking.keycloak.KeyCloakHelper;
import com.talrinia.pm.dashboard.interfaces.DashboardLegionApiService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PMNetworkModule_ProvideDashboardLegionServiceFactory implements Factory<DashboardLegionApiService> {
    private final PMNetworkModule module;

    private final Provider<Application> contextProvider;

    private final Provider<UserManager> userManagerProvider;

    private final Provider<KeyCloakHelper> keyCloakHelperProvider;

    /**
     * Stores the providers without resolving them, so nothing is created until get() is called.
     */
    public PMNetworkModule_ProvideDashboardLegionServiceFactory(
            PMNetworkModule module,
            Provider<Application> contextProvider,
            Provider<UserManager> userManagerProvider,
            Provider<KeyCloakHelper> keyCloakHelperProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.userManagerProvider = userManagerProvider;
        this.keyCloakHelperProvider = keyCloakHelperProvider;
    }

    /**
     * If a provider throws, the call stops before the module is reached; with no caching, each
     * call builds through the module again.
     */
    @Override
    public DashboardLegionApiService get() {
        return provideDashboardLegionService(module, contextProvider.get(), userManagerProvider.get(), keyCloakHelperProvider.get());
    }

    public static PMNetworkModule_ProvideDashboardLegionServiceFactory create(
            PMNetworkModule module,
            Provider<Application> contextProvider,
            Provider<UserManager> userManagerProvider,
            Provider<KeyCloakHelper> keyCloakHelperProvider) {
        return new PMNetworkModule_ProvideDashboardLegionServiceFactory(module, contextProvider, userManagerProvider, keyCloakHelperProvider);
    }

    /**
     * Static entry for callers that already hold resolved values; a null from the module raises
     * NullPointerException via checkNotNullFromProvides.
     */
    public static DashboardLegionApiService provideDashboardLegionService(
            PMNetworkModule instance, Application context, UserManager userManager,
            KeyCloakHelper keyCloakHelper) {
        return Preconditions.checkNotNullFromProvides(instance.provideDashboardLegionService(context, userManager, keyCloakHelper));
    }
}
