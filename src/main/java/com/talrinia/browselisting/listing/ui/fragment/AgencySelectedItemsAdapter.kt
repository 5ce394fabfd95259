/*
 * Binds selected Agency objects to the shared SelectedItemsAdapter, labelling each by its title
 * and sending single-remove and clear-all clicks to AgencyRemovedAction and AgencyClearedAction.
 */
package com.talrinia.browselisting.listing.ui.fragment

import com.talrinia.common.adapter.SelectedItemsAdapter
import com.talrinia.common.model.Agency

class AgencySelectedItemsAdapter(
    data: List<Agency>,
    onRemoveItemClickAction: AgencyRemovedAction,
    onClearAllItemsClickAction: AgencyClearedAction,
) : SelectedItemsAdapter<Agency>(data, onRemoveItemClickAction, onClearAllItemsClickAction, true) {
    override fun getDisplayText(item: Agency): String {
        return item.title
    }
}
