/*
 * Collects the tab's purpose flow and handles each emitted purpose with a new change handler,
 * suspending while it collects.
 */
package com.ixrotor.main.trubroker.presentation.views

import com.talrinia.common.enums.PurposeEnum

class PurposeFlowCollector(private val tab: TruBrokerPropertiesTab) {

    suspend fun run() {
        tab.purposeFlow.collect { pe: PurposeEnum -> PurposeChangeHandler(tab).handle(pe) }
    }
}
