/*
 * Dagger factory for InlineAlertButtonModel, which has no dependencies. create returns a single
 * shared factory, and get and newInstance each construct a new model.
 */
package com.talrinia.browselisting.listing.model;

import dagger.internal.Factory;

public final class InlineAlertButtonModel_Factory implements Factory<InlineAlertButtonModel> {

    public static InlineAlertButtonModel_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static InlineAlertButtonModel newInstance() {
        return new InlineAlertButtonModel();
    }

    @Override
    public InlineAlertButtonModel get() {
        return newInstance();
    }

    /**
     * The factory is held in a nested class so it is created only when create is first called,
     * relying on JVM class initialisation for one-time setup.
     */
    private static final class InstanceHolder {
        private static final InlineAlertButtonModel_Factory INSTANCE =
                new InlineAlertButtonModel_Factory();

        private InstanceHolder() {
        }

        static InlineAlertButtonModel_Factory getInstance() {
            return INSTANCE;
        }
    }
}
