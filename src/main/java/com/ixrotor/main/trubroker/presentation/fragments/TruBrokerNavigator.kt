package com.ixrotor.main.trubroker.presentation.fragments

import com.ixrotor.main.trubroker.presentation.models.Language
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel

/**
 * Implemented by the TruBroker search container so its child filter screen can open the pickers
 * and the location screen.
 */
interface TruBrokerNavigator {
    fun openAddLocationActivity()
    fun openTruBrokerSelectAgencyFragment(agencies: List<TruBrokerListingModel.AgencyModel>)
    fun openTruBrokerSelectAgentFragment(brokerModel: List<TruBrokerListingModel.BrokerModel>)
    fun openTruBrokerSelectLanguageFragment(languages: List<Language>)
}
