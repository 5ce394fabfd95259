/*
 * Opens the stories dialog for the tapped broker. The id list holds only that broker, the index is
 * 0, and no agent info or default source is passed.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel
import com.ixrotor.main.trubrokerstories.presentation.ui.fragment.StoriesDialogFragment

class BrokerStoriesClickHandler(
    private val fragment: TruBrokerResultsFragment
) : (TruBrokerListingModel.BrokerModel) -> Unit {
    override fun invoke(brokerModel: TruBrokerListingModel.BrokerModel) {

        // The dialog is shown on the parent fragment manager under a fixed tag.
        StoriesDialogFragment.newInstance(
            index = 0,
            agentIds = listOf(brokerModel.externalId),
            agentInfoList = arrayListOf(),
            defaultSource = null,
            storiesCaller = "caller_agent_dpv_agents"
        ).show(fragment.parentFragmentManager,"TruBrokerStoriesFragment")
    }

}
