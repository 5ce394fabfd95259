/*
 * Removes one agency from the filter through the fragment's view model, and its type fits
 * SelectedAgencyAdapter's per-item remove callback.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel

internal class RemoveAgencyAction(private val fragment: TruBrokerFilterFragment) :
    (TruBrokerListingModel.AgencyModel2) -> Unit {
    override fun invoke(agency: TruBrokerListingModel.AgencyModel2) {
        fragment.viewModel.removeAgency(agency)
    }


}
