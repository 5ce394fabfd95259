/*
 * Dagger factory that builds an AlgoliaManagerBase from two providers: an IO CoroutineDispatcher
 * and an AlgoliaCredentialManager. create wraps the providers in a new factory. get resolves both
 * providers at call time and passes the results to newInstance, which calls the constructor
 * directly. The factory keeps no state beyond the two providers.
 */
package com.talrinia.common.manager;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class AlgoliaManagerBase_Factory implements Factory<AlgoliaManagerBase> {
    private final Provider<CoroutineDispatcher> dispatcherIOProvider;

    private final Provider<AlgoliaCredentialManager> algoliaCredentialManagerProvider;

    public AlgoliaManagerBase_Factory(Provider<CoroutineDispatcher> dispatcherIOProvider,
                                      Provider<AlgoliaCredentialManager> algoliaCredentialManagerProvider) {
        this.dispatcherIOProvider = dispatcherIOProvider;
        this.algoliaCredentialManagerProvider = algoliaCredentialManagerProvider;
    }

    @Override
    public AlgoliaManagerBase get() {
        // Both providers are queried on every get, so whether the dispatcher or the credential
        // manager is shared depends on how those providers scope them.
        return newInstance(dispatcherIOProvider.get(), algoliaCredentialManagerProvider.get());
    }

    /**
     * Unlike the credential manager factory, this returns a new factory on each call, because each
     * one has to capture the providers it is given.
     */
    public static AlgoliaManagerBase_Factory create(Provider<CoroutineDispatcher> dispatcherIOProvider,
                                                    Provider<AlgoliaCredentialManager> algoliaCredentialManagerProvider) {
        return new AlgoliaManagerBase_Factory(dispatcherIOProvider, algoliaCredentialManagerProvider);
    }

    public static AlgoliaManagerBase newInstance(CoroutineDispatcher dispatcherIO,
                                                 AlgoliaCredentialManager algoliaCredentialManager) {
        return new AlgoliaManagerBase(dispatcherIO, algoliaCredentialManager);
    }
}
