/*
 * Hilt bindings for the IO dispatcher and for a coroutine scope that runs on it, each selected by
 * a qualifier annotation.
 */
package com.talrinia.common.di.modules

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
object EmpgCommonModule {
    @Provides
    @DispatcherIO
    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * SupervisorJob stops one failed child from cancelling the others; the binding is unscoped, so
     * each injection gets a new scope.
     */
    @Provides
    @ApplicationScopeIO
    fun providesCoroutineScopeWithIo(
        @DispatcherIO dispatcher: CoroutineDispatcher
    ) = CoroutineScope(SupervisorJob() + dispatcher)
}
