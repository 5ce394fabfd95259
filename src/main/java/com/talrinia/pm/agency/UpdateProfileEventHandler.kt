/*
 * Maps profile-update result events to screen state. Loading hides the soft keyboard, shows
 * progress and disables save. An error re-enables save and shows a parsed message, or the generic
 * server error when parsing yields an empty string. Success re-enables save and reconfigures the
 * phone field. UpdateProfileObserver creates one handler for each event.
 */
package com.talrinia.pm.agency

import com.talrinia.common.extensions.disableView
import com.talrinia.common.extensions.enableView
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.SingleShotEvent
import com.talrinia.common.util.Utils
import com.talrinia.pm.R

internal class UpdateProfileEventHandler(
    private val activity: AgencyInfoActivity
) {
    suspend operator fun invoke(event: SingleShotEvent<ApiResult<Boolean>>?) {
        // A null event or null data skips every branch.
        event?.data?.let { apiResult ->
            when (apiResult) {
                is ApiLoading -> {
                    Utils.hideSoftKeyboard(activity)
                    activity.showProgress()
                    activity.binding.btnSave.disableView()
                }
                is ApiError -> {
                    activity.hideProgress()
                    activity.binding.btnSave.enableView()
                    var errorMessage = activity.viewModel.parseError(apiResult)
                    if (errorMessage.isEmpty()) errorMessage = activity.getString(R.string.STR_SERVER_ERROR)
                    activity.showErrorSnackbar(errorMessage)
                }
                is ApiSuccess -> {
                    activity.hideProgress()
                    activity.binding.btnSave.enableView()
                    // The phone field is set up again only after the update succeeds.
                    activity.configurePhoneField()
                }
            }
        }
    }
}
