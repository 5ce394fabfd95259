package com.talrinia.browselisting.detail.ui.activity

import android.app.Activity
import com.talrinia.browselisting.detail.viewmodel.MortgageViewModel
import com.talrinia.common.model.PropertyInfo

/**
 * Mortgage screen opened with the custom calculator layout.
 */
open class MortgageActivityRevision1 : MortgageActivity<MortgageViewModel>() {

    companion object {
        @JvmStatic
        fun open(
            activity: Activity,
            propertyInfo: PropertyInfo,
            currencyUnit: String?,
            activityClass: Class<out MortgageActivityRevision1?>
        ) {
            MortgageActivity.open(activity, propertyInfo, currencyUnit, true, activityClass)
        }
    }
}
