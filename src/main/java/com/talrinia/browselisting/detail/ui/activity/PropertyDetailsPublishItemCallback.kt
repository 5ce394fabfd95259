/*
 * Links a publish-item request to the details screen. Progress shows while the call runs. On
 * success it shows the message, records the same visibility-changed action as hiding, and posts
 * the updated property info.
 */
package com.talrinia.browselisting.detail.ui.activity

import com.talrinia.common.interfaces.OnSuccessCallBacksListener
import com.google.android.material.snackbar.Snackbar

internal class PropertyDetailsPublishItemCallback(private val activity: PropertyDetailsActivity<*>) : OnSuccessCallBacksListener {

    override fun onCallStarted() {
        activity.showProgress()
    }

    override fun onCallFinished() {
        activity.hideProgress()
    }

    override fun onOperationSuccess(success: Boolean, message: String) {
        activity.hideProgress()
        activity.showMessageInSnackBar(message, Snackbar.LENGTH_LONG)
        activity.updatePropertyAction("propertyVisibilityChanged")
        // propertyInfo must be set by now; if it is null, !! throws NullPointerException.
        activity.postEventPropertyInfoUpdated(activity.viewModel.propertyInfo!!)
    }
}
