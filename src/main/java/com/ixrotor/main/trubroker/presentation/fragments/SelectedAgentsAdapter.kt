/*
 * Shows broker models through SelectedItemsAdapter, forwarding the list, the unselect callback,
 * the no-op callback and a fixed false flag, and supplies each item's text as the broker's name.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel
import com.talrinia.common.adapter.SelectedItemsAdapter

class SelectedAgentsAdapter internal constructor(
    list: List<TruBrokerListingModel.BrokerModel>,
    onAgentUnselected: (TruBrokerListingModel.BrokerModel) -> Unit,
    onNoOp: () -> Unit,
) : SelectedItemsAdapter<TruBrokerListingModel.BrokerModel>(
    list,
    onAgentUnselected,
    onNoOp,
    false,
) {

    override fun getDisplayText(item: TruBrokerListingModel.BrokerModel) = item.name
}
