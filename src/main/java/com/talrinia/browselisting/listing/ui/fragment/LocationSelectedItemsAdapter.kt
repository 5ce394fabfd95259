/*
 * Adapts selected LocationInfo entries to the shared SelectedItemsAdapter, labelling each by its
 * title in the language from the view model's preference handler, or an empty label when that
 * title is null, and sending remove and clear clicks to the location actions.
 */
package com.talrinia.browselisting.listing.ui.fragment

import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.common.adapter.SelectedItemsAdapter
import com.talrinia.common.model.LocationInfo

class LocationSelectedItemsAdapter(
    data: ArrayList<LocationInfo>,
    private val fragment: FilterFragment<*>,
    removeOnClickAction: LocationRemovedAction,
    clearOnClickAction: LocationsClearedAction,
) : SelectedItemsAdapter<LocationInfo>(data, removeOnClickAction, clearOnClickAction, true) {

    override fun getDisplayText(item: LocationInfo): String {
        return item.getTitle(fragment.viewModel.preferenceHandler.getLanguage()) ?: ""
    }
}
