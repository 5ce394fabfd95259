/*
 * Handles the delete request's result. On success it hides progress and returns RESULT_OK with the
 * property's external ID and a "deleteProperty" tag, then finishes. On error it shows the message
 * in a snackbar. Other statuses and null do nothing.
 */
package com.talrinia.browselisting.detail.ui.activity

import android.app.Activity
import android.content.Intent
import com.talrinia.common.model.Resource
import com.talrinia.common.model.Status

internal class PropertyDetailsDeleteResultCallback(private val activity: PropertyDetailsActivity<*>): (Resource<*>?) -> Unit {

    override fun invoke(response: Resource<*>?) {
        if (response?.status == Status.SUCCESS) {
            activity.hideProgress()
            if (response != null) {
                val returnIntent = Intent()
                // The ID is null when the view model holds no propertyInfo.
                returnIntent.putExtra("propertyId", activity.viewModel.propertyInfo?.getExternalID())
                returnIntent.putExtra("performedOperation", "deleteProperty")
                activity.setResult(Activity.RESULT_OK, returnIntent)
                activity.finish()
            }
        } else if (response?.status == Status.ERROR) {
            activity.showSnackBarDeleteOrDeactivateProperty(response.message)
        }
    }
}
