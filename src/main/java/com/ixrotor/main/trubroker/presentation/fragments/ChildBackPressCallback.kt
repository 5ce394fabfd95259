/*
 * Pops the agent detail fragment's child back stack on back press. It is created disabled, so it
 * does nothing until it is enabled.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import androidx.activity.OnBackPressedCallback

class ChildBackPressCallback(
    private val fragment: TruBrokerAgentDetailFragment
) : OnBackPressedCallback(false) {

    override fun handleOnBackPressed() {
        fragment.childFragmentManager.popBackStack()
    }
}
