package com.ixrotor.main.trubroker.presentation.fragments

import com.ixrotor.main.trubroker.TruBrokerActivity
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel

/**
 * Click on a featured agency of the home screen: opens the agency detail inside TruBrokerActivity
 * and logs the profile view with the clicked row position.
 */
class AgencySelectionHandler(
    private val fragment: TruBrokerHomeFragment
) : (TruBrokerListingModel.AgencyModel, Int) -> Unit {

    override fun invoke(agency: TruBrokerListingModel.AgencyModel, position: Int) {
        (fragment.activity as? TruBrokerActivity)
            ?.openTruBrokerAgencyDetailFragment(agency)

        fragment.viewModel.truBrokerEventLogger.logViewAgencyProfileEvent(position)
    }
}
