/*
 * Handles the result of an activate request for the property shown in PropertyDetailFragment. On
 * success it marks the cached property as pending, shows the not-available banner, refreshes the
 * list adapter, shows a dismissable snackbar and stores an OK result for the hosting activity. On
 * failure it shows the message in a red snackbar at the top. The progress indicator is hidden when
 * the call finishes, whatever the outcome.
 */
package com.talrinia.browselisting.detail.ui.fragment

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.common.interfaces.OnSuccessCallBacksListener
import com.talrinia.common.util.AppAlerts

class ActivateItemClickListener(private val fragment: PropertyDetailFragment<*>) :
    OnSuccessCallBacksListener {
    override fun onCallStarted() {}
    override fun onCallFinished() {
        fragment.hideProgress()
    }

    override fun onOperationSuccess(success: Boolean, message: String) {
        if (success) {
            // The status is written before the adapter refreshes below, so refreshes that read it
            // see the new value.
            fragment.viewModel?.propertyInfo?.status =
                "Pending"
            fragment.tvPropertyNotAvailable?.visibility = View.VISIBLE
            fragment.propertyDetailListAdapter?.updatePropertyStatus()
            fragment.propertyDetailListAdapter?.updateHeader()
            AppAlerts.showSnack(
                fragment.clContent,
                fragment.context,
                message,
                fragment.getString(R.string.dismiss),
                R.color.text_color_3,
                R.color.text_color_24
            )

            // Guarded because requireActivity throws when the fragment is detached; the extras
            // carry the external ID, the whole property info and operation code 1.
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
                resultIntent.putExtra("performedOperation", 1)
                fragment.requireActivity().setResult(Activity.RESULT_OK, resultIntent)
            }
        } else {
            AppAlerts.showSnackBarWithoutAction(
                fragment.clContent,
                fragment.context,
                message,
                R.color.red,
                Gravity.TOP
            )
        }
    }
}
