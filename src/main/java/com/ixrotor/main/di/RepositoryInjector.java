/*
 * Builds a KeyCloakHelper as a Dagger factory: get pulls a session manager, preference handler and
 * refresh object from three stored providers and passes them to the static provide method, which
 * delegates to the AppModule companion and rejects a null result.
 */
package com.ixrotor.main.di;

import com.ixrotor.main.managers.UserSessionManager;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.networking.keycloak.KeyCloakHelper;
import com.talrinia.networking.keycloak.KeyCloakRefresh;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryInjector implements Factory {
    /**
     * Providers are raw types, so get casts each result; a provider yielding the wrong type fails
     * with ClassCastException only when get runs.
     */
    private final Provider appUserManagerProvider;

    private final Provider preferenceHandlerProvider;

    private final Provider keyCloakRefreshProvider;


    public RepositoryInjector(Provider appUserManagerProvider, Provider preferenceHandlerProvider, Provider keyCloakRefreshProvider) {

        this.appUserManagerProvider = appUserManagerProvider;
        this.preferenceHandlerProvider = preferenceHandlerProvider;
        this.keyCloakRefreshProvider = keyCloakRefreshProvider;
    }

    /**
     * Only stores the providers without invoking them, so no dependency is resolved until get.
     */
    public static RepositoryInjector create(Provider appUserManagerProvider, Provider preferenceHandlerProvider, Provider keyCloakRefreshProvider) {
        return new RepositoryInjector(appUserManagerProvider, preferenceHandlerProvider, keyCloakRefreshProvider);
    }

    public static KeyCloakHelper provideKeyCloakAuthHelper(final UserSessionManager userSessionManager, PreferenceHandler preferenceHandler, KeyCloakRefresh keyCloakRefresh) {
        // checkNotNull throws NullPointerException if the module returns null, so callers never
        // receive null.
        return (KeyCloakHelper) Preconditions.checkNotNull(AppModule.Companion.provideKeyCloakAuthHelper(userSessionManager, preferenceHandler, keyCloakRefresh));
    }

    @Override
    public KeyCloakHelper get() {
        // Queries every provider on each call; whether instances are shared depends on the
        // providers' own scoping.
        return provideKeyCloakAuthHelper((UserSessionManager) appUserManagerProvider.get(), (PreferenceHandler) preferenceHandlerProvider.get(), (KeyCloakRefresh) keyCloakRefreshProvider.get());
    }
}
