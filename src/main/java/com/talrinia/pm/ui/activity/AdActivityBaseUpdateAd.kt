/*
 * On the main thread, hides the loader and reports how an ad upload ended. A failed image step
 * shows an error and saves a failed draft. Otherwise the ad's API status chooses between a success
 * dialog and an error with a draft save.
 */
package com.talrinia.pm.ui.activity

import com.talrinia.common.enums.ApiStatusEnum
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.pm.R
import com.talrinia.pm.viewmodel.AddPropertyViewModelBase
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun <VM : AddPropertyViewModelBase> AdActivityBase<VM>.updateAdAfterUpload(
    isImagesDeleted: Boolean,
    isImagesUploaded: Boolean, adInfoRef: ObjectRef<AdInfo?>
) {
    withContext(Dispatchers.Main) {
        hideLoader()

        // Either image step failing takes this branch, whatever the ad's apiStatus is.
        if (!isImagesDeleted || !isImagesUploaded) {
            if (viewModel.adInfo?.responseMessage != null) {
                onPropertyUploadFailure()
            }

            // An empty message is replaced by the image-processing error text. A null message
            // stays null, so the dialog falls back to the fixed string.
            if (viewModel.adInfo?.responseMessage?.isEmpty() != null
                && viewModel.adInfo?.responseMessage?.isEmpty() == true
            ) {
                viewModel.adInfo?.responseMessage =
                    resources.getString(R.string.lbl_ad_error_image_processing)
            }

            showErrorDialog(
                viewModel.adInfo?.responseMessage
                    ?: "Unknown error."
            )
            viewModel.saveDraftFailedProperty(adInfoRef.element!!)
        } else if (adInfoRef.element?.apiStatus != null && adInfoRef.element?.apiStatus?.value == ApiStatusEnum.UPLOADED.value) {
            populateRequiredFields(adInfoRef.element!!)
            postUploadSuccessDialog(adInfoRef.element!!)
        } else if (adInfoRef.element?.apiStatus != null && adInfoRef.element?.apiStatus?.value == ApiStatusEnum.FAILED.value) {
            showErrorDialog(adInfoRef.element!!.responseMessage)
            viewModel.saveDraftFailedProperty(adInfoRef.element!!)
        }
    }
}
