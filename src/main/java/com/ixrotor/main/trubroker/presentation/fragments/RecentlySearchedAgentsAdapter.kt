/*
 * Shows broker models as chips by handing the list and the onAgentSelected callback to
 * SimpleChipAdapter unchanged, and supplies only each chip's text, which is the broker's name.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import com.ixrotor.main.trubroker.presentation.adapters.SimpleChipAdapter
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel

class RecentlySearchedAgentsAdapter internal constructor(
    list: List<TruBrokerListingModel.BrokerModel>,
    onAgentSelected: (TruBrokerListingModel.BrokerModel) -> Unit,
) : SimpleChipAdapter<TruBrokerListingModel.BrokerModel>(
    list,
    onAgentSelected,
) {

    override fun getDisplayText(item: TruBrokerListingModel.BrokerModel) = item.name
}
