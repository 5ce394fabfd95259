package com.ixrotor.main.trubroker.presentation.fragments

import com.ixrotor.main.trubroker.presentation.models.enums.AgencyTab

/**
 * Updates the fragment's UI for the selected tab, if one is set.
 */
internal class TabStateHandler(
    private val fragment: TruBrokerAgentDetailFragment
) {
    /**
     * Only the first value of the pair is read here.
     */
    suspend operator fun invoke(event: kotlin.Pair<AgencyTab?, AgencyTab?>) {
        val tab = event.first

        // A null tab leaves the current UI unchanged.
        if (tab != null) {
            fragment.updateUi(tab)
        }
    }
}
