package com.ixrotor.main.smartshare.ui.activity

import androidx.fragment.app.Fragment
import com.ixrotor.main.smartshare.ui.fragment.SmartShareHomeFragment
import com.ixrotor.main.smartshare.ui.fragment.SmartShareSelectPropertiesScreen
import com.ixrotor.main.smartshare.ui.fragment.SmartShareSelectionSummaryScreen
import com.ixrotor.main.smartshare.viewmodel.SmartShareAnalyticsViewModel
import com.talrinia.browselisting.smartshare.ui.activity.SmartShareActivity
import com.talrinia.browselisting.smartshare.viewmodel.SmartShareViewModel

/**
 * App host of the smart share screens; its view model logs the smart share analytics events.
 */
class SmartShareHostActivity : SmartShareActivity() {

    override fun getViewModel(): Class<out SmartShareViewModel> = SmartShareAnalyticsViewModel::class.java

    override fun getSmartShareFragment(): Fragment = SmartShareHomeFragment()

    override fun getSmartShareSelectPropertiesFragment(): Fragment = SmartShareSelectPropertiesScreen()

    override fun getSmartShareSelectionSummaryFragment(): Fragment = SmartShareSelectionSummaryScreen()
}
