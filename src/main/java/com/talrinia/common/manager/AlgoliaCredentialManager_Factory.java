/*
 * Dagger factory for AlgoliaCredentialManager. create returns one shared factory instance, held in
 * a nested holder class that the JVM initializes on first access. Both get and newInstance build a
 * new manager through its no-argument constructor.
 */
package com.talrinia.common.manager;

import dagger.internal.Factory;

public final class AlgoliaCredentialManager_Factory implements Factory<AlgoliaCredentialManager> {
    @Override
    public AlgoliaCredentialManager get() {
        return newInstance();
    }

    public static AlgoliaCredentialManager_Factory create() {
        return AlgoliaCredentialManager_Factory.InstanceHolder.INSTANCE;
    }

    public static AlgoliaCredentialManager newInstance() {
        return new AlgoliaCredentialManager();
    }

    private static final class InstanceHolder {
        private static final AlgoliaCredentialManager_Factory INSTANCE = new AlgoliaCredentialManager_Factory();
    }
}
