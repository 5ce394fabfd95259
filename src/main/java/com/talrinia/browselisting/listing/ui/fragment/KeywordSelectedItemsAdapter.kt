/*
 * Shows selected keyword strings unchanged in the shared SelectedItemsAdapter, sending
 * single-remove and clear-all clicks to KeywordRemovedAction and KeywordsClearedAction.
 */
package com.talrinia.browselisting.listing.ui.fragment

import com.talrinia.common.adapter.SelectedItemsAdapter

class KeywordSelectedItemsAdapter(
    data: List<String>,
    onRemoveItemClickAction: KeywordRemovedAction,
    onClearAllItemsClickAction: KeywordsClearedAction,
) : SelectedItemsAdapter<String>(data, onRemoveItemClickAction, onClearAllItemsClickAction, true) {

    override fun getDisplayText(item: String): String {
        return item
    }
}
