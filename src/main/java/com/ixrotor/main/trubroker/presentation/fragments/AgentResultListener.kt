/*
 * Handles the agent picker's result. It keeps at most one agent, sets it as the view model's agent
 * filter and logs the change.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import android.os.Bundle
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel

internal class AgentResultListener(private val fragment: TruBrokerFilterFragment) :
    (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        if (requestKey == "select_agent_request_key") {
            val selectedAgent =
                result.getParcelableArrayList<TruBrokerListingModel.BrokerModel>("selected_agent")?.firstOrNull()
            selectedAgent?.let {
                fragment.viewModel.updateAgents(agents = listOf(selectedAgent))
            } ?: fragment.viewModel.updateAgents(agents = listOf())
            fragment.viewModel.truBrokerEventLogger.logFilterChangeEvent(
                name = "agent_filter",
                value = selectedAgent?.name ?: "",
                pageSection = fragment.viewModel.getPageSection()
            )
        }
    }


}
