package com.talrinia.browselisting.repository

import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import kotlinx.coroutines.flow.FlowCollector

// Emitted when the monthly price trends flow fails with an exception.
class MonthlyPriceTrendsErrorCollector : suspend (FlowCollector<Any?>, Throwable) -> Unit {
	
	override suspend fun invoke(
		collector: FlowCollector<Any?>,
		cause: Throwable
	) {
		// The cause is dropped; every exception maps to the same API_REQUEST_FAILURE error with no
		// status code.
		val apiError: ApiError =
			ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
		collector.emit(apiError)
	}
	
}
