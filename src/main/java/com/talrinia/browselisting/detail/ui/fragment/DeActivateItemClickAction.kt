/*
 * Deactivates the property shown in PropertyDetailFragment when invoked, ignoring its String
 * argument. It first logs a deactivate analytics event, then asks the view model to delete the
 * property, passing an anonymous callback whose result handler does all the UI work. On success
 * the cached status becomes inactive, the not-available banner appears, the list adapter
 * refreshes, a dismissable snackbar shows and an OK result is stored for the host activity. On
 * failure a red snackbar appears at the bottom.
 */
package com.talrinia.browselisting.detail.ui.fragment

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.helpers.PropertyStatusBaseHelper
import com.talrinia.common.interfaces.OnSuccessCallBacksListener
import com.talrinia.common.util.AppAlerts

class DeActivateItemClickAction(private val fragment: PropertyDetailFragment<*>) : (String) -> Unit {
    override fun invoke(it: String) {
        // The event is sent before the request starts, so it is logged whether or not the
        // deactivation succeeds.
        fragment.viewModel.publishPropertyOperationsEvent(
            FirebaseEventsEnums.DEACTIVATE_AD,
            "property",
            fragment.viewModel.propertyInfo
        )
        // Reads viewLifecycleOwner, so this must only be invoked while the fragment's view exists,
        // as that getter throws otherwise.
        fragment.viewModel.deleteProperty(
            fragment.viewLifecycleOwner,
            object : OnSuccessCallBacksListener {
                override fun onOperationSuccess(success: Boolean, message: String) {
                    // Progress is hidden here rather than in onCallFinished, which is empty, so it
                    // is hidden on both the success and failure branches.
                    fragment.hideProgress()
                    if (success) {
                        AppAlerts.showSnack(
                            fragment.clContent,
                            fragment.context,
                            message,
                            fragment.getString(R.string.dismiss),
                            R.color.text_color_3,
                            R.color.text_color_24
                        )
                        fragment.tvPropertyNotAvailable?.visibility =
                            View.VISIBLE
                        fragment.viewModel.propertyInfo?.status =
                            PropertyStatusBaseHelper.PROPERTY_STATUS_INACTIVE
                        fragment.propertyDetailListAdapter?.updatePropertyStatus()
                        fragment.propertyDetailListAdapter?.updateHeader()
                        // Guarded because requireActivity throws when the fragment is detached;
                        // the extras match the activate path, including operation code 1.
                        if (fragment.activity != null) {
                            val resultIntent = Intent()
                            resultIntent.putExtra(
                                "propertyId",
                                fragment.viewModel.propertyInfo!!.externalID
                            )
                            resultIntent.putExtra(
                                fragment.PROPERTY_INFO_INTENT_KEY,
                                fragment.viewModel.propertyInfo
                            )
                            resultIntent.putExtra("performedOperation", 1)
                            fragment.requireActivity().setResult(
                                Activity.RESULT_OK,
                                resultIntent
                            )
                        }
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

                override fun onCallStarted() {}
                override fun onCallFinished() {}
            },
            334
        )
    }
}
