/*
 * Handles one agent-details value. A null agent is ignored. Otherwise the fragment view is filled,
 * the transaction count and page-view event are requested, and the stories shown depend on the
 * TruBroker flag.
 */
package com.ixrotor.main.trubroker.presentation.fragments

/**
 * Shows the loaded agent's details and loads the agent's stories when the agent is a TruBroker.
 */
internal class AgentDetailsHandler(
    private val fragment: TruBrokerAgentDetailFragment
) {
    suspend operator fun invoke(agent: com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel.BrokerModel?) {
        if (agent != null) {
            // Copies the fragment's story id onto the agent before the view is populated, storing
            // a null id as empty.
            agent.storyExternalId = fragment.storyExternalId.orEmpty()
            fragment.populateAgentInfo(agent)
            fragment.truBrokerTransactionsViewModel.getTransactionsCount()
            fragment.viewModel.truBrokerEventLogger.logAgentProfilePageViewEvent()

            if (agent.isTruBroker.not()) {
                fragment.showNoStories()
            } else {
                fragment.truBrokerAgentStoriesViewModel.agentExternalId = agent.externalId
                fragment.truBrokerAgentStoriesViewModel.fetchAgentStories()
            }
        }
    }
}
