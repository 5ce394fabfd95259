/*
 * Opens the fragment's badge bottom sheet for the tapped broker with the responsive broker type,
 * the only difference from the other badge handlers.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel
import com.talrinia.browselisting.enums.AgentBadgeTypeEnum

class ResponsiveBrokerBadgeClickHandler(
    private val fragment: TruBrokerResultsFragment
) : (TruBrokerListingModel.BrokerModel) -> Unit {
    override fun invoke(brokerModel: TruBrokerListingModel.BrokerModel) {
        fragment.openAgentBadgeBottomSheet(brokerModel, AgentBadgeTypeEnum.RESPONSIVE_BROKER)
    }
}
