/*
 * Handles removal of one agency chip: removes it from the query's agency list, writes the model
 * back, and once no agencies remain resets the agency event entry and hides the chip list.
 */
package com.talrinia.browselisting.listing.ui.fragment

import android.view.View
import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.common.model.Agency

class AgencyRemovedAction(
    private val fragment: FilterFragment<*>,
) : (Agency) -> Unit {

    override fun invoke(agency: Agency) {
        val agencies =
            fragment.viewModel.getPropertySearchQueryModel()?.agencyList
        // remove drops only the first element equal to agency; with a null query or list nothing
        // changes, but onAgencyRemoved still runs.
        agencies?.remove(agency)
        fragment.viewModel.propertySearchQueryModel.value =
            fragment.viewModel.getPropertySearchQueryModel()
        if (fragment.viewModel.getPropertySearchQueryModel()?.agencyList?.isEmpty() == true) {
            fragment.hashMapOfEvents[FiltersNameEnum.AGENCY_FILTER] = ""
            fragment.rvSelectedAgencies?.visibility = View.GONE
        }
        fragment.onAgencyRemoved(agency)
    }
}
