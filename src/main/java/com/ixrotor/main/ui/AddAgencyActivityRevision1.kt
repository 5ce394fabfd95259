/*
 * Binds the shared add-agency screen to AddAgencyEventsViewModel, logging analytics when an agency
 * is removed or all are cleared, and pushes an open-screen event through the app-level
 * MainViewModel on creation.
 */
package com.ixrotor.main.ui

import android.os.Bundle
import androidx.activity.viewModels
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.viewmodels.AddAgencyEventsViewModel
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.Agency

class AddAgencyActivityRevision1 : com.talrinia.browselisting.ui.AddAgencyActivityRevision1<AddAgencyEventsViewModel>() {

    /**
     * Created on first access, which is in onCreate after super.onCreate has run.
     */
    private val appBaseViewModel: MainViewModel by viewModels { viewModelFactory }

    override fun getViewModel(): Class<AddAgencyEventsViewModel> = AddAgencyEventsViewModel::class.java

    override fun onAgencyRemoved(agency: Agency) {
        viewModel.logAgencyRemovedEvent(agency)
    }

    override fun onAgencyCleared() {
        viewModel.logAgencyClearAllEvent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appBaseViewModel.pushEvent(
            FcmEventsEnums.EVENT_OPEN_SCREEN,
            PageNamesEnum.PAGE_ADD_AGENCY,
            null,
            null
        )
    }
}
