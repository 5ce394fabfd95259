/*
 * Dagger factory whose get() asks the injected provider for a UserSessionManager and wraps it in a
 * new BrokerDeepLinkNavigator. Nothing is cached, so each call yields a fresh navigator. create
 * and newInstance let generated code build the factory or the navigator directly.
 */
package com.ixrotor.main.utils;

import com.ixrotor.main.managers.UserSessionManager;

/**
 * Dependency provider that builds a BrokerDeepLinkNavigator from the session manager.
 */
public final class AppUserPresenterFactory implements dagger.internal.Factory {

    private final javax.inject.Provider appUserManagerProvider;

    public AppUserPresenterFactory(javax.inject.Provider appUserManagerProvider) {
        this.appUserManagerProvider = appUserManagerProvider;
    }

    public static AppUserPresenterFactory create(javax.inject.Provider appUserManagerProvider) {
        return new AppUserPresenterFactory(appUserManagerProvider);
    }

    public static BrokerDeepLinkNavigator newInstance(UserSessionManager appUserManager) {
        return new BrokerDeepLinkNavigator(appUserManager);
    }

    @Override
    public BrokerDeepLinkNavigator get() {
        // The provider is raw, so its result is cast; a provider that yields another type throws
        // ClassCastException here.
        return newInstance((UserSessionManager) appUserManagerProvider.get());
    }
}
