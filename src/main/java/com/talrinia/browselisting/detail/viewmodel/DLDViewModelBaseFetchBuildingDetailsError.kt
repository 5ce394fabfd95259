/*
 * Used by the building-details fetch's catch. It puts an ApiError with the throwable's message on
 * the building-detail state, then logs the throwable.
 */
package com.talrinia.browselisting.detail.viewmodel

import com.talrinia.common.model.ApiError
import com.talrinia.common.util.Logger

internal class DLDViewModelBaseFetchBuildingDetailsError(private val base: DLDViewModelBase) {

    suspend operator fun invoke(error: Throwable) {
        base._buildingDetailState.value = ApiError(message = error.message ?: "")
        Logger.logCrashlyticsException(error)
    }
}
