/*
 * Sends add-agency screen actions to analytics by overriding two logging hooks of the base
 * add-agency view model, and tags each event with the add-agency page name.
 */
package com.ixrotor.main.viewmodels

import android.app.Application
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.talrinia.browselisting.listing.ui.viewmodel.AddAgencyViewModel
import com.talrinia.browselisting.repository.AgencyRepository
import com.talrinia.common.enums.SellerEntityType
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.Agency

class AddAgencyEventsViewModel(application: Application, agencyRepository: AgencyRepository):
        AddAgencyViewModel(application, agencyRepository) {

     /**
      * Must be assigned before either hook runs, because reading a lateinit property before
      * assignment throws UninitializedPropertyAccessException.
      */
     lateinit var firebaseEventsRepository: AnalyticsEventLogger

    override fun logAgencyClearAllEvent() {
        firebaseEventsRepository.logAgencyClearAllEvent(PageNamesEnum.PAGE_ADD_AGENCY.value)
    }

    override fun logAgencyRemovedEvent(agency: Agency) {
        // Any type other than AGENCY, such as an individual agent, is logged as agent_filter.
        firebaseEventsRepository.logAgencyRemovedEvent(
                pageName = PageNamesEnum.PAGE_ADD_AGENCY.value,
                filterType = if (agency?.getType() == SellerEntityType.AGENCY) "agency_filter" else "agent_filter",
                agencyName = agency?.getTitle()
        )
    }
}
