/*
 * Subclasses the library's add-agency screen only to record an open-screen analytics event for the
 * add-agency page once the parent's onCreate has run.
 */
package com.ixrotor.main.listings.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.ixrotor.main.base.MainViewModel
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum

class AddAgencyActivity : com.talrinia.browselisting.listing.ui.activity.AddAgencyActivity() {

    /**
     * Built lazily from the inherited viewModelFactory on first access, which happens in onCreate.
     */
    private val appBaseViewModel by viewModels<MainViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appBaseViewModel.pushEvent(FcmEventsEnums.EVENT_OPEN_SCREEN, PageNamesEnum.PAGE_ADD_AGENCY, null, null)
    }
}
