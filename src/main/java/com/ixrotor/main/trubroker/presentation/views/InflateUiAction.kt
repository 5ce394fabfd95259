/*
 * Prepares the search query model before adding the inflated view to the container and notifying
 * the tab.
 */
package com.ixrotor.main.trubroker.presentation.views

import android.view.View

class InflateUiAction(private val tab: TruBrokerPropertiesTab) {

    suspend fun run(view: View) {
        tab.initSearchQueryModel()
        tab.container.addView(view)
        tab.onUiInflated(view)
    }
}
