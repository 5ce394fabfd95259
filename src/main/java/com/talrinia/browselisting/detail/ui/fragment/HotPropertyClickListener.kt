/*
 * Handles an OnSuccessCallBacksListener result for PropertyDetailFragment. The progress indicator
 * is hidden on every result, success is delegated to the fragment's onHotSuccess, and failure
 * shows the message in a red snackbar at the bottom.
 */
package com.talrinia.browselisting.detail.ui.fragment

import android.view.Gravity
import com.talrinia.browselisting.R
import com.talrinia.common.interfaces.OnSuccessCallBacksListener
import com.talrinia.common.util.AppAlerts

class HotPropertyClickListener(private val fragment: PropertyDetailFragment<*>) :
    OnSuccessCallBacksListener {
    override fun onCallStarted() {}
    override fun onCallFinished() {}
    override fun onOperationSuccess(success: Boolean, message: String) {
        fragment.hideProgress()
        if (success) {
            fragment.onHotSuccess()
        } else {
            AppAlerts.showSnackBarWithoutAction(
                fragment.clContent,
                fragment.context,
                message,
                R.color.red,
                Gravity.BOTTOM
            )
        }
    }
}
