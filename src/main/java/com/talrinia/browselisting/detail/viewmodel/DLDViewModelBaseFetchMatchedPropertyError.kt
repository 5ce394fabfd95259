/*
 * Publishes an ApiError carrying the throwable's message to the matched-property state, then logs
 * the throwable through Logger.
 */
package com.talrinia.browselisting.detail.viewmodel

import com.talrinia.common.model.ApiError
import com.talrinia.common.util.Logger

internal class DLDViewModelBaseFetchMatchedPropertyError(private val base: DLDViewModelBase) {

    suspend operator fun invoke(error: Throwable) {
        base._matchedPropertyState.value = ApiError(message = error.message ?: "")
        Logger.logCrashlyticsException(error)
    }
}
