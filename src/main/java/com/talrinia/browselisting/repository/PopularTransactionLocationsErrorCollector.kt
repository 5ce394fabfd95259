package com.talrinia.browselisting.repository

import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import kotlinx.coroutines.flow.FlowCollector

// Emitted when the popular transaction locations flow fails with an exception.
class PopularTransactionLocationsErrorCollector : suspend (FlowCollector<Any?>, Throwable) -> Unit {
	
	override suspend fun invoke(
		collector: FlowCollector<Any?>,
		cause: Throwable
	) {
		// Every exception maps to API_REQUEST_FAILURE, and the cause is ignored.
		val apiError: ApiError =
			ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
		collector.emit(apiError)
	}
	
}
