/*
 * Dagger factory for the dispatcher, with no dependencies, so one shared factory instance serves
 * every create(). get() delegates to the common module's INSTANCE each time and rejects a null
 * result.
 */
package com.talrinia.common.di.modules;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmpgCommonModule_ProvidesIoDispatcherFactory implements Factory {
    public static EmpgCommonModule_ProvidesIoDispatcherFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CoroutineDispatcher providesIoDispatcher() {
        CoroutineDispatcher providesIoDispatcher = EmpgCommonModule.INSTANCE.providesIoDispatcher();
        Preconditions.checkNotNullFromProvides(providesIoDispatcher);
        return providesIoDispatcher;
    }

    public CoroutineDispatcher get() {
        return providesIoDispatcher();
    }

    /**
     * Holder class: its INSTANCE is built when create() first touches it, and JVM class
     * initialisation ensures only one is made.
     */
    private static final class InstanceHolder {
        private static final EmpgCommonModule_ProvidesIoDispatcherFactory INSTANCE = new EmpgCommonModule_ProvidesIoDispatcherFactory();

        private InstanceHolder() {
        }
    }
}
