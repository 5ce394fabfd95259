/*
 * Passes a tap on a broker's lead button to the fragment's lead interactor, together with the
 * fragment's context, the button type and the broker.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import com.ixrotor.main.trubroker.domain.BrokerLeadInteractor
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel
import com.talrinia.browselisting.ui.LeadButton

class LeadButtonClickHandler(
    private val fragment: TruBrokerResultsFragment
) : (LeadButton.LeadButtonsEnum, TruBrokerListingModel.BrokerModel, Int) -> Unit {
    override fun invoke(
        buttonType: LeadButton.LeadButtonsEnum,
        brokerModel: TruBrokerListingModel.BrokerModel,
        position: Int
    ) {
        val agentLeadsClickListener: BrokerLeadInteractor = fragment.agentLeadsClickListener
        // requireContext throws IllegalStateException if the fragment has no context, so the tap
        // must arrive while the fragment is attached.
        agentLeadsClickListener.onLeadClick(
            fragment.requireContext(),
            buttonType,
            brokerModel
        )
    }
}
