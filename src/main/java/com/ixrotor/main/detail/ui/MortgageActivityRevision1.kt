/*
 * Adds app-level analytics and web view routing to the shared mortgage screen. Creation reports an
 * open-screen event and then a page-view event for the mortgage page. Pre-approval clicks are
 * forwarded with their listing id, and web links open in the custom mortgage web view.
 */
package com.ixrotor.main.detail.ui

import android.os.Bundle
import androidx.activity.viewModels
import com.ixrotor.main.base.MainViewModel
import com.talrinia.browselisting.detail.ui.activity.CustomMortgageWebViewActivity
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.browselisting.detail.ui.activity.MortgageActivityRevision1 as BaseMortgageActivityRevision1

class MortgageActivityRevision1 : BaseMortgageActivityRevision1() {
    /**
     * Built lazily through the inherited viewModelFactory on first access; onCreate first touches
     * it only after super.onCreate has run.
     */
    private val appBaseViewModel by viewModels<MainViewModel> { viewModelFactory }
    //region lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appBaseViewModel.pushEvent(FcmEventsEnums.EVENT_OPEN_SCREEN, PageNamesEnum.PAGE_MORTGAGE, null, null)
        appBaseViewModel.pushEvent(FcmEventsEnums.EVENT_PAGE_VIEW, PageNamesEnum.PAGE_MORTGAGE, null, null)
    }

    //endregion lifecycle

    override fun logAdcbPreApprovalClickEvent(listingId: String) {
        appBaseViewModel.logAdcbClickEvent(listingId)
    }

    override fun openWebView(url: String, title: String) {
        super.openWebView(url, title)
        // Runs after the base openWebView, so each link gets both the base handling and this
        // launch.
        CustomMortgageWebViewActivity.open(this, title, url)
    }
}
