/*
 * Supplies ClaimTransactionRepository instances from three providers: network utils, the
 * StratService and the progress DAO. get() reads each provider, casts the values and passes them
 * through newInstance to the constructor. create and the public constructor only store the
 * providers. newInstance can also be used on its own when the three dependencies are already at
 * hand.
 */
package com.talrinia.browselisting.repository;

import com.talrinia.browselisting.dao.ProgressDao;
import com.talrinia.browselisting.network.StratService;
import com.talrinia.common.util.NetworkUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ClaimTransactionRepository_Factory implements Factory {
    private final Provider networkUtilsProvider;
    
    private final Provider stratServiceProvider;
    
    private final Provider progressDaoProvider;
    
    public ClaimTransactionRepository_Factory(Provider networkUtilsProvider,
                                              Provider stratServiceProvider,
                                              Provider progressDaoProvider) {
        this.networkUtilsProvider = networkUtilsProvider;
        this.stratServiceProvider = stratServiceProvider;
        this.progressDaoProvider = progressDaoProvider;
    }
    
    public static ClaimTransactionRepository_Factory create(Provider networkUtilsProvider,
                                                            Provider stratServiceProvider,
                                                            Provider progressDaoProvider) {
        return new ClaimTransactionRepository_Factory(networkUtilsProvider, stratServiceProvider, progressDaoProvider);
    }
    
    /**
     * Parameter order mirrors the ClaimTransactionRepository constructor. Because the three types
     * differ, a reordering on either side shows up as a compile error rather than a silent swap.
     */
    public static ClaimTransactionRepository newInstance(NetworkUtils networkUtils,
                                                         StratService stratService,
                                                         ProgressDao progressDao) {
        return new ClaimTransactionRepository(networkUtils, stratService, progressDao);
    }
    
    /**
     * Each call asks all three providers again, in argument order, and constructs a new
     * repository; no instance is cached in the factory.
     */
    @Override
    public ClaimTransactionRepository get() {
        return newInstance((NetworkUtils)networkUtilsProvider.get(),
                (StratService)stratServiceProvider.get(),
                (ProgressDao)progressDaoProvider.get());
    }
}
