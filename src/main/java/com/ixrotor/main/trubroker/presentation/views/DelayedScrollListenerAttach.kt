/*
 * Waits half a second, then attaches the tab's scroll listener to its property list.
 */
package com.ixrotor.main.trubroker.presentation.views

import kotlinx.coroutines.delay

class DelayedScrollListenerAttach(private val tab: TruBrokerPropertiesTab) {

    suspend fun run() {
        delay(500)
        tab.rvProperties.addOnScrollListener(tab.propertiesScrollListener)
    }
}
