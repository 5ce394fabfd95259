/*
 * Publishes an ApiError carrying the throwable's message to the transaction-detail state, then
 * logs the throwable through Logger.
 */
package com.talrinia.browselisting.detail.viewmodel

import com.talrinia.common.model.ApiError
import com.talrinia.common.util.Logger

internal class DLDViewModelBaseFetchTransactionError(private val base: DLDViewModelBase) {

    suspend operator fun invoke(error: Throwable) {
        base._transactionDetailState.value = ApiError(message = error.message ?: "")
        Logger.logCrashlyticsException(error)
    }
}
