/*
 * Dagger factory that hands out AdModel instances. create returns one shared factory kept in a
 * lazily loaded holder class, while get and newInstance build a fresh AdModel on every call.
 */
package com.talrinia.browselisting.listing.model;

import dagger.internal.Factory;

public final class AdModel_Factory implements Factory<AdModel> {

    public static AdModel_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static AdModel newInstance() {
        return new AdModel();
    }

    @Override
    public AdModel get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        private static final AdModel_Factory INSTANCE = new AdModel_Factory();

        private InstanceHolder() {
        }

        static AdModel_Factory getInstance() {
            return INSTANCE;
        }
    }
}
