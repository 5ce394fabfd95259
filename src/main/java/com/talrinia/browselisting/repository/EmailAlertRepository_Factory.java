/*
 * Supplies EmailAlertRepository instances: get() pulls network utils and the StratService from the
 * two stored providers, casts them, and passes them to newInstance, which constructs the
 * repository. create only wraps the two providers.
 */
package com.talrinia.browselisting.repository;

import com.talrinia.browselisting.network.StratService;
import com.talrinia.common.util.NetworkUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class EmailAlertRepository_Factory implements Factory {
    private final Provider networkUtilsProvider;
    private final Provider stratServiceProvider;
    
    public EmailAlertRepository_Factory(Provider networkUtilsProvider,
                                        Provider stratServiceProvider) {
        this.networkUtilsProvider = networkUtilsProvider;
        this.stratServiceProvider = stratServiceProvider;
    }
    
    public static EmailAlertRepository_Factory create(Provider networkUtilsProvider,
                                                      Provider stratServiceProvider) {
        return new EmailAlertRepository_Factory(networkUtilsProvider, stratServiceProvider);
    }
    
    /**
     * Direct construction path for callers that already hold both dependencies; the order is
     * network utils, then the service.
     */
    public static EmailAlertRepository newInstance(NetworkUtils networkUtils,
                                                   StratService stratService) {
        return new EmailAlertRepository(networkUtils, stratService);
    }
    
    /**
     * Resolves both providers on each call and returns a new repository.
     */
    @Override
    public EmailAlertRepository get() {
        return newInstance((NetworkUtils)networkUtilsProvider.get(),
                (StratService)stratServiceProvider.get());
    }
}
