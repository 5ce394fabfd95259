/*
 * Supplies a MortgageService from BLNetworkModule.provideMortgageService, which takes no
 * dependencies, so the factory holds only the module and calls it again on every get().
 */
package com.talrinia.browselisting.di.modules;

import com.talrinia.browselisting.detail.network.MortgageService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BLNetworkModule_ProvideMortgageServiceFactory implements Factory {
    private final BLNetworkModule module;

    public BLNetworkModule_ProvideMortgageServiceFactory(BLNetworkModule module) {
        this.module = module;
    }

    public static BLNetworkModule_ProvideMortgageServiceFactory create(BLNetworkModule module) {
        return new BLNetworkModule_ProvideMortgageServiceFactory(module);
    }

    public static MortgageService provideMortgageService(BLNetworkModule module) {
        // A null result throws a NullPointerException instead of being returned.
        return (MortgageService) Preconditions.checkNotNullFromProvides(module.provideMortgageService());
    }

    @Override // javax.inject.Provider
    public MortgageService get() {
        return provideMortgageService(this.module);
    }
}
