/*
 * Acts as a per-agent remove callback whose type fits SelectedAgentAdapter's removeAction.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel

internal class RemoveAgentAction(private val fragment: TruBrokerFilterFragment) :
    (TruBrokerListingModel.BrokerModel) -> Unit {
    /**
     * The agent passed in is not used, and removeAgent() is the same call that ClearAgentAction
     * makes.
     */
    override fun invoke(it: TruBrokerListingModel.BrokerModel) {
        fragment.viewModel.removeAgent()
    }


}
