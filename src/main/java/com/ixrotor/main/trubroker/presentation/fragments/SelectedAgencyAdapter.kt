/*
 * Adapts SelectedItemsAdapter to agencies. It passes the list and both the per-item and remove-all
 * callbacks straight to the base class, with showRemoveAll set to true.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel
import com.talrinia.common.adapter.SelectedItemsAdapter

class SelectedAgencyAdapter internal constructor(
    list: MutableList<TruBrokerListingModel.AgencyModel2>,
    removeAction: (TruBrokerListingModel.AgencyModel2) -> Unit,
    removeAllAction: () -> Unit,
) : SelectedItemsAdapter<TruBrokerListingModel.AgencyModel2>(
    list, removeAction, removeAllAction, showRemoveAll = true
) {
    /**
     * Each agency is shown by its name.
     */
    override fun getDisplayText(item: TruBrokerListingModel.AgencyModel2): String {
        return item.name
    }
}
