/*
 * Dagger factory that supplies TobleroneService by passing each get() to
 * LocationNetworkModule.provideTobleroneService and rejecting a null result.
 */
package com.talrinia.locations.di.modules;

import com.talrinia.locations.TobleroneService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationNetworkModule_ProvideTobleroneServiceFactory implements Factory {
    private final LocationNetworkModule module;

    public LocationNetworkModule_ProvideTobleroneServiceFactory(LocationNetworkModule module) {
        this.module = module;
    }

    public static LocationNetworkModule_ProvideTobleroneServiceFactory create(
            LocationNetworkModule module) {
        return new LocationNetworkModule_ProvideTobleroneServiceFactory(module);
    }

    public static TobleroneService provideTobleroneService(LocationNetworkModule instance) {
        // checkNotNullFromProvides throws if the module method returns null, so callers never
        // receive a null service from here.
        return Preconditions.checkNotNullFromProvides(instance.provideTobleroneService());
    }

    @Override
    public TobleroneService get() {
        // Each get() calls the module method again, and this factory caches nothing.
        return provideTobleroneService(module);
    }
}
