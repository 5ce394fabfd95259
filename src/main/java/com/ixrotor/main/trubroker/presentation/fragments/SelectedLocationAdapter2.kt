/*
 * Adapts SelectedItemsAdapter to locations, with the callbacks passed through and showRemoveAll
 * set to true.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import com.talrinia.common.adapter.SelectedItemsAdapter
import com.talrinia.common.model.LocationInfo

class SelectedLocationAdapter2 internal constructor(
    list: MutableList<LocationInfo>,
    removeAction: (LocationInfo) -> Unit,
    removeAllAction: () -> Unit,
) : SelectedItemsAdapter<LocationInfo>(
    list, removeAction, removeAllAction, showRemoveAll = true
) {
    /**
     * Only titleLang1 is shown for each location.
     */
    override fun getDisplayText(item: LocationInfo): String {
        return item.titleLang1
    }
}
