package com.talrinia.browselisting.repository

import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import kotlinx.coroutines.flow.FlowCollector

// Emitted when the popular multi queries flow fails with an exception.
class PopularErrorCollector : suspend (FlowCollector<Any?>, Throwable) -> Unit {
	
	override suspend fun invoke(
		collector: FlowCollector<Any?>,
		cause: Throwable
	) {
		// Any exception becomes API_REQUEST_FAILURE; the cause is not inspected or passed on.
		val apiError: ApiError =
			ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
		collector.emit(apiError)
	}
	
}
