/*
 * Publishes an ApiError holding the throwable's message to the average-rent state, then logs the
 * throwable through Logger.
 */
package com.talrinia.browselisting.detail.viewmodel

import com.talrinia.common.model.ApiError
import com.talrinia.common.util.Logger

internal class DLDViewModelBaseFetchAverageRentError(private val base: DLDViewModelBase) {

    suspend operator fun invoke(error: Throwable) {
        base._averageRentState.value = ApiError(message = error.message ?: "")
        Logger.logCrashlyticsException(error)
    }
}
