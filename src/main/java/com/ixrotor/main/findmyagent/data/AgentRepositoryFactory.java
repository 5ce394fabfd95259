/*
 * A Dagger factory that builds a FindMyAgentRepository from three providers. get() resolves each
 * provider at call time, casts the raw result to NetworkUtils, StratService or AlgoliaManagerBase,
 * and passes them in that order to newInstance. Each call to get() therefore constructs a new
 * repository.
 */
package com.ixrotor.main.findmyagent.data;

import com.talrinia.browselisting.network.StratService;
import com.talrinia.common.manager.AlgoliaManagerBase;
import com.talrinia.common.util.NetworkUtils;

import dagger.internal.Factory;

public final class AgentRepositoryFactory implements Factory {
    private final javax.inject.Provider algoliaManagerProvider;
    private final javax.inject.Provider networkUtilsProvider;
    private final javax.inject.Provider stratServiceProvider;

    /**
     * The order network utils, strat service, Algolia manager must match create and newInstance.
     */
    public AgentRepositoryFactory(javax.inject.Provider networkUtilsProvider, javax.inject.Provider stratServiceProvider, javax.inject.Provider algoliaManagerProvider) {
        this.networkUtilsProvider = networkUtilsProvider;
        this.stratServiceProvider = stratServiceProvider;
        this.algoliaManagerProvider = algoliaManagerProvider;
    }

    public static AgentRepositoryFactory create(javax.inject.Provider networkUtilsProvider, javax.inject.Provider stratServiceProvider, javax.inject.Provider algoliaManagerProvider) {
        return new AgentRepositoryFactory(networkUtilsProvider, stratServiceProvider, algoliaManagerProvider);
    }

    /**
     * Calls the repository constructor directly, so its argument order must match that
     * constructor.
     */
    public static FindMyAgentRepository newInstance(NetworkUtils networkUtils, StratService stratService, AlgoliaManagerBase algoliaManagerBase) {
        return new FindMyAgentRepository(networkUtils, stratService, algoliaManagerBase);
    }

    @Override
    public FindMyAgentRepository get() {
        // The casts are unchecked, so a provider bound to another type throws ClassCastException
        // here.
        return newInstance((NetworkUtils) this.networkUtilsProvider.get(), (StratService) this.stratServiceProvider.get(), (AlgoliaManagerBase) this.algoliaManagerProvider.get());
    }
}
