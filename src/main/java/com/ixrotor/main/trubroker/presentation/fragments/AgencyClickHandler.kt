/*
 * Handles a tap on an agency row by opening the agency detail screen, only when the host activity
 * is a TruBrokerActivity. In every case it then logs the profile view with the row position.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import com.ixrotor.main.trubroker.TruBrokerActivity
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel

class AgencyClickHandler(
    private val fragment: TruBrokerResultsFragment
) : (TruBrokerListingModel.AgencyModel2, Int) -> Unit {
    override fun invoke(agency: TruBrokerListingModel.AgencyModel2, position: Int) {
        val activity = fragment.activity
        if (activity is TruBrokerActivity) {
            activity.openTruBrokerAgencyDetailFragment(agency)
        }
        fragment.viewModel.truBrokerEventLogger.logViewAgencyProfileEvent(position)
    }
}
