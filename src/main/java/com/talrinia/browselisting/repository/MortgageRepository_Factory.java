/*
 * Supplies MortgageRepository instances from two providers, network utils and a MortgageService.
 * get() resolves both, casts them and passes them to newInstance, which calls the constructor.
 * create only wraps the providers, and newInstance serves callers that already have both values.
 */
package com.talrinia.browselisting.repository;

import com.talrinia.browselisting.detail.network.MortgageService;
import com.talrinia.common.util.NetworkUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MortgageRepository_Factory implements Factory {
    private final Provider networkUtilsProvider;
    private final Provider mortgageServiceProvider;
    
    public MortgageRepository_Factory(Provider networkUtilsProvider,
                                      Provider mortgageServiceProvider) {
        this.networkUtilsProvider = networkUtilsProvider;
        this.mortgageServiceProvider = mortgageServiceProvider;
    }
    
    public static MortgageRepository_Factory create(Provider networkUtilsProvider,
                                                    Provider mortgageServiceProvider) {
        return new MortgageRepository_Factory(networkUtilsProvider, mortgageServiceProvider);
    }
    
    public static MortgageRepository newInstance(NetworkUtils networkUtils,
                                                 MortgageService mortgageService) {
        return new MortgageRepository(networkUtils, mortgageService);
    }
    
    /**
     * Builds a new repository on every call, resolving network utils before the mortgage service.
     */
    @Override
    public MortgageRepository get() {
        return newInstance((NetworkUtils)networkUtilsProvider.get(),
                (MortgageService)mortgageServiceProvider.get());
    }
}
