package com.ixrotor.main.trubroker.presentation.fragments

import com.ixrotor.main.trubroker.presentation.models.enums.AgencyTab

internal class SelectedTabCollector(private val fragment: TruBrokerAgencyDetailFragment) {

    // first holds the newly selected tab, second the previously selected one
    suspend fun handle(markResult: Pair<AgencyTab, AgencyTab?>) {
        // The old tab is unselected before the new one is selected, so one tab stays marked.
        markResult.second?.let { fragment.unselectTab(it) }
        fragment.selectTab(markResult.first)
        // The UI is updated only after selection has changed.
        fragment.updateUi(markResult.first)
    }
}
