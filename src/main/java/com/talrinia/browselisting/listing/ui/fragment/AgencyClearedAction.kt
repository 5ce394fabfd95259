/*
 * Handles the clear-all click on selected agencies: empties the query's agency list in place,
 * writes the model back into propertySearchQueryModel, hides the agency chip list, then notifies
 * the fragment.
 */
package com.talrinia.browselisting.listing.ui.fragment

import android.view.View
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase

class AgencyClearedAction(
    private val fragment: FilterFragment<*>,
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.getPropertySearchQueryModel()?.agencyList?.clear()
        fragment.viewModel.propertySearchQueryModel.value =
            fragment.viewModel.getPropertySearchQueryModel()
        fragment.rvSelectedAgencies?.visibility = View.GONE
        fragment.onAgencyCleared()
    }
}
