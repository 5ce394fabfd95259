package com.talrinia.pm.extended.listeners

/**
 * Actions the quota screen's rows hand to the screen that hosts them.
 */
interface QuotaScreenListener {
    fun initiateCall(numberToCall: String)

    fun onZoneDetailPopup()

    fun onZoneBreakdownExpand()

    fun openBottomProductDetailBottomSheet(quotaType: Int)

    fun openStaticInfoPageScreen()

    fun openStaticInfoPaidPackagePageScreen()

    fun openPurchaseQuotaCreditScreen()
}
