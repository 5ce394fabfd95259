package com.talrinia.browselisting.detail.viewmodel

import com.talrinia.common.model.ApiError
import com.talrinia.common.util.Logger
import kotlinx.coroutines.flow.FlowCollector

class QuarterlyPriceTrendErrorHandler(private val viewModel: DLDViewModelBase) {
    suspend fun invoke(collector: FlowCollector<*>, e: Throwable) {
        // Only the message is set; the other ApiError fields keep their defaults
        viewModel._quarterlyDetailState.value = ApiError(message = e.message ?: "")
        Logger.logCrashlyticsException(e)
    }
}
