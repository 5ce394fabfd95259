/*
 * Supplies AgentsRepository instances: get() reads three stored providers and hands their values,
 * in constructor order, to newInstance, which builds the repository. create wraps the providers
 * into a factory. newInstance lets callers build the repository directly from dependencies they
 * have already resolved.
 */
package com.talrinia.browselisting.repository;

import com.talrinia.browselisting.network.StratService;
import com.talrinia.common.manager.AlgoliaManagerBase;
import com.talrinia.common.util.NetworkUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AgentsRepository_Factory implements Factory {
    private final Provider networkUtilsProvider;
    private final Provider algoliaManagerProvider;
    private final Provider stratServiceProvider;
    
    /**
     * Keeps the providers unresolved; their values are fetched only when get() runs.
     */
    public AgentsRepository_Factory(Provider networkUtilsProvider,
                                    Provider algoliaManagerProvider,
                                    Provider stratServiceProvider) {
        this.networkUtilsProvider = networkUtilsProvider;
        this.algoliaManagerProvider = algoliaManagerProvider;
        this.stratServiceProvider = stratServiceProvider;
    }
    
    public static AgentsRepository_Factory create(Provider networkUtilsProvider,
                                                  Provider algoliaManagerProvider,
                                                  Provider stratServiceProvider) {
       return new AgentsRepository_Factory(networkUtilsProvider, algoliaManagerProvider, stratServiceProvider);
    }
    
    public static AgentsRepository newInstance(NetworkUtils networkUtils,
                                               AlgoliaManagerBase algoliaManagerBase,
                                               StratService stratService) {
        return new AgentsRepository(networkUtils, algoliaManagerBase, stratService);
    }
    
    /**
     * Returns a fresh AgentsRepository on every call. It resolves network utils, then the Algolia
     * manager, then the StratService, and casts each raw value to its parameter type.
     */
    @Override
    public AgentsRepository get() {
        return newInstance((NetworkUtils)networkUtilsProvider.get(),
                (AlgoliaManagerBase)algoliaManagerProvider.get(),
                (StratService)stratServiceProvider.get());
    }
}
