/*
 * Turns each SMS-challenge result into screen state on the agency info screen. Loading disables
 * the save button and shows progress. An error re-enables save and shows a snackbar. Success
 * re-enables save and opens the OTP input sheet with the returned string. ChallengeViaSmsObserver
 * builds a new handler for each emitted event.
 */
package com.talrinia.pm.agency

import com.talrinia.common.extensions.disableView
import com.talrinia.common.extensions.enableView
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.SingleShotEvent
import com.talrinia.pm.R

internal class ChallengeViaSmsEventHandler(
    private val activity: AgencyInfoActivity
) {
    suspend operator fun invoke(event: SingleShotEvent<ApiResult<String>>?) {
        // A null event or null data leaves the screen untouched.
        event?.data?.let { apiResult ->
            when (apiResult) {
                is ApiLoading -> {
                    activity.binding.btnSave.disableView()
                    activity.showProgress()
                }
                is ApiError -> {
                    activity.binding.btnSave.enableView()
                    activity.hideProgress()
                    var errorMessage = activity.viewModel.parseError(apiResult)
                    // An empty parsed message falls back to the generic server error text, so the
                    // snackbar is not shown blank.
                    if (errorMessage.isEmpty()) {
                        errorMessage = activity.getString(R.string.STR_SERVER_ERROR)
                    }
                    activity.showErrorSnackbar(errorMessage)
                }
                is ApiSuccess -> {
                    activity.binding.btnSave.enableView()
                    activity.hideProgress()
                    // The save button and progress are reset before the sheet opens, so the screen
                    // is usable again when the sheet is dismissed.
                    activity.showOtpInputBottomSheet(apiResult.data)
                }
                else -> {
                    // Do nothing
                }
            }
        }
    }
}
