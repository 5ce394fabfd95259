/*
 * Dagger factory for a CoroutineScope: get() takes a CoroutineDispatcher from dispatcherProvider
 * and passes it to the common module's INSTANCE. Each call asks the module anew, and nothing is
 * cached here. The static method can be called directly when a dispatcher is already in hand.
 */
package com.talrinia.common.di.modules;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmpgCommonModule_ProvidesCoroutineScopeWithIoFactory implements Factory {
    private final Provider dispatcherProvider;

    public EmpgCommonModule_ProvidesCoroutineScopeWithIoFactory(Provider provider) {
        this.dispatcherProvider = provider;
    }

    public static EmpgCommonModule_ProvidesCoroutineScopeWithIoFactory create(Provider provider) {
        return new EmpgCommonModule_ProvidesCoroutineScopeWithIoFactory(provider);
    }

    public static CoroutineScope providesCoroutineScopeWithIo(CoroutineDispatcher coroutineDispatcher) {
        CoroutineScope providesCoroutineScopeWithIo = EmpgCommonModule.INSTANCE.providesCoroutineScopeWithIo(coroutineDispatcher);
        // A null scope from the module fails here instead of entering the graph.
        Preconditions.checkNotNullFromProvides(providesCoroutineScopeWithIo);
        return providesCoroutineScopeWithIo;
    }

    public CoroutineScope get() {
        // The provider's result is cast, so anything other than a CoroutineDispatcher fails with
        // ClassCastException.
        return providesCoroutineScopeWithIo((CoroutineDispatcher) this.dispatcherProvider.get());
    }
}
