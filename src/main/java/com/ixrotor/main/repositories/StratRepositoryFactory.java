/*
 * Supplies SaveSearchKeyCloakRepository instances to Dagger through constructor injection of four
 * dependencies: the Application, NetworkUtils, StratService and UserManager. The constructor and
 * create() only store providers and resolve nothing. Resolution happens in get(), which calls each
 * provider once per request and hands the results to newInstance() in the constructor's parameter
 * order.
 */
package com.ixrotor.main.repositories;

import android.app.Application;

import com.talrinia.browselisting.network.StratService;
import com.talrinia.common.UserManager;
import com.talrinia.common.util.NetworkUtils;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StratRepositoryFactory implements Factory<SaveSearchKeyCloakRepository> {
    private final Provider<Application> applicationProvider;

    private final Provider<NetworkUtils> networkUtilsProvider;

    private final Provider<StratService> stratServiceProvider;

    private final Provider<UserManager> userManagerProvider;

    public StratRepositoryFactory(Provider<Application> applicationProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<StratService> stratServiceProvider, Provider<UserManager> userManagerProvider) {
        this.applicationProvider = applicationProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.stratServiceProvider = stratServiceProvider;
        this.userManagerProvider = userManagerProvider;
    }

    public static StratRepositoryFactory create(Provider<Application> applicationProvider,
                                                Provider<NetworkUtils> networkUtilsProvider,
                                                Provider<StratService> stratServiceProvider,
                                                Provider<UserManager> userManagerProvider) {
        return new StratRepositoryFactory(applicationProvider, networkUtilsProvider, stratServiceProvider, userManagerProvider);
    }

    /**
     * Direct construction path that takes resolved dependencies; the argument order mirrors the
     * repository constructor: application, network utils, service, user manager.
     */
    public static SaveSearchKeyCloakRepository newInstance(Application application, NetworkUtils networkUtils, StratService stratService, UserManager userManager) {
        return new SaveSearchKeyCloakRepository(application, networkUtils, stratService, userManager);
    }

    @Override
    public SaveSearchKeyCloakRepository get() {
        // Each call yields a fresh repository; no instance is cached here, so any sharing comes
        // from how the providers are bound.
        return newInstance(applicationProvider.get(), networkUtilsProvider.get(), stratServiceProvider.get(), userManagerProvider.get());
    }
}
