/*
 * Builds DLDRepository objects from five providers: network utils, a DLDService, the StratService,
 * the Algolia manager and language configuration utils. get() resolves each provider in that
 * order, casts the raw results and hands them to newInstance, which calls the DLDRepository
 * constructor. create is a static way to wrap the providers. The factory keeps no state beyond the
 * providers and holds on to no built repository.
 */
package com.talrinia.browselisting.repository;

import com.talrinia.browselisting.detail.network.DLDService;
import com.talrinia.browselisting.network.StratService;
import com.talrinia.common.manager.AlgoliaManagerBase;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DLDRepository_Factory implements Factory {
    private final Provider networkUtilsProvider;
    
    /**
     * Supplies the DLDService, which is a separate dependency from the StratService provider
     * below.
     */
    private final Provider dldServiceProvider;
    
    private final Provider stratServiceProvider;
    
    private final Provider algoliaManagerProvider;
    
    private final Provider languageConfigurationUtilsProvider;
    
    /**
     * Stores the providers in the same order as the DLDRepository constructor parameters, which is
     * the order get() uses when it calls newInstance.
     */
    public DLDRepository_Factory(Provider networkUtilsProvider,
                                 Provider dldServiceProvider,
                                 Provider stratServiceProvider,
                                 Provider algoliaManagerProvider,
                                 Provider languageConfigurationUtilsProvider) {
        this.networkUtilsProvider = networkUtilsProvider;
        this.dldServiceProvider = dldServiceProvider;
        this.stratServiceProvider = stratServiceProvider;
        this.algoliaManagerProvider = algoliaManagerProvider;
        this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    }
    
    public static DLDRepository_Factory create(Provider networkUtilsProvider,
                                               Provider dldServiceProvider,
                                               Provider stratServiceProvider,
                                               Provider algoliaManagerProvider,
                                               Provider languageConfigurationUtilsProvider) {
        return new DLDRepository_Factory(networkUtilsProvider, dldServiceProvider, stratServiceProvider, algoliaManagerProvider, languageConfigurationUtilsProvider);
    }
    
    /**
     * Builds a repository directly from resolved values; the dLDService argument is passed
     * straight through as the DLDService dependency.
     */
    public static DLDRepository newInstance(NetworkUtils networkUtils,
                                            DLDService dLDService,
                                            StratService stratService,
                                            AlgoliaManagerBase algoliaManagerBase,
                                            LanguageConfigurationUtils languageConfigurationUtils) {
        return new DLDRepository(networkUtils, dLDService, stratService, algoliaManagerBase, languageConfigurationUtils);
    }
    
    /**
     * Returns a new DLDRepository on every call. If any provider returns a value of another type,
     * the matching cast throws a ClassCastException before the constructor runs.
     */
    @Override
    public DLDRepository get() {
        return newInstance((NetworkUtils)networkUtilsProvider.get(),
                (DLDService)dldServiceProvider.get(),
                (StratService)stratServiceProvider.get(),
                (AlgoliaManagerBase)algoliaManagerProvider.get(),
                (LanguageConfigurationUtils)languageConfigurationUtilsProvider.get());
    }
}
