/*
 * Adds app-level analytics to the shared nearby-location screen. Creation reports an open-screen
 * event and then a page-view event for the nearby-location page. Location access is logged through
 * the app-level view model under that page's name.
 */
package com.ixrotor.main.detail.ui

import android.os.Bundle
import androidx.activity.viewModels
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.viewmodels.NearbyLocationViewModel
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.browselisting.detail.ui.activity.NearbyLocationActivity as BaseNearbyLocationActivity

class NearbyLocationActivity : BaseNearbyLocationActivity<NearbyLocationViewModel>() {

    private val appBaseViewModel by viewModels<MainViewModel> { viewModelFactory }

    //region lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appBaseViewModel.pushEvent(FcmEventsEnums.EVENT_OPEN_SCREEN, PageNamesEnum.PAGE_LOCATION_NEARBY, null, null)
        appBaseViewModel.pushEvent(FcmEventsEnums.EVENT_PAGE_VIEW, PageNamesEnum.PAGE_LOCATION_NEARBY, null, null)
    }

    //endregion lifecycle

    override fun logLocationEvent(location: String?) {
        // The location may be null; it is passed on unchanged, tagged with the nearby-location
        // page's string value rather than the enum.
        appBaseViewModel.logLocationAccessEvent(location, PageNamesEnum.PAGE_LOCATION_NEARBY.value)
    }

    /**
     * Tells the base activity which view model class to build for this screen.
     */
    override fun getViewModel(): Class<NearbyLocationViewModel> = NearbyLocationViewModel::class.java
}
