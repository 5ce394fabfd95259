/*
 * Handles the agency picker's result, given as a request key and a Bundle. It copies the chosen
 * agencies into the filter fragment's view model and logs one filter-change event that holds their
 * names.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import android.os.Bundle
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel

internal class AgencyResultListener(private val fragment: TruBrokerFilterFragment) :
    (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        // Results with any other request key are ignored.
        if (requestKey == "select_agency_request_key") {
            // A missing list becomes an empty one, so the agency filter is cleared.
            val selectedAgency =
                result.getParcelableArrayList<TruBrokerListingModel.AgencyModel2>("selected_agency")
                    .orEmpty()
            fragment.viewModel.updateAgencies(agencies = selectedAgency)
            // Every name is wrapped in semicolons. For example, agencies A and B give ";A;B;", and
            // no agencies give ";;".
            fragment.viewModel.truBrokerEventLogger.logFilterChangeEvent(
                name = "agency_filter",
                value = selectedAgency.joinToString(
                    separator = ";",
                    prefix = ";",
                    postfix = ";",
                    transform = ::getAgencyNameForAnalytics
                ),
                pageSection = fragment.viewModel.getPageSection()
            )


        }
    }

    /** The agency's name as written into the filter-change event. */
    private fun getAgencyNameForAnalytics(agency: TruBrokerListingModel.AgencyModel2): String = agency.name


}
