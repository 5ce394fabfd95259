/*
 * Supplies RangesRepository instances whose only dependency is a CurrencyRepository, read from one
 * provider on each get() and passed through newInstance.
 */
package com.talrinia.browselisting.repository;

import com.talrinia.common.repositories.CurrencyRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RangesRepository_Factory implements Factory {
    /**
     * Its value is cast to CurrencyRepository, so the provider must yield that type.
     */
    private final Provider currencyUtilsProvider;
    
    public RangesRepository_Factory(Provider currencyUtilsProvider) {
        this.currencyUtilsProvider = currencyUtilsProvider;
    }
    
    public static RangesRepository_Factory create(Provider currencyUtilsProvider) {
        return new RangesRepository_Factory(currencyUtilsProvider);
    }
    
    public static RangesRepository newInstance(CurrencyRepository currencyRepository) {
        return new RangesRepository(currencyRepository);
    }
    
    /**
     * Builds a new RangesRepository per call.
     */
    @Override
    public RangesRepository get() {
        return newInstance((CurrencyRepository)currencyUtilsProvider.get());
    }
}
