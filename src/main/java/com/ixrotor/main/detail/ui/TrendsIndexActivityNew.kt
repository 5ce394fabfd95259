/*
 * Extends the shared trends-indices activity with this app's TrendsIndexesViewModel and records an
 * open-screen event for the trends indices page whenever the activity is created.
 */
package com.ixrotor.main.detail.ui

import android.os.Bundle
import androidx.activity.viewModels
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.viewmodels.TrendsIndexesViewModel
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum

class TrendsIndexActivityNew : com.talrinia.browselisting.detail.trendsindices.ui.activity.TrendsIndexActivityNew<TrendsIndexesViewModel>() {

    private val appBaseViewModel: MainViewModel by viewModels {
        viewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first access resolves the lazy MainViewModel after super.onCreate, and each new
        // creation, including after rotation, logs one more open-screen event.
        appBaseViewModel.pushEvent(FcmEventsEnums.EVENT_OPEN_SCREEN, PageNamesEnum.PAGE_TRENDS_INDICES, null, null)

    }

    override fun getViewModel(): Class<TrendsIndexesViewModel> =
        TrendsIndexesViewModel::class.java
}
