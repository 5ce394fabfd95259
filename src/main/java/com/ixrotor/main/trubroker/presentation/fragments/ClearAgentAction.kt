/*
 * When invoked, clears the selected agent through the filter fragment's view model.
 */
package com.ixrotor.main.trubroker.presentation.fragments

internal class ClearAgentAction(private val fragment: TruBrokerFilterFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.removeAgent()
    }


}
