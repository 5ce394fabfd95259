/*
 * Supplies NearbyRepository instances: get() reads the StratService and network utils providers,
 * in that order, and passes the cast values to newInstance, which constructs the repository.
 * create and the constructor only keep the providers.
 */
package com.talrinia.browselisting.repository;

import com.talrinia.browselisting.network.StratService;
import com.talrinia.common.util.NetworkUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NearbyRepository_Factory implements Factory {
    private final Provider stratServiceProvider;

    private final Provider networkUtilsProvider;

    public NearbyRepository_Factory(Provider stratServiceProvider, Provider networkUtilsProvider) {
        this.stratServiceProvider = stratServiceProvider;
        this.networkUtilsProvider = networkUtilsProvider;
    }

    public static NearbyRepository_Factory create(Provider stratServiceProvider, Provider networkUtilsProvider) {
        return new NearbyRepository_Factory(stratServiceProvider, networkUtilsProvider);
    }

    /**
     * The service comes first here, matching the NearbyRepository constructor.
     */
    public static NearbyRepository newInstance(StratService stratService, NetworkUtils networkUtils) {
        return new NearbyRepository(stratService, networkUtils);
    }

    /**
     * Returns a new repository on each call.
     */
    @Override
    public NearbyRepository get() {
        return newInstance((StratService) this.stratServiceProvider.get(), (NetworkUtils) this.networkUtilsProvider.get());
    }
}
