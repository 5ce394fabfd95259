/*
 * Publishes an ApiError carrying the throwable's message to the monthly search state, then logs
 * the throwable through Logger.
 */
package com.talrinia.browselisting.detail.viewmodel

import com.talrinia.common.model.ApiError
import com.talrinia.common.util.Logger

internal class DLDViewModelBaseFetchMonthlyPriceTrendsError(private val base: DLDViewModelBase) {

    suspend operator fun invoke(error: Throwable) {
        base._monthlySearchState.value = ApiError(message = error.message ?: "")
        Logger.logCrashlyticsException(error)
    }
}
