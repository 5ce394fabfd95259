/*
 * Reacts to image-upload status events on the agency info screen. Loading shows the loading
 * indicator. An error removes the image, hides the indicator and shows a parsed or generic server
 * error snackbar. Success stores the uploaded image's uuid as the agency logo id in the view
 * model's agency details. ImageUploadStatusObserver passes an instance of this class to the flow's
 * collect.
 */
package com.talrinia.pm.agency

import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.SingleShotEvent
import com.talrinia.common.model.api6.Images
import com.talrinia.pm.R
import kotlinx.coroutines.flow.FlowCollector

internal class ImageUploadStatusCollector(
    private val activity: AgencyInfoActivity
) : FlowCollector<SingleShotEvent<ApiResult<Images>>?> {
    override suspend fun emit(event: SingleShotEvent<ApiResult<Images>>?) {
        // Null events or null payloads are ignored.
        event?.data?.let { result ->
            when(result) {
                is ApiLoading -> activity.showOrHideLoading(true)
                is ApiError -> {
                    activity.removeImage()
                    activity.showOrHideLoading(false)
                    var errorMessage = activity.viewModel.parseError(result)
                    // An empty parsed message is replaced by the generic server error string.
                    if (errorMessage.isEmpty()) {
                        errorMessage = activity.getString(R.string.STR_SERVER_ERROR)
                    }
                    activity.showErrorSnackbar(errorMessage)
                }
                is ApiSuccess -> {
                    // If the success payload is null, the logo id is set to null.
                    activity.viewModel.agencyDetails.agencyLogoId = result.data?.uuid
                    activity.showOrHideLoading(false)
                }
            }
        }
    }
}
