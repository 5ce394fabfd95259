/*
 * Starts purpose collection in a new coroutine on the given scope, so collection stops when that
 * scope is cancelled.
 */
package com.ixrotor.main.trubroker.presentation.views

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PurposeObserverLauncher(private val tab: TruBrokerPropertiesTab) {

    fun launch(coroutineScope: CoroutineScope) {
        coroutineScope.launch { PurposeFlowCollector(tab).run() }
    }
}
