/*
 * Handles clear-all for selected locations: logs an event with the current location names, empties
 * the query's location list and writes the model back, sets the search_location hint, hides the
 * chip list and refetches price aggregates.
 */
package com.talrinia.browselisting.listing.ui.fragment

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase

class LocationsClearedAction(
    private val fragment: FilterFragment<*>,
    private val addLocEt: AppCompatEditText?,
) : () -> Unit {

    override fun invoke() {
        // Logging has to come before clear(); afterwards the list is empty and no location names
        // would be recorded.
        fragment.logClearLocationsEvent(
            fragment.extractLocNames(
                fragment.viewModel.getPropertySearchQueryModel()?.locationList
            )
        )
        fragment.viewModel.getPropertySearchQueryModel()?.locationList?.clear()
        fragment.viewModel.propertySearchQueryModel.value =
            fragment.viewModel.getPropertySearchQueryModel()
        addLocEt?.setHint(R.string.location_lbl_search_location_rev_1)
        fragment.rvSelectedLocations?.visibility = View.GONE
        fragment.viewModel.fetchPriceAggregateAlgolia(fragment.context)
    }
}
