/*
 * Handles the result of a delete request for the property shown in PropertyDetailFragment. On
 * success it shows the message in a primary-coloured snackbar at the bottom, stores an OK result
 * describing the deleted property and closes the hosting activity. A failed result produces no UI
 * change here.
 */
package com.talrinia.browselisting.detail.ui.fragment

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.common.interfaces.OnSuccessCallBacksListener
import com.talrinia.common.util.AppAlerts

class DeleteItemClickListener(private val fragment: PropertyDetailFragment<*>) :
    OnSuccessCallBacksListener {
    override fun onCallStarted() {}
    override fun onCallFinished() {}
    override fun onOperationSuccess(success: Boolean, message: String) {
        if (success) {
            AppAlerts.showSnackBarWithoutAction(
                fragment.clContent,
                fragment.context,
                message,
                R.color.colorPrimary,
                Gravity.BOTTOM
            )
            if (fragment.activity != null) {
                val resultIntent = Intent()
                resultIntent.putExtra(
                    "propertyId", fragment.viewModel.
                    propertyInfo!!.externalID
                )
                resultIntent.putExtra(
                    fragment.PROPERTY_INFO_INTENT_KEY,
                    fragment.viewModel.propertyInfo
                )

                // Unlike the activate and deactivate results, this operation extra is the String
                // deleteProperty rather than an Int, so whoever reads it must fetch it with the
                // matching type.
                resultIntent.putExtra(
                    "performedOperation",
                    "deleteProperty"
                )

                fragment.requireActivity().setResult(Activity.RESULT_OK, resultIntent)
                // Finishing right after setResult is what delivers the result to the calling
                // activity.
                fragment.requireActivity().finish()
            }
        }
    }
}
