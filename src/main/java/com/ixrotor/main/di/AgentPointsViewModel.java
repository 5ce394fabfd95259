/*
 * Hands Dagger a KeyCloakRefresh from AppModule's companion provider through one shared factory
 * instance.
 */
package com.ixrotor.main.di;

import com.talrinia.networking.keycloak.KeyCloakRefresh;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AgentPointsViewModel implements Factory {

    /**
     * The instance is built when create first loads this holder, and class initialization makes it
     * one.
     */
    private static final class SingletonHolder {
        private static final AgentPointsViewModel INSTANCE = new AgentPointsViewModel();

        static AgentPointsViewModel getInstance() {
            return INSTANCE;
        }
    }

    public static AgentPointsViewModel create() {
        return SingletonHolder.getInstance();
    }

    public static KeyCloakRefresh provideKeyCloakRefresh() {
        // A null from the module makes this Dagger check throw instead of injecting null.
        return (KeyCloakRefresh) Preconditions.checkNotNullFromProvides(AppModule.Companion.provideKeyCloakRefresh());
    }

    @Override
    public KeyCloakRefresh get() {
        // Each call asks the module again, so nothing is cached here.
        return provideKeyCloakRefresh();
    }
}
