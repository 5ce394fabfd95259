/*
 * Adapts SelectedItemsAdapter to agents. It passes the list and both the per-item and remove-all
 * callbacks straight to the base class, with showRemoveAll set to true.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel
import com.talrinia.common.adapter.SelectedItemsAdapter

class SelectedAgentAdapter internal constructor(
    list: MutableList<TruBrokerListingModel.BrokerModel>,
    removeAction: (TruBrokerListingModel.BrokerModel) -> Unit,
    removeAllAction: () -> Unit,
) : SelectedItemsAdapter<TruBrokerListingModel.BrokerModel>(
    list, removeAction, removeAllAction, showRemoveAll = true
) {


    /**
     * Each agent is shown by its name.
     */
    override fun getDisplayText(item: TruBrokerListingModel.BrokerModel): String {
        return item.name
    }
}
