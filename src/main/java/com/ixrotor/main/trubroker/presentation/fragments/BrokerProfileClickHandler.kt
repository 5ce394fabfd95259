/*
 * Handles a tap on a broker card by opening the agent detail screen, only when the host activity
 * is a TruBrokerActivity. In every case it then logs the profile view with the broker's id,
 * TruBroker flag, position and page number.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import com.ixrotor.main.trubroker.TruBrokerActivity
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel

class BrokerProfileClickHandler(
    private val fragment: TruBrokerResultsFragment
) : (TruBrokerListingModel.BrokerModel) -> Unit {
    override fun invoke(brokerModel: TruBrokerListingModel.BrokerModel) {
        val activity = fragment.activity
        if (activity is TruBrokerActivity) {
            activity.openTruBrokerAgentDetailFragment(brokerModel)
        }
        fragment.viewModel.truBrokerEventLogger.logViewAgentProfileEvent(
            brokerModel.externalId,
            brokerModel.isTruBroker,
            brokerModel.position,
            brokerModel.pageNumber
        )
    }
}
