/*
 * Adapts the shared mortgage screen to this app: it sends its analytics through the app-level
 * MainViewModel and names ApplyForLoanActivity as the loan target. On creation it logs an
 * open-screen event and then a page-view event for the mortgage page.
 */
package com.ixrotor.main.detail.ui

import android.os.Bundle
import androidx.activity.viewModels
import com.ixrotor.main.base.MainViewModel
import com.talrinia.browselisting.detail.ui.activity.CustomMortgageWebViewActivity
import com.talrinia.browselisting.detail.ui.activity.MortgageActivity as BaseMortgageActivity
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.browselisting.detail.viewmodel.MortgageViewModel

class MortgageActivity :
    BaseMortgageActivity<MortgageViewModel>() {

    private val appBaseViewModel by viewModels<MainViewModel> {
        viewModelFactory
    }

    override fun logAdcbPreApprovalClickEvent(event: String) {
        appBaseViewModel.logAdcbClickEvent(event)
    }

    override fun getApplyForLoanClass(): Class<ApplyForLoanActivity> {
        return ApplyForLoanActivity::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appBaseViewModel.pushEvent(
            FcmEventsEnums.EVENT_OPEN_SCREEN,
            PageNamesEnum.PAGE_MORTGAGE,
            null,
            null
        )
        appBaseViewModel.pushEvent(
            FcmEventsEnums.EVENT_PAGE_VIEW,
            PageNamesEnum.PAGE_MORTGAGE,
            null,
            null
        )
    }

    /**
     * After the base handling, this also opens CustomMortgageWebViewActivity; note that it takes
     * the title before the value.
     */
    override fun openWebView(value: String, title: String) {
        super.openWebView(value, title)
        CustomMortgageWebViewActivity.open(this, title, value)
    }
}
