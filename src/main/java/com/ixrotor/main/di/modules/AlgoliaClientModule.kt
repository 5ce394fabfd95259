/*
 * Builds an AlgoliaSearchManager from the dispatcher marked DispatcherIO and the credential
 * manager, so each call to getAlgoliaClient returns a new instance.
 */
package com.ixrotor.main.di.modules

import com.ixrotor.main.managers.AlgoliaSearchManager
import com.talrinia.common.di.modules.DispatcherIO
import com.talrinia.common.manager.AlgoliaCredentialManager
import kotlinx.coroutines.CoroutineDispatcher

class AlgoliaClientModule {
    fun getAlgoliaClient(
        @DispatcherIO dispatcher: CoroutineDispatcher,
        algoliaCredentialManager: AlgoliaCredentialManager
    ): AlgoliaSearchManager =
        AlgoliaSearchManager(dispatcher, algoliaCredentialManager)
}
