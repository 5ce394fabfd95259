/*
 * Handles a tap on a broker row as a (broker, position) function: it opens the agent detail screen
 * through the host activity, then logs a profile-view event with the broker's external id and list
 * position.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import com.ixrotor.main.trubroker.TruBrokerActivity
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel

class AgentClickHandler(
    private val fragment: TruBrokerHomeFragment
) : Function2<TruBrokerListingModel.BrokerModel, Int, Unit> {

    override fun invoke(brokerModel: TruBrokerListingModel.BrokerModel, position: Int) {
        (fragment.activity as? TruBrokerActivity)
            ?.openTruBrokerAgentDetailFragment(brokerModel)

        fragment.viewModel.truBrokerEventLogger.logViewAgentProfileEvent(
            brokerModel.externalId,
            true,
            position
        )
    }
}
