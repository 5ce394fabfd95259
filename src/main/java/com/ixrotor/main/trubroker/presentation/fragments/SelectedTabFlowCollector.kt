/*
 * Passes each selected-tab pair to SelectedTabCollector, which clears the previous tab before
 * selecting and showing the new one.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import kotlinx.coroutines.flow.collectLatest

internal class SelectedTabFlowCollector(private val fragment: TruBrokerAgencyDetailFragment) {

    suspend fun collect() {
        fragment.viewModel.selectedTab.collectLatest(
            SelectedTabCollector(fragment)::handle
        )
    }
}
