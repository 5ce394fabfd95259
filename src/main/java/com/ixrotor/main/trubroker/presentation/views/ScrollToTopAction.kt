/*
 * Jumps the tab's property list to its first position without animating.
 */
package com.ixrotor.main.trubroker.presentation.views

class ScrollToTopAction(private val tab: TruBrokerPropertiesTab) {

    suspend fun run() {
        tab.rvProperties.scrollToPosition(0)
    }
}
