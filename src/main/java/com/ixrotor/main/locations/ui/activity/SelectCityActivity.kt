/*
 * Binds the library's generic city picker to app classes: it supplies its own activity class, the
 * SelectCityViewModel class and the browse-listing filter fragment name to the base screen. City
 * search and selection analytics and an open-screen event after the parent's onCreate all go
 * through the app-wide MainViewModel.
 */
package com.ixrotor.main.locations.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import app.locations.di.SelectCityViewModel
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.browselisting.ui.BrowseListingFilterFragment
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.LocationInfo
import com.talrinia.locations.viewmodel.AddSelectCityViewModel

class SelectCityActivity : com.talrinia.locations.ui.activity.SelectCityActivity<AddSelectCityViewModel>() {

    private val appBaseViewModel by viewModels<MainViewModel> { viewModelFactory }
    override fun getSelectCityClassName(): Class<SelectCityActivity> {
        return SelectCityActivity::class.java
    }

    override fun getViewModel(): Class<SelectCityViewModel> {
        return SelectCityViewModel::class.java
    }

    /**
     * Returned as a class-name string, so the base screen gets a reference to the filter fragment
     * without depending on its type.
     */
    override fun getFilterFragmentCanonicalName(): String? {
        return BrowseListingFilterFragment::class.java.canonicalName
    }

    override fun logSearchCityEvent() {
        appBaseViewModel.logSearchCityEvent()
    }

    override fun logSelectCityEvent(city: LocationInfo?) {
        appBaseViewModel.logSelectCityEvent(city)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pushed after super.onCreate, so the event follows the base screen's own setup.
        appBaseViewModel.pushEvent(FcmEventsEnums.EVENT_OPEN_SCREEN, PageNamesEnum.PAGE_SELECT_CITY, null, null)
    }

}
